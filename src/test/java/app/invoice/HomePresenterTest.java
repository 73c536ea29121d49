package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.billing.BillingController;
import app.camera.options.LinkData;
import app.contract.ValidationStreams;
import app.expenses.update.HomeViewState;
import app.network.NetworkClient;
import app.prefs.SharedPreferencesUserStore;
import app.presenter.SettingsPresenter;
import app.resources.AndroidResourceProvider;
import app.ui.CurrencyFormatter;
import presenter.HomePresenter;
import app.tax.TaxApplication;
import io.onetap.kit.api.model.credential.GoogleCredential;
import io.onetap.kit.realm.model.features.VatFeature;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's presenter as the home screen binds it, reloading a signed-in user's summary. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    @Rule
    public StandInKit kit = new StandInKit();

    @Test
    public void reloadBuildsTheLoadedStateFromTheUsersSummary() {
        // Signing in loads the summary before the home screen opens (the list streams read its periods).
        long userId = kit.await(kit.kit.login(new GoogleCredential("ann@example.com"))).getId();
        kit.await(kit.kit.fetchFullUserSummary(userId));

        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUserStore userStore = new SharedPreferencesUserStore(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built as MainActivityModule.provideMainFeed builds it (app.di is not in the build yet). The
        // app's DialogErrorMapper is not in the build yet either: this mapper shows the error's message.
        HomePresenter useCases = new HomePresenter(kit.kit,
            new AndroidResourceProvider(app), new CurrencyFormatter(Locale.UK, "GBP"), new AnalyticsTracker(app, userStore),
            error -> new LinkData.LinkDataBuilder().setUrl(error.getMessage()).build(), userStore, new NetworkClient(app),
            new BillingController(activity));
        StandInKit.Screen<ValidationStreams, HomeViewState> screen = new StandInKit.Screen<>(ValidationStreams.class);
        kit.bind(new SettingsPresenter(useCases), screen);

        // A change made elsewhere (on the web, say) reaches the app only through a reload: a VAT
        // registered user gets an editable VAT field in the summary's features.
        synchronized (kit.server.state()) {
            kit.server.state().userByEmail("ann@example.com").profile.addProperty("vat_registered", true);
        }
        // The home screen's refresh: the summary shows as loading, then as loaded.
        screen.send("streamCity", new Object());
        StandInKit.idleUntil(() -> screen.states.stream().anyMatch(HomeViewState::isSummaryLoading)
            && !screen.last().isSummaryLoading());

        assertNull(screen.last().getError());
        TaxApplication application = kit.kit.getCurrentUser().getTaxApplication();
        assertEquals(VatFeature.State.EDITABLE, application.getFeatures().getVatFeature().getState());
        assertFalse(application.getTaxSummary().getPeriods().isEmpty());
    }
}
