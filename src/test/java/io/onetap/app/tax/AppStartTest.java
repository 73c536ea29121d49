package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ViewFlipper;

import app.injection.AppComponent;

import io.onetap.app.tax.activity.OnboardingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

// robolectric.properties boots a plain Application for the other tests (the kit's Realm must not
// outlive them); the app's own tests ask for the manifest's TaxApplication.
@RunWith(AppHost.class)
@Config(application = TaxApplication.class)
public class AppStartTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer().start().pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartShowsTheWelcomePage() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TaxApplication);
        AppComponent component = (AppComponent) app.getSystemService("ApplicationComponent");
        assertNotNull(component);
        assertSame(component, ((TaxApplication) app).getApplicationComponent());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(OnboardingActivity.class.getName(), launch.getComponent().getClassName());
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        assertEquals(0, flipper.getDisplayedChild());
        assertTrue(activity.findViewById(R.id.welcome_title).isShown());
        assertTrue(activity.findViewById(R.id.create_free_account).isShown());
    }

    @Test
    public void deepLinksOpenTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("onetaptax://viewRecents"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(OnboardingActivity.class.getName(),
                link.resolveActivity(app.getPackageManager()).getClassName());
    }
}
