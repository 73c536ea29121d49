/*
 * Drives the onboarding activity under Robolectric, from launch or a deep link up to the
 * business-type page or home, and checks both what the screen shows and what the server records.
 * Each test starts the screen through helpers inherited from ScreenTest, clicks views by id, then
 * polls the main looper with waitFor or waitForPage until a condition holds, because server
 * answers arrive asynchronously. Accounts that must already exist are made over HTTP at
 * server.baseUrl() before the activity starts, so the app learns of them only through its own
 * requests. The signed-in user and session are read back from the application's kit, and deep
 * links are fed as ACTION_VIEW intents with the onetaptax scheme.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.realm.tasks.OneTapKit;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.tax.activity.EditActivity;
import io.onetap.app.tax.activity.InvitationActivity;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.OnboardingActivity;
import io.onetap.app.tax.activity.PrimeSubscriptionActivity;
import io.onetap.app.tax.activity.ProfessionActivity;
import io.onetap.app.tax.activity.ProfileActivity;
import io.onetap.app.tax.provider.DataProvider;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RUser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** The onboarding pages as a new or returning user goes through them (jobs S1-S4 and the deep links). */
public class OnboardingScreenTest extends ScreenTest {

    @Test
    public void signUpKeepsTheBusinessTypeAndProfession() {
        signUp("sam@example.com");

        // The profile is read from the server's state rather than the screen, so these pass only
        // if the sign-up flow sent the business type and profession to the server.
        State.User user = server.state().userByEmail("sam@example.com");
        assertEquals("sole_trader", user.profile.get("business_type").getAsString());
        assertEquals("Carpenter", user.profile.get("profession").getAsString());
    }

    @Test
    public void aTakenEmailRevealsThePasswordStepThatSignsIn() throws Exception {
        // The account must exist on the server before the email is submitted; otherwise the login
        // click would not find the email taken and the password step would not appear.
        createUser("tom@example.com", "right");
        OnboardingActivity onboarding = toRegistration();
        EditText password = onboarding.findViewById(R.id.password_input);
        // The password field starts hidden, so its later appearance proves the taken email
        // revealed it.
        assertFalse(password.isShown());

        ((EditText) onboarding.findViewById(R.id.username_input)).setText("tom@example.com");
        onboarding.findViewById(R.id.login).performClick();
        // The alpha check waits for the reveal to finish fading in, so the screenshot below does
        // not catch the field half drawn.
        waitFor("the password step", () -> password.isShown() && password.getAlpha() == 1f);
        screenshot(onboarding, "onboarding-2-password");

        password.setText("wrong");
        onboarding.findViewById(R.id.login).performClick();
        // A wrong password keeps the page and shows a message, so the same field can be reused for
        // the right password.
        waitFor("the wrong password's message", () -> shows(onboarding, "Wrong email or password"));
        password.setText("right");
        onboarding.findViewById(R.id.login).performClick();
        // Page 4 is reached only after the right password signs in, and the email check confirms
        // the kit now holds that account.
        waitForPage(onboarding, 4);
        assertEquals("tom@example.com", kit().getCurrentUser().getEmail());
    }

    @Test
    public void signsInWithGoogleAfterACancelledPicker() {
        OnboardingActivity onboarding = toRegistration();
        onboarding.findViewById(R.id.login_google).performClick();
        // The cancelled result is delivered to the intent the click started, and idle() drains the
        // looper so any error message would already be rendered when it is checked.
        shadowOf(onboarding).receiveResult(startedBy(onboarding), Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(shows(onboarding, "An unknown error occurred"));

        onboarding.findViewById(R.id.login_google).performClick();
        // A second click must start a fresh sign-in intent after the cancel, which answerSignIn
        // then answers with an account.
        answerSignIn(onboarding, GoogleSignIn.EXTRA_EMAIL, "gus@example.com");
    }

    @Test
    public void signsInWithFacebook() {
        OnboardingActivity onboarding = toRegistration();
        onboarding.findViewById(R.id.login_facebook).performClick();
        // Same path as the Google test, but the account is named under LoginManager's extra key.
        answerSignIn(onboarding, LoginManager.EXTRA_EMAIL, "fay@example.com");
    }

    @Test
    public void aWebSignInLinkSignsInTheUserItNames() throws Exception {
        createUser("wes.lane@example.com", "secret");
        // The login_token names the account's email, which the server takes as a valid token for
        // that user.
        OnboardingActivity onboarding = start(OnboardingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("onetaptax://open?login_token=wes.lane@example.com")));
        waitForPage(onboarding, 4);
        assertEquals("wes.lane@example.com", kit().getCurrentUser().getEmail());
        // A request carrying the session's token must get 200 from the server's me endpoint,
        // proving the session is one the server honours and not only a local user.
        HttpURLConnection me = (HttpURLConnection) new URL(server.baseUrl() + "me").openConnection();
        me.setRequestProperty("Authorization", ((RSession) kit().getCurrentSession()).getAuthorizationToken());
        assertEquals(200, me.getResponseCode());
    }

    @Test
    public void aRefusedWebSignInLinkShowsWhyAndLeavesTheUserSignedOut() throws Exception {
        OnboardingActivity onboarding = start(OnboardingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("onetaptax://open?login_token=used-token")));
        // A token that names no email is refused, and the refusal text is shown on the onboarding
        // screen.
        waitFor("the refusal", () -> shows(onboarding, "The sign-in token does not name an email"));
        screenshot(onboarding, "onboarding-0-web-sign-in-refused");
        // After the refusal the screen falls back to the welcome page with no user signed in.
        waitForPage(onboarding, 0);
        assertNull(kit().getCurrentUser());
    }

    @Test
    public void aWebSignInLinkLeavesTheSignedInUserAtHome() throws Exception {
        createUser("wil.ray@example.com", "secret");
        // Hal is signed in first, so the link arrives while a different user holds the session.
        MainActivity home = signUp("hal@example.com");
        String session = ((RSession) kit().getCurrentSession()).getAuthorizationToken();
        OnboardingActivity onboarding = start(OnboardingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("onetaptax://open?login_token=wil.ray@example.com")));
        // With a user already signed in, the onboarding screen hands over to MainActivity at once.
        assertEquals(MainActivity.class.getName(), startedBy(onboarding).getComponent().getClassName());
        long end = System.currentTimeMillis() + 2000; // a sign-in with the stand-in answers well within
        // waitFor is used only to keep the main looper turning for two seconds, so any sign-in the
        // link set off would have replaced the user before the checks below.
        waitFor("two seconds", () -> System.currentTimeMillis() > end);
        assertEquals("hal@example.com", kit().getCurrentUser().getEmail());
        // Comparing the token, not only the email, shows the session itself was not swapped for a
        // new one.
        assertEquals(session, ((RSession) kit().getCurrentSession()).getAuthorizationToken());
        // Home must stay open and fully shown, with its settings action visible.
        assertFalse(home.isFinishing());
        assertTrue(home.findViewById(R.id.action_settings).isShown());
        screenshot(home, "main-after-a-web-sign-in-link");
    }

    @Test
    public void resetPasswordSendsTheLinkAndShowsEachAnswerOnce() throws Exception {
        createUser("ria@example.com", "old");
        OnboardingActivity onboarding = toRegistration();
        onboarding.findViewById(R.id.lost_password_button).performClick();
        // Page 3 is the lost-password form.
        waitForPage(onboarding, 3);
        EditText email = onboarding.findViewById(R.id.lost_password_email_input);
        email.setText("ria@example.com");
        screenshot(onboarding, "onboarding-3-lost-password");
        onboarding.findViewById(R.id.recover_password_button).performClick();
        // The request's pending state renders before its answer, which needs a round trip.
        for (long end = System.currentTimeMillis() + WAIT_MS; System.currentTimeMillis() < end
                && !onboarding.lostPasswordView.progressBar.isShown() && ShadowToast.shownToastCount() == 0; ) {
            // Tasks run one at a time instead of idle() so the loop can stop at the pending state
            // before the answer's task runs; it also stops on a toast or when WAIT_MS runs out.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // No toast yet proves the loop stopped before the answer, and the disabled button blocks a
        // second request while one is pending.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(onboarding.lostPasswordView.recover.isEnabled());
        // The toast is the answer to the sent link; the server must then hold a reset for that
        // email and the form must return to idle.
        waitFor("the link sent", () -> ShadowToast.shownToastCount() == 1);
        assertTrue(server.state().passwordResets().contains("ria@example.com"));
        assertFalse(onboarding.lostPasswordView.progressBar.isShown());
        assertTrue(onboarding.lostPasswordView.recover.isEnabled());

        // After the link is sent the screen goes back to the log-in page by itself.
        waitForPage(onboarding, 2);
        onboarding.findViewById(R.id.lost_password_button).performClick();
        waitForPage(onboarding, 3);
        email.setText("nobody@example.com");
        onboarding.findViewById(R.id.recover_password_button).performClick();
        // An unknown email is answered with an in-page message rather than a toast.
        waitFor("the unknown e-mail's message", () -> shows(onboarding, "No account with this email"));
        // The count stays at one, so the first answer's toast was not shown again by the second
        // request.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void continuesAsTheAccountFoundOnTheDevice() throws Exception {
        // The stored token here is an email, which the server accepts, so the screen offers to
        // continue as that account.
        OnboardingActivity onboarding = launchWithAccountOnTheDevice("ada@example.com");
        View continueToTax = onboarding.findViewById(R.id.continue_to_tax);
        waitFor("the continue button", () -> continueToTax.isShown() && continueToTax.isEnabled());
        screenshot(onboarding, "onboarding-1-synced");
        continueToTax.performClick();
        follow(onboarding, MainActivity.class);
        assertEquals("ada@example.com", kit().getCurrentUser().getEmail());
        // The server must now hold the user, not only the local kit.
        assertNotNull(server.state().userByEmail("ada@example.com"));
    }

    @Test
    public void aRefusedAccountOnTheDeviceLeavesTheChoiceToLogInManually() {
        // A token naming no email makes the server refuse the account found on the device.
        OnboardingActivity onboarding = launchWithAccountOnTheDevice("unknown-token");
        View manually = onboarding.findViewById(R.id.login_manually_button);
        String refused = "The sign-in token does not name an email";
        // The retry row must be both shown and clickable while the refusal text is up.
        waitFor("the retry row", () -> manually.isShown() && manually.isClickable() && shows(onboarding, refused));
        // Waiting for the first message to go keeps it out of the count the listener starts below.
        waitFor("the error to go", () -> !shows(onboarding, refused));

        // AtomicInteger gives the anonymous listener a mutable counter; each snackbar layout added
        // to the content view counts as one error shown.
        AtomicInteger errors = new AtomicInteger();
        ((ViewGroup) onboarding.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override public void onChildViewAdded(View parent, View child) {
                        if (child instanceof Snackbar.SnackbarLayout) errors.incrementAndGet();
                    }

                    @Override public void onChildViewRemoved(View parent, View child) {
                    }
                });
        onboarding.findViewById(R.id.retry_button).performClick();
        // Retry must be refused the same way and the row made clickable again.
        waitFor("the second refusal", () -> manually.isClickable() && shows(onboarding, refused));
        waitFor("the error to go", () -> !shows(onboarding, refused));
        manually.performClick();
        waitForPage(onboarding, 2);
        // idle() lets any late snackbar be added before the count is read.
        idle();
        // Exactly one error: the one after Retry, and none from choosing to log in manually.
        assertEquals("the refusal after Retry, once", 1, errors.get());
    }

    @Test
    public void aStartAfterATokenRefreshHandsOutTheLiveCrossAppToken() {
        signUp("ray@example.com");
        // Expiring the access tokens forces the next request to refresh the session.
        server.state().expireAccessTokens();
        boolean[] refreshed = {false};
        // Loading the summary makes the kit refresh; the one-element array lets the lambda set a
        // flag the waitFor can read.
        kit().loadFullUserSummary(kit().getCurrentUser().getId()).subscribe(summary -> refreshed[0] = true);
        waitFor("the refreshed session", () -> refreshed[0]);

        // Starting the app again after the refresh; the provider must now serve the new session's
        // token.
        follow(launch(), MainActivity.class);
        String live = ((RUser) kit().getCurrentUser()).getSession().getCrossAppToken();
        // The try closes the cursor; the cross_app_token column must equal the live session's
        // token, not the one issued at sign-up.
        try (Cursor account = RuntimeEnvironment.getApplication().getContentResolver()
                .query(DataProvider.CONTENT_URI, null, null, null, null)) {
            account.moveToFirst();
            assertEquals(live, account.getString(account.getColumnIndexOrThrow("cross_app_token")));
        }
    }

    @Test
    public void manualEntryOpensANewExpense() {
        // signUpToFirstCapture leaves the onboarding screen on the first-capture page.
        OnboardingActivity onboarding = signUpToFirstCapture("max@example.com");
        onboarding.findViewById(R.id.manual_input_button).performClick();
        MainActivity main = follow(onboarding, MainActivity.class);
        Intent edit = startedBy(main);

        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The default of 0 differs from the expected -1, so a missing id extra fails the check.
        assertEquals(-1L, edit.getLongExtra("id", 0));
        assertTrue(edit.getBooleanExtra("is_expense", false));
        // Turned, the main screen does not open a new expense again.
        turnTheLastScreen();
        // After the screen is recreated no further activity is started, so the new expense is
        // opened only once.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void autoscanOpensTheCameraWithTheScansLeft() {
        OnboardingActivity onboarding = signUpToFirstCapture("abe@example.com");
        onboarding.findViewById(R.id.capture_expenses_now_button).performClick();
        // The intent handed to MainActivity carries the scan count and Prime flag; the defaults
        // oppose the expected values so a missing extra fails.
        Intent main = startedBy(onboarding);

        long scansLeft = kit().getCurrentUser().getTaxApplication().getFeatures().getScanningFeature().getScansLeft();
        assertEquals(scansLeft, main.getIntExtra("scans_left", -1));
        assertFalse(main.getBooleanExtra("is_prime", true));
        // Starting MainActivity with that intent must go on to open the camera activity.
        Intent camera = startedBy(start(MainActivity.class, main));
        assertEquals("com.norderen.android.rbcamera.camera.CameraActivity", camera.getComponent().getClassName());
    }

    @Test
    @Config(shadows = StackRecorder.class)
    public void eachDeepLinkOpensItsTargetOnce() {
        signUp("lin@example.com");
        // Each row pairs a link path with the class names it must start, joined by spaces with the
        // latest first; a single name means exactly one screen, so a repeated start fails. A
        // non-numeric receiptId opens only MainActivity, not the editor.
        String[][] links = {
                {"viewRecents", MainActivity.class.getName()},
                {"openSettings", MainActivity.class.getName()},
                {"showProfile", ProfileActivity.class.getName()},
                {"setProfession", MainActivity.class.getName() + " " + ProfessionActivity.class.getName()},
                {"shareAccountant?code=AB12&name=Ann", MainActivity.class.getName() + " " + InvitationActivity.class.getName()},
                {"prime?package=pro", PrimeSubscriptionActivity.class.getName()},
                {"openCamera", MainActivity.class.getName()},
                {"showReceipt?receiptId=7", EditActivity.class.getName()},
                {"showReceipt?receiptId=seven", MainActivity.class.getName()},
        };
        for (String[] link : links) {
            OnboardingActivity onboarding = start(OnboardingActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("onetaptax://" + link[0])));
            List<String> started = new ArrayList<>();
            started.add(startedBy(onboarding).getComponent().getClassName());
            // Five rounds of idle() catch starts posted by tasks that themselves run later, and
            // each round drains every intent recorded so far.
            for (int i = 0; i < 5; i++) {
                idle();
                Intent next;
                while ((next = shadowOf(onboarding).getNextStartedActivity()) != null) {
                    started.add(next.getComponent().getClassName());
                }
            }
            Collections.reverse(started); // the latest comes first
            // The link path is the assertion message, so a failure names the link.
            assertEquals(link[0], link[1], String.join(" ", started));
        }
    }

    /** Robolectric records the screens that a TaskStackBuilder starts only when told to, here. */
    @Implements(Instrumentation.class)
    public static class StackRecorder extends ShadowInstrumentation {
        /**
         * Passing the call on to execStartActivities makes Robolectric record each intent of the
         * stack, so getNextStartedActivity can return them.
         */
        @Implementation
        protected int execStartActivitiesAsUser(Context who, IBinder thread, IBinder token, Activity target,
                Intent[] intents, Bundle options, int userId) {
            execStartActivities(who, thread, token, target, intents, options);
            return 0;
        }
    }

    /**
     * The kit is the application's net component, which holds the current user and session.
     */
    private static OneTapKit kit() {
        return ((TaxApplication) RuntimeEnvironment.getApplication()).getNetComponent();
    }

    /**
     * Answers the sign-in screen that the page started as the service's stand-in does (the extra
     * names the account): the new user is signed in and asked for a business type.
     */
    private static void answerSignIn(OnboardingActivity onboarding, String extra, String email) {
        // The result goes to the intent the page started, with the account's email under the given
        // extra key; the new user then lands on page 4.
        shadowOf(onboarding).receiveResult(startedBy(onboarding), Activity.RESULT_OK, new Intent().putExtra(extra, email));
        waitForPage(onboarding, 4);
        assertEquals(email, kit().getCurrentUser().getEmail());
        assertNotNull(server.state().userByEmail(email));
    }

    /** Opens the app where the receipts app's provider, as that app answers, holds an account. */
    private static OnboardingActivity launchWithAccountOnTheDevice(String crossAppToken) {
        // The provider is registered under the receipts app's authority, so a query to that
        // authority reaches it within this process.
        Robolectric.setupContentProvider(DataProvider.class, "io.onetap.app.receipts.uk.provider.data");
        // The token and name stored here are written before launch() so the screen can read them
        // when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("key_cross_app_token", crossAppToken).putString("key_user_name", "Ada")
                .putString("key_user_email", "ada@example.com").apply();
        return launch();
    }

    /** The welcome page's "create free account" leads to the log-in / sign-up page. */
    private static OnboardingActivity toRegistration() {
        OnboardingActivity onboarding = launch();
        // The screen moves to page 2, the log-in and sign-up page, only after the page change
        // completes.
        onboarding.findViewById(R.id.create_free_account).performClick();
        waitForPage(onboarding, 2);
        return onboarding;
    }

    /** An account with a password, made on the server as another device would (POST users/signup). */
    private static void createUser(String email, String password) throws Exception {
        // The email and password are pasted into the JSON unescaped, so they must contain no quote
        // or backslash.
        HttpURLConnection signUp = (HttpURLConnection) new URL(server.baseUrl() + "users/signup").openConnection();
        signUp.setRequestMethod("POST");
        signUp.setDoOutput(true);
        signUp.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = signUp.getOutputStream()) {
            out.write(("{\"credentials\": {\"type\": \"email\", \"email\": \"" + email + "\", \"password\": \""
                    + password + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        // A response other than 200 fails the test before the screen is started.
        assertEquals(200, signUp.getResponseCode());
    }
}
