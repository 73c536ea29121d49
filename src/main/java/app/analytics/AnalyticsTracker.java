/*
 * Implements the analytics calls over the Segment library. Each event method passes alternating
 * keys and values to track, which packs them into Properties and sends them under a fixed event
 * name. The user methods build Traits instead and call identify with the user id as a string. The
 * three subscription events share trackProduct so that their seven product fields carry identical
 * keys. purchased repeats that list and appends price and token. Every call fetches the library
 * instance from the stored context rather than holding it in a field.
 */
package app.analytics;

import android.content.Context;

import app.prefs.UserStore;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.util.Date;
import java.util.List;

/**
 * AnalyticsEvents sent through Segment, which forwards them to its Adjust and Mixpanel
 * integrations. Each event is a track call named after the event with its values as properties.
 */
public class AnalyticsTracker implements AnalyticsEvents {
    /**
     * Used only to look up the library instance on each call.
     */
    private final Context context;

    /** The user store is taken for the app module's wiring; the events need nothing from it. */
    public AnalyticsTracker(Context context, UserStore userStore) {
        this.context = context;
    }

    /**
     * Asks Analytics.with for the instance tied to this context each time an event goes out.
     */
    private Analytics segment() {
        return Analytics.with(context);
    }

    /** Sends event with the given key, value, key, value ... pairs as its properties. */
    private void track(String event, Object... keysAndValues) {
        Properties properties = new Properties();
        // Pairs are read two at a time. track("X", "a", 1, "b") sends a as 1 and drops the
        // trailing b, because i + 1 < length fails at i = 2. Keys must be Strings, or the cast
        // throws.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            properties.putValue((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // An event with no pairs, such as Setup Page Viewed, is sent with empty properties.
        segment().track(event, properties);
    }

    /**
     * Shared by viewedPrimeType, initiatedCheckout and cancelledPurchase. purchased writes the
     * same keys inline because it adds price and token.
     */
    private void trackProduct(String event, String subscriptionId, String title, String description,
            String productId, String buttonLabel, String footnote, String badge) {
        // Each field is put even when it is null.
        track(event, "subscription", subscriptionId, "title", title, "description", description,
                "product_id", productId, "button_label", buttonLabel, "footnote", footnote, "badge", badge);
    }

    @Override
    public void identifyUser(long userId, UserProfile profile) {
        // Builds the traits only from the profile's non-null fields, then identifies the user by
        // the decimal string of userId, so 42 becomes "42".
        Traits traits = new Traits();
        putIfSet(traits, "firstName", profile.firstName);
        putIfSet(traits, "lastName", profile.lastName);
        putIfSet(traits, "email", profile.email);
        putIfSet(traits, "phone", profile.phone);
        putIfSet(traits, "industry", profile.industry);
        putIfSet(traits, "profession", profile.profession);
        putIfSet(traits, "company", profile.company);
        segment().identify(String.valueOf(userId), traits, null);
    }

    @Override
    public void identifyLead(long userId, String channel, String feature) {
        // Both lead values are put even when null, unlike identifyUser, which skips unset fields.
        segment().identify(String.valueOf(userId),
                new Traits().putValue("lead_channel", channel).putValue("lead_feature", feature), null);
    }

    /**
     * identifyUser calls this once per profile field. A null value adds no key at all.
     */
    private static void putIfSet(Traits traits, String key, String value) {
        if (value != null) {
            traits.putValue(key, value);
        }
    }

    @Override
    public void setMixpanelProperty(String userId, String firebaseToken) {
        // userId already arrives as a string here, so it is passed to identify unchanged.
        segment().identify(userId, new Traits().putValue("firebase_token", firebaseToken), null);
    }

    @Override
    public void flushMixpanel(String userId) {
        segment().flush();
    }

    @Override
    public void reset() {
        // Nothing is tracked here; callers that need a Logged Out event use logout.
        segment().reset();
    }

    @Override
    public void logout() {
        // Tracked before reset so that Logged Out still goes out under the logged-in user. The
        // reset afterwards clears the identity for whoever comes next.
        track("Logged Out");
        segment().reset();
    }

    @Override
    public void loginUser(String userId, String email) {
        // Identifies the user by the given string id and attaches only the email trait.
        segment().identify(userId, new Traits().putValue("email", email), null);
    }

    @Override
    public void userRegistered(String provider) {
        track("Registered", "provider", provider);
    }

    @Override
    public void userLoggedIn(String provider) {
        track("Logged In", "provider", provider);
    }

    @Override
    public void trackAppOpened(boolean firstLaunch) {
        // The boolean goes out unchanged as the first_launch property.
        track("App Opened", "first_launch", firstLaunch);
    }

    @Override
    public void trackScreenViewed(String screen) {
        track("Screen Viewed", "screen", screen);
    }

    @Override
    public void trackSetupPageViewed() {
        track("Setup Page Viewed");
    }

    @Override
    public void trackCreateAccountClicked() {
        track("Create Account Clicked");
    }

    @Override
    public void trackRegistrationSubmitted() {
        track("Registration Submitted");
    }

    @Override
    public void trackAccountsSelected(List<String> accounts) {
        // The whole list is sent as the value of one accounts property.
        track("Accounts Selected", "accounts", accounts);
    }

    @Override
    public void trackCameraOpened() {
        track("Camera Opened");
    }

    @Override
    public void trackCaptureChoice(String choice) {
        track("Capture Choice", "choice", choice);
    }

    @Override
    public void logEvent(String event, String value) {
        // Unlike the other methods, the event name is the caller's, and value goes under the key
        // value.
        track(event, "value", value);
    }

    @Override
    public void addReceipt(String origin, int uploads, int units) {
        // uploads and units are boxed to Integers in the varargs, so they go out as numbers, not
        // strings.
        track("Receipt Added", "origin", origin, "uploads", uploads, "units", units);
    }

    @Override
    public void addIncome(String origin, int uploads, int units) {
        track("Income Added", "origin", origin, "uploads", uploads, "units", units);
    }

    @Override
    public void receiptEdited(String field, String type, String tag) {
        track("Receipt Edited", "field", field, "type", type, "tag", tag);
    }

    @Override
    public void receiptImageView(String id, String type) {
        track("Receipt Image Viewed", "id", id, "type", type);
    }

    @Override
    public void receiptUploadFailed(String reason) {
        track("Receipt Upload Failed", "reason", reason);
    }

    @Override
    public void deleteItem(String id, String type) {
        track("Item Deleted", "id", id, "type", type);
    }

    @Override
    public void deleteFailedReceipt(int count, String type) {
        track("Failed Receipt Deleted", "count", count, "type", type);
    }

    @Override
    public void emailShareReceipt(String email, String type) {
        // The recipient address itself is sent as the email property.
        track("Receipt Shared By Email", "email", email, "type", type);
    }

    @Override
    public void editedUserSection(String section) {
        track("User Section Edited", "section", section);
    }

    @Override
    public void selectedProfession(String profession, String source) {
        track("Profession Selected", "profession", profession, "source", source);
    }

    @Override
    public void selectedBusinessType(String businessType) {
        track("Business Type Selected", "business_type", businessType);
    }

    @Override
    public void viewedProfessionScreen(String source) {
        track("Profession Screen Viewed", "source", source);
    }

    @Override
    public void reviewedLegalDoc(String title, String url) {
        track("Legal Document Reviewed", "title", title, "url", url);
    }

    @Override
    public void changedTaxYear(String period) {
        track("Tax Year Changed", "period", period);
    }

    @Override
    public void setHomeScreenSeen(long userId, Date when) {
        // The Date is stored as a trait value rather than sent as an event property.
        segment().identify(String.valueOf(userId), new Traits().putValue("home_screen_seen", when), null);
    }

    @Override
    public void exportedCsvPdf(String period, String email, String exportType) {
        track("Exported", "period", period, "email", email, "export_type", exportType);
    }

    @Override
    public void shareWithAccountant() {
        track("Shared With Accountant");
    }

    @Override
    public void openSettings() {
        track("Settings Opened");
    }

    @Override
    public void openedDeeplink(String link) {
        // The full link string is the property value.
        track("Deeplink Opened", "link", link);
    }

    @Override
    public void openedReceiptsLink(String link) {
        track("Receipts Link Opened", "link", link);
    }

    @Override
    public void openedRecentItems() {
        track("Recent Items Opened");
    }

    @Override
    public void logRecentsOpened(String source) {
        track("Recents Opened", "source", source);
    }

    @Override
    public void logHelpOpened(String source) {
        track("Help Opened", "source", source);
    }

    @Override
    public void logFeedback() {
        track("Feedback Given");
    }

    @Override
    public void logRateApp() {
        track("App Rated");
    }

    @Override
    public void logSignOut() {
        track("Signed Out");
    }

    @Override
    public void viewedPrime(String source) {
        track("Prime Viewed", "source", source);
    }

    @Override
    public void viewedPrimeType(String subscriptionId, String title, String description, String productId,
            String buttonLabel, String footnote, String badge) {
        trackProduct("Prime Type Viewed", subscriptionId, title, description, productId, buttonLabel, footnote, badge);
    }

    @Override
    public void initiatedCheckout(String subscriptionId, String title, String description, String productId,
            String buttonLabel, String footnote, String badge) {
        trackProduct("Checkout Initiated", subscriptionId, title, description, productId, buttonLabel, footnote, badge);
    }

    @Override
    public void cancelledPurchase(String subscriptionId, String title, String description, String productId,
            String buttonLabel, String footnote, String badge) {
        trackProduct("Purchase Cancelled", subscriptionId, title, description, productId, buttonLabel, footnote, badge);
    }

    @Override
    public void purchased(String subscriptionType, String title, String description, String productId,
            String buttonLabel, String footnote, String badge, double price, String token) {
        // Writes the seven trackProduct keys in the same order, then price boxed to a Double, then
        // token. subscriptionType goes under the subscription key, where the other product events
        // put subscriptionId.
        track("Purchased", "subscription", subscriptionType, "title", title, "description", description,
                "product_id", productId, "button_label", buttonLabel, "footnote", footnote, "badge", badge,
                "price", price, "token", token);
    }
}
