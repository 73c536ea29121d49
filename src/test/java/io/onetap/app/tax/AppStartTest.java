/*
 * Checks how the app starts: the application is the manifest's TaxApplication, whose component is
 * reachable both as a system service and from its getter, and both the launcher intent and an app
 * link resolve to OnboardingActivity, which on a first start shows its welcome page.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ViewFlipper;

import app.injection.AppComponent;

import io.onetap.app.tax.activity.OnboardingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

// robolectric.properties boots a plain Application for the other tests (the kit's Realm must not
// outlive them); the app's own tests, as ScreenTest's, ask for the manifest's TaxApplication.
public class AppStartTest extends ScreenTest {

    @Test
    public void firstStartShowsTheWelcomePage() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TaxApplication);
        // Looked up by service name; assertSame shows it is the same object the getter returns.
        AppComponent component = (AppComponent) app.getSystemService("ApplicationComponent");
        assertNotNull(component);
        assertSame(component, ((TaxApplication) app).getApplicationComponent());

        // The launcher intent comes from the package manager, so this checks the manifest and not
        // just the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(OnboardingActivity.class.getName(), launch.getComponent().getClassName());
        OnboardingActivity activity = start(OnboardingActivity.class, launch);

        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        // The flipper's first child is the welcome page shown on a first start.
        assertEquals(0, flipper.getDisplayedChild());
        assertTrue(activity.findViewById(R.id.welcome_title).isShown());
        assertTrue(activity.findViewById(R.id.create_free_account).isShown());
    }

    @Test
    public void deepLinksOpenTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // An onetaptax link in the browsable category must resolve to the onboarding screen too,
        // which then routes it.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("onetaptax://viewRecents"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(OnboardingActivity.class.getName(),
                link.resolveActivity(app.getPackageManager()).getClassName());
    }
}
