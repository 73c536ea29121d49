package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.analytics.IntercomManager;
import app.camera.options.LinkData;
import app.contract.ReportStreams;
import app.navigation2.DeepLinkParser;
import app.prefs.SharedPreferencesUserStore;
import app.presenter.DetailsPresenter;
import app.resources.AndroidResourceProvider;
import app.tax.state.AccountRequest;
import app.tax.state.AppSettings;
import app.tracking.ActivityAnalyticsLogger;
import io.onetap.app.tax.R;
import io.onetap.kit.api.model.credential.EmailCredential;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in screen's presenter as OnboardingModule builds it, signing in with an email and a password. */
@RunWith(RobolectricTestRunner.class)
public class SignInPresenterTest {

    @Rule
    public StandInKit kit = new StandInKit();

    private final StandInKit.Screen<ReportStreams, AppSettings> screen = new StandInKit.Screen<>(ReportStreams.class);

    @Before
    public void setUp() {
        // An account whose password is "right", signed out again.
        long userId = kit.await(kit.kit.signUp(new EmailCredential("ann@example.com", "right"))).getId();
        kit.await(kit.kit.logout(userId));

        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidResourceProvider resources = new AndroidResourceProvider(app);
        SharedPreferencesUserStore userStore = new SharedPreferencesUserStore(app);
        IntercomManager intercom = new IntercomManager();
        intercom.initialize(app, app.getString(R.string.intercom_api_key), app.getString(R.string.intercom_app_id));
        // The app's DialogErrorMapper is not in the build yet: this mapper shows the error's message.
        SignInPresenter useCases = new SignInPresenter(kit.kit, new AnalyticsTracker(app, userStore),
            new ActivityAnalyticsLogger(activity), intercom, new DeepLinkParser(kit.kit, resources),
            error -> new LinkData.LinkDataBuilder().setUrl(error.getMessage()).build(), resources, activity, userStore);
        kit.bind(new DetailsPresenter(useCases), screen);
    }

    @Test
    public void wrongPasswordShowsTheError() {
        AppSettings state = signIn("wrong");

        assertEquals("Wrong email or password", state.getRegistrationState().getError().getUrl());
        assertNull(kit.kit.getCurrentUser());
    }

    @Test
    public void rightPasswordSignsIn() {
        AppSettings state = signIn("right");

        // A new account has no business type yet: the screen moves on to ask for it.
        assertEquals(4, state.getPage());
        assertNull(state.getRegistrationState().getError());
        assertNotNull(kit.kit.getCurrentUser());
        assertEquals("ann@example.com", kit.kit.getCurrentUser().getEmail());
    }

    @Test
    public void newEmailWithoutPasswordSignsUp() {
        AppSettings state = submit("bob@example.com", "");

        assertEquals(4, state.getPage());
        assertEquals("bob@example.com", kit.kit.getCurrentUser().getEmail());
        synchronized (kit.server.state()) {
            assertEquals(kit.server.state().userByEmail("bob@example.com").id, kit.kit.getCurrentUser().getId());
        }
    }

    private AppSettings signIn(String password) {
        return submit("ann@example.com", password);
    }

    /**
     * Sends the email and password as the screen's button does; the state with the error or the
     * next page (an error shows in one state only: the next one no longer holds it).
     */
    private AppSettings submit(String email, String password) {
        int sent = screen.states.size();
        screen.send("streamHistory", new AccountRequest(email, password));
        AppSettings[] answer = new AppSettings[1];
        StandInKit.idleUntil(() -> (answer[0] = screen.states.subList(sent, screen.states.size()).stream()
            .filter(state -> state.getRegistrationState().getError() != null || state.getPage() != 0)
            .findFirst().orElse(null)) != null);
        return answer[0];
    }
}
