/*
 * Checks the Prime subscription screen against StandInStore and the server. openPrime signs up a
 * user, opens the screen as the app's link does, and waits until the package tabs and buy button
 * have loaded; tests then tap the button and read the outcome from the server's user record,
 * toasts, dialogs and the kit's user. StandInStore is driven through static calls, and
 * forgetThePurchases resets it after each test so a queued or owned purchase does not carry over.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import app.navigation2.IntentNavigator;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInStore;

import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.PrimeSubscriptionActivity;
import io.onetap.app.tax.view.PrimeTabView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/**
 * Job S17: a new user opens the Prime screen from its link, sees the packages and buys one; home
 * restores a purchase that the store holds.
 */
public class PrimeScreenTest extends ScreenTest {

    @After
    public void forgetThePurchases() {
        StandInStore.reset();
    }

    /** The screen that the app's `prime?package=Prime` link opens, with its packages loaded. */
    private static PrimeSubscriptionActivity openPrime(String email) {
        MainActivity main = signUp(email);
        new IntentNavigator(main).openPrimeSubscription("Prime");
        PrimeSubscriptionActivity prime = follow(main, PrimeSubscriptionActivity.class);
        // Tabs and the buy button fill in asynchronously, so both must be ready before any test
        // reads them.
        waitFor("the packages", () -> prime.tabs.getTabCount() > 0 && prime.primeSingleBtn.getVisibility() == View.VISIBLE);
        return prime;
    }

    private static boolean isPrimeOnServer(String email) {
        // The lock on the server state keeps this read from racing the server's own updates; a set
        // primeExpires means the user is Prime.
        synchronized (server.state()) {
            State.User user = server.state().userByEmail(email);
            return user.primeExpires != null;
        }
    }

    /** Whether a text view under the view shows the text (a snackbar's message too). */
    private static boolean shows(View view, String text) {
        // The match is exact on the whole text, and the search recurses into every child of a
        // ViewGroup.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void showsThePackagesWithTheirPrices() throws Exception {
        PrimeSubscriptionActivity prime = openPrime("prices@example.com");
        screenshot(prime, "PrimeSubscriptionActivity");

        // The first tab's custom view holds the package's title and subtitle.
        PrimeTabView tab = (PrimeTabView) prime.tabs.getTabAt(0).getCustomView();
        assertEquals("Prime", tab.subtitle.getText().toString());
        assertTrue(tab.title.getText().toString().startsWith("Unlimited scans"));
        assertEquals("Go Prime for Prime", prime.primeSingleBtn.name.getText().toString());
        assertEquals("£ 3.00", prime.primeSingleBtn.price.getText().toString());
        WebView page = prime.tabsPager.findViewById(R.id.web_view);
        // The web page for the first package is loaded from a URL ending in its index, 0.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/prime/0"));
    }

    @Test
    public void aCancelledPurchaseChangesNothingAndShowsNoError() {
        PrimeSubscriptionActivity prime = openPrime("cancel@example.com");
        // No purchase is queued on StandInStore, so this click ends as a cancelled purchase.
        prime.primeSingleBtn.performClick();
        idle();

        assertFalse(isPrimeOnServer("cancel@example.com"));
        assertNull(ShadowDialog.getLatestDialog());
        // The error text must appear nowhere in the window, including in a snackbar.
        assertFalse(shows(prime.getWindow().getDecorView(), prime.getString(R.string.unknown_error_occurred)));
        assertFalse(prime.isFinishing());
    }

    @Test
    public void aCompletedPurchaseMakesTheUserPrime() throws Exception {
        PrimeSubscriptionActivity prime = openPrime("buyer@example.com");
        // The queued purchase is handed to the next buy flow, so the click below completes it.
        StandInStore.completeNextPurchaseWith(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"prime_yearly\",\"purchaseToken\":\"token-1\"}", "signature"));
        prime.primeSingleBtn.performClick();

        // The screen finishes only once the purchase has been handled, so the server and toast are
        // checked after that.
        waitFor("the purchase to finish", prime::isFinishing);
        assertTrue(isPrimeOnServer("buyer@example.com"));
        assertEquals(prime.getString(R.string.you_are_now_prime), ShadowToast.getTextOfLatestToast());
        // What the home summary reads.
        TaxApplication app = (TaxApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getNetComponent().getCurrentUser().getTaxApplication().getSubscriptionInfo().isPrime());
    }

    @Test
    public void homeRestoresAPurchaseTheStoreHolds() throws Exception {
        // The owned purchase is added before sign-up so home finds it when it starts.
        StandInStore.addOwnedPurchase(new Purchase(
                "{\"orderId\":\"GPA.2\",\"productId\":\"prime_monthly\",\"purchaseToken\":\"token-2\"}", "signature"));
        signUp("restore@example.com");
        // The restore runs in the background after sign-up, so the server is polled until it marks
        // the user Prime.
        waitFor("the purchase restored on the server", () -> isPrimeOnServer("restore@example.com"));
    }
}
