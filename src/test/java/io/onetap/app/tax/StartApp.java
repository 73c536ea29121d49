package io.onetap.app.tax;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): boots TaxApplication from the manifest against the stand-in server,
 * starts the LAUNCHER activity, prints the texts on the screen and writes
 * target/screenshots/<Activity>.png. Surefire's default includes leave it out; run it with
 * mvn -B -q test -Dtest=StartApp
 */
public class StartApp extends ScreenTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", activity: " + activity.getClass().getName());
        printTexts(root);

        String name = activity.getClass().getSimpleName();
        screenshot(activity, name);
        File png = new File("target/screenshots/" + name + ".png");
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void printTexts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) v).getText());
        } else if (v.getContentDescription() != null && !(v instanceof ViewGroup)) {
            System.out.println("  " + v.getClass().getSimpleName() + ": " + v.getContentDescription());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
