/*
 * Signs a fresh user up for each test, opens the main screen's settings tab and checks what its
 * rows do. Each click is checked through the next intent the main screen started: the screen, URL
 * or deep link it asks for. Sign-out is checked both locally and against the server, the export
 * through the request the server received, and the legal documents through the web view's last
 * URL. kit() reaches the app's OneTapKit to read the signed-in user.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.realm.tasks.OneTapKit;

import com.google.gson.JsonObject;

import io.onetap.app.tax.activity.LegalActivity;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.OnboardingActivity;
import io.onetap.app.tax.activity.PrimeSubscriptionActivity;
import io.onetap.app.tax.fragment.main.SettingsFragment;
import io.onetap.kit.realm.model.RSession;
import io.realm.Realm;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import zendesk.support.request.RequestActivity;

/** The settings tab: its rows, sign-out, export, and the legal documents. */
public class SettingsScreenTest extends ScreenTest {

    @Test
    public void settingsTabShowsItsRowsAndEachActs() throws Exception {
        MainActivity main = signUp("rows@example.com");
        SettingsFragment settings = openSettings(main);
        screenshot(main, "MainActivity-settings");
        String shown = textOf(settings.getView());
        // textOf skips views that are not shown, so this text counts only as displayed.
        assertTrue(shown, shown.contains("Help"));
        for (String title : new String[] {"Export", "Go Prime", "Rate the app", "Support", "Recent",
                "Share with your accountant", "Legal", "Back to the start screen", "Log out"}) {
            // row throws an AssertionError naming the listed texts when no row starts with the
            // title, so this loop asserts that each row exists.
            row(settings, title);
        }
        // The user, the scan counter and the Prime line come from the server's bundles.
        assertTrue(shown, shown.contains("rows@example.com"));
        // textOf ends each TextView's text with a newline, so the count and its label are separate
        // views.
        assertTrue(shown, shown.contains("10\n free scans left"));
        assertTrue(shown, shown.contains("0 users went Prime this month"));

        row(settings, "Go Prime").performClick();
        // startedBy takes the next started intent off the shadow's queue, so each check sees the
        // intent of the click just before it.
        assertEquals(PrimeSubscriptionActivity.class.getName(), startedBy(main).getComponent().getClassName());
        row(settings, "Rate the app").performClick();
        assertEquals("market://details?id=" + main.getPackageName(), startedBy(main).getDataString());
        row(settings, "Support").performClick();
        assertEquals(RequestActivity.class.getName(), startedBy(main).getComponent().getClassName());
        row(settings, "Recent").performClick();
        // Only the end of the deep link is compared, and its scheme is left out.
        assertTrue(startedBy(main).getDataString().endsWith("://viewRecents"));
        settings.preferencesFragment.unlimitedScans.performClick();
        assertEquals(main.getString(R.string.help_url), startedBy(main).getDataString());
        row(settings, "Back to the start screen").performClick();
        assertEquals(OnboardingActivity.class.getName(), startedBy(main).getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionAndShowsTheWelcomePage() throws Exception {
        MainActivity main = signUp("logout@example.com");
        Realm realm = Realm.getDefaultInstance();
        // The access token is kept from before the log-out, so the server can be asked about it
        // afterwards.
        String token = realm.where(RSession.class).findFirst().getAccess_token();
        realm.close();
        SettingsFragment settings = openSettings(main);

        row(settings, "Log out").performClick();
        OnboardingActivity onboarding = follow(main, OnboardingActivity.class);
        waitForPage(onboarding, 0);
        // Locally, no user is left after the log-out.
        assertNull(kit().getCurrentUser());
        HttpURLConnection me = (HttpURLConnection) new URL(server.baseUrl() + "me").openConnection();
        me.setRequestProperty("Authorization", "Bearer " + token);
        // The server answers 401 to the old token, which shows that the session was ended there
        // too, not just forgotten by the app.
        assertEquals(401, me.getResponseCode());

        // The next start shows the welcome page too.
        waitForPage(launch(), 0);
    }

    @Test
    public void exportSendsTheChosenPeriodAndType() throws Exception {
        MainActivity main = signUp("export@example.com");
        SettingsFragment settings = openSettings(main);
        row(settings, "Export").performClick();
        waitFor("the export sheet", () -> main.getSupportFragmentManager().findFragmentByTag("tag_export_options_dialog") != null);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tag_export_options_dialog");
        View previous = sheet.getDialog().findViewById(R.id.export_previous);
        // Period 1 of the tax summary is the one the previous-period option offers. Only the first
        // five characters of its key are matched against the option's label.
        String previousYear = kit().getCurrentUser().getTaxApplication().getTaxSummary().getPeriod(1).getKey();
        assertTrue(textOf(previous), textOf(previous).startsWith("Export " + previousYear.substring(0, 5)));
        previous.performClick();

        waitFor("the export on the server", () -> {
            synchronized (server.state()) {
                // The export count must be exactly one: the single tap sends a single export.
                return server.state().exports().size() == 1;
            }
        });
        JsonObject export = server.state().exports().get(0);
        assertEquals(previousYear, export.getAsJsonArray("tax_period_keys").get(0).getAsString());
        assertEquals("basic", export.get("type").getAsString());
        // This compares the JSON text, so both the formats and their order, pdf before csv, are
        // fixed.
        assertEquals("[\"pdf\",\"csv\"]", export.get("export_format").toString());
        // The export goes to the signed-up address.
        assertEquals("export@example.com", export.getAsJsonArray("deliver_to").get(0).getAsString());
        // The export-sent dialog names the address.
        waitFor("the export-sent dialog", () -> settings.getChildFragmentManager().findFragmentByTag("export_success") != null);
        // The export-sent dialog belongs to the settings fragment's child manager, unlike the
        // export sheet, which is looked up in the activity's manager.
        Dialog sent = ((DialogFragment) settings.getChildFragmentManager().findFragmentByTag("export_success")).getDialog();
        assertTrue(textOf(sent.getWindow().getDecorView()).contains("export@example.com"));
    }

    @Test
    public void legalOpensTheTermsUnderTheirTitle() throws Exception {
        MainActivity main = signUp("legal@example.com");
        row(openSettings(main), "Legal").performClick();
        LegalActivity legal = follow(main, LegalActivity.class);
        screenshot(legal, "LegalActivity");
        legal.legalTermsBtn.performClick();
        waitFor("the terms", () -> legal.legalView.isOpen);
        // The shadow records the URL the web view was last told to load.
        assertEquals("https://1tap.io/terms", shadowOf(legal.legalView.webView).getLastLoadedUrl());
        assertEquals("Terms and conditions", legal.legalView.legalToolbar.getTitle().toString());
        screenshot(legal, "LegalActivity-terms");

        // Back closes the document, then the screen.
        legal.onBackPressed();
        waitFor("the terms closed", () -> !legal.legalView.isOpen);
        legal.onBackPressed();
        // With the document already closed, the second back finishes the screen.
        assertTrue(legal.isFinishing());
    }

    /**
     * Looks the kit up on each call from the running application.
     */
    private static OneTapKit kit() {
        return ((TaxApplication) RuntimeEnvironment.getApplication()).getNetComponent();
    }
}
