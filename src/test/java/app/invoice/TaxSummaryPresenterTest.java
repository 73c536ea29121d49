/*
 * Binds SummaryPresenter, built around TaxSummaryPresenter, to a StandInKit screen and asks, on
 * the streamFocus stream, for the current period's export. It then checks that the StandInServer
 * recorded exactly one export, for the first period's key, delivered to the user's email. Sign-in
 * and the summary fetch must finish first, because the period key is read from the stored summary
 * before the presenter is bound.
 */
package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.analytics.IntercomManager;
import app.camera.options.LinkData;
import app.contract.NavigationStreams;
import app.dialog.ResourceItem;
import app.prefs.SharedPreferencesUserStore;
import app.presenter.SummaryPresenter;
import app.resources.AndroidResourceProvider;
import com.google.gson.JsonObject;
import io.onetap.app.tax.R;
import io.onetap.kit.api.model.credential.GoogleCredential;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen's presenter as SettingsModule builds it, exporting the current tax period. */
@RunWith(RobolectricTestRunner.class)
public class TaxSummaryPresenterTest {

    @Rule
    public StandInKit kit = new StandInKit();

    @Test
    public void currentPeriodIsExportedToTheUsersEmail() {
        long userId = kit.await(kit.kit.login(new GoogleCredential("ann@example.com"))).getId();
        kit.await(kit.kit.fetchFullUserSummary(userId));
        // The summary lists the current period first, so index 0 is the period the export sheet
        // picks; its key is kept to compare with what the server records.
        String currentKey = kit.kit.getCurrentUser().getTaxApplication().getTaxSummary().getPeriod(0).getKey();

        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUserStore userStore = new SharedPreferencesUserStore(app);
        IntercomManager intercom = new IntercomManager();
        intercom.initialize(app, app.getString(R.string.intercom_api_key), app.getString(R.string.intercom_app_id));
        // The app's DialogErrorMapper is not in the build yet: this mapper shows the error's message.
        TaxSummaryPresenter useCases = new TaxSummaryPresenter(kit.kit, new AndroidResourceProvider(app), intercom,
            new AnalyticsTracker(app, userStore), error -> new LinkData.LinkDataBuilder().setUrl(error.getMessage()).build(), userStore);
        StandInKit.Screen<NavigationStreams, ResourceItem> screen = new StandInKit.Screen<>(NavigationStreams.class);
        kit.bind(new SummaryPresenter(useCases), screen);

        // The export sheet's current tax year.
        screen.send("streamFocus", new Object());
        // Stops at a state showing either the user's email as its summary or an error, so a
        // failure ends the wait early instead of timing out. The isEmpty check comes first because
        // last() throws on an empty list.
        StandInKit.idleUntil(() -> !screen.states.isEmpty()
            && ("ann@example.com".equals(screen.last().getSummary()) || screen.last().getError() != null));

        assertNull(screen.last().getError());
        List<JsonObject> exports;
        // Read under the server state's lock, as every test here does when it touches that state.
        synchronized (kit.server.state()) {
            exports = kit.server.state().exports();
        }
        // One entry only: a second export request would show as a second item.
        assertEquals(1, exports.size());
        assertEquals(currentKey, exports.get(0).getAsJsonArray("tax_period_keys").get(0).getAsString());
        assertEquals("ann@example.com", exports.get(0).getAsJsonArray("deliver_to").get(0).getAsString());
    }
}
