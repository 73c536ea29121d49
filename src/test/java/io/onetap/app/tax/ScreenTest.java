package io.onetap.app.tax;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.realm.tasks.OneTapKit;

import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.OnboardingActivity;
import io.onetap.app.tax.fragment.main.SettingsFragment;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * Drives the app's real screens as a user does: TaxApplication boots against the stand-in server
 * (started before the Application, which applies its URL in onCreate), screens start from the
 * intents the app itself sends, and each screen can be saved as a picture under target/screenshots.
 * Surefire gives each class a JVM of its own (the Realm stand-in keeps its data in statics); the
 * tests of one class share the server, and each forgets what the app kept locally.
 */
@RunWith(AppHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TaxApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ScreenTest {

    protected static StandInServer server;

    /** How long a wait gives its condition: a busy machine runs the app's work slowly. */
    protected static final long WAIT_MS = 30_000;

    /** The screens a test started, closed after it so that none still listens to the app's data. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer().start().pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * As a new install: the next test's app finds no user, and this app's kit dispatches no more
     * tasks. Its last calls land first, so that none of them acts on the next test's app; the
     * FileProvider forgets the paths of this test's data directory.
     */
    @After
    public void forgetTheApp() throws Exception {
        OneTapKit kit = ((TaxApplication) RuntimeEnvironment.getApplication()).getNetComponent();
        Realm tasks = kit.getRealmManager().getRealm();
        for (long end = System.currentTimeMillis() + WAIT_MS; System.currentTimeMillis() < end
                && tasks.where(RTask.class).lessThan("stateCode", 3L).findAll().size() > 0; Thread.sleep(50)) {
            idle();
        }
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).close();
        screens.clear();
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        kit.getRealmManager().tasks.removeChangeListener(kit.getRealmManager().tasksListener);
        kit.getRealmManager().getRealm().executeTransaction(Realm::deleteAll);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
    }

    /** Opens the app from the launcher. */
    protected static OnboardingActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(OnboardingActivity.class, launch);
    }

    /** Waits until the onboarding shows the page (0 welcome ... 6 first capture). */
    protected static void waitForPage(OnboardingActivity onboarding, int page) {
        ViewFlipper flipper = onboarding.findViewById(R.id.flipper);
        waitFor("onboarding page " + page, () -> flipper.getDisplayedChild() == page && flipper.getAlpha() == 1f);
    }

    /**
     * A new user as a user makes one: "create free account", the e-mail, a business type, a
     * profession, then "skip" on the first-capture page; answers the main screen that opens.
     */
    protected static MainActivity signUp(String email) {
        OnboardingActivity onboarding = signUpToFirstCapture(email);
        onboarding.findViewById(R.id.skip_button).performClick();
        return follow(onboarding, MainActivity.class);
    }

    /** signUp up to the first-capture page, which the answered onboarding shows. */
    protected static OnboardingActivity signUpToFirstCapture(String email) {
        OnboardingActivity onboarding = launch();
        onboarding.findViewById(R.id.create_free_account).performClick();
        waitForPage(onboarding, 2);
        ((EditText) onboarding.findViewById(R.id.username_input)).setText(email);
        onboarding.findViewById(R.id.login).performClick();
        waitForPage(onboarding, 4);
        waitFor("the business types", () -> onboarding.businessTypeView.recyclerView.getChildCount() > 0);
        onboarding.businessTypeView.recyclerView.getChildAt(0).findViewById(R.id.radioButton).performClick();
        onboarding.businessTypeView.confirm.performClick();
        waitForPage(onboarding, 5);
        onboarding.professionView.professionInput.setText("Carpenter");
        idle();
        onboarding.professionView.confirm.performClick();
        waitForPage(onboarding, 6);
        return onboarding;
    }

    /** Opens the main screen's settings tab, once its rows and the user show. */
    protected static SettingsFragment openSettings(MainActivity main) {
        main.findViewById(R.id.action_settings).performClick();
        idle();
        SettingsFragment settings = (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("settings_fragment");
        waitFor("the settings rows", () -> settings.preferencesFragment.getListView().getChildCount() > 0
                && textOf(settings.userText).contains("@"));
        return settings;
    }

    /** The settings row titled so, scrolled into view. */
    protected static View row(SettingsFragment settings, String title) {
        RecyclerView list = settings.preferencesFragment.getListView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (textOf(row).startsWith(title)) return row;
        }
        throw new AssertionError("no row " + title + " in " + textOf(list));
    }

    /** Lets the main looper run what is due. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles and waits (network work runs on other threads) until the condition holds, up to WAIT_MS.
     * The app's clock moves on with the wait, as work posted with a delay needs (Picasso hands its
     * loaded images to the screen in batches 200 ms apart).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        T activity = screen.get();
        idle();
        return activity;
    }

    /** Turns the screen started last, as a rotation does: it is made again from its saved state. */
    protected static void turnTheLastScreen() {
        screens.get(screens.size() - 1).recreate();
        idle();
    }

    /** The intent the activity started last, waited for. */
    protected static Intent startedBy(Activity activity) {
        Intent[] found = new Intent[1];
        waitFor("an activity started by " + activity.getClass().getSimpleName(),
                () -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Starts the screen that the activity asked for, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = startedBy(from);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        return start(type, intent);
    }

    /** The texts that the view and the views in it show, one a line. */
    protected static String textOf(View view) {
        if (!view.isShown()) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Whether a view of the window (a snackbar's too) shows the text. */
    protected static boolean shows(Activity activity, String text) {
        return textOf(activity.getWindow().getDecorView()).contains(text + "\n");
    }

    /** Draws the window into target/screenshots/<name>.png. */
    protected static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow(), name);
    }

    /** A dialog's window, drawn alone. */
    protected static void screenshot(Window window, String name) throws Exception {
        idle();
        View root = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
