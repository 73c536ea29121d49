/*
 * Helpers that render text as white HTML and color a window's status bar.
 */
package app.util2;

import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

public final class WindowUtils {

    public static CharSequence toWhiteHtml(String html) {
        // The input goes in unescaped, so any tags it holds are parsed as markup too.
        return Html.fromHtml("<font color=\"#FFFFFF\">" + html + "</font>");
    }

    public static void applyStatusBarColor(Window window, int color) {
        // A status bar color only shows when system bar backgrounds are drawn and translucent
        // status is off, so both flag changes come before the color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }
}
