/*
 * Declares the calls the presenters and screens make to report what the user did, and
 * AnalyticsTracker implements them. Most methods record one named event with their arguments as
 * properties. identifyUser, identifyLead, loginUser, setMixpanelProperty and setHomeScreenSeen
 * attach traits to a user instead. reset, logout and flushMixpanel act on the session.
 * UserProfile, built through its nested builder, carries the traits that identifyUser sends.
 */
package app.analytics;

import java.util.Date;
import java.util.List;

/**
 * The product events the app records, one method per event as the presenters and screens name
 * them. AnalyticsTracker sends them through Segment.
 */
public interface AnalyticsEvents {

    /**
     * AnalyticsTracker sends the id as its decimal string, so 42 identifies user "42". profile
     * must not be null, since its fields are read directly.
     */
    void identifyUser(long userId, UserProfile profile);

    /** Ties the user to the campaign (channel, feature) of the link they came in by. */
    void identifyLead(long userId, String channel, String feature);

    /**
     * Stores firebaseToken as the firebase_token trait of the user, who is given here by a string
     * id.
     */
    void setMixpanelProperty(String userId, String firebaseToken);

    /**
     * Sends the queued events right away instead of waiting for the next batch.
     */
    void flushMixpanel(String userId);

    /**
     * Clears the stored identity without recording an event; logout records Logged Out first.
     */
    void reset();

    void logout();

    void loginUser(String userId, String email);

    void userRegistered(String provider);

    void userLoggedIn(String provider);

    void trackAppOpened(boolean firstLaunch);

    void trackScreenViewed(String screen);

    void trackSetupPageViewed();

    void trackCreateAccountClicked();

    void trackRegistrationSubmitted();

    void trackAccountsSelected(List<String> accounts);

    void trackCameraOpened();

    void trackCaptureChoice(String choice);

    /**
     * The event name comes from the caller, and value is its only property.
     */
    void logEvent(String event, String value);

    /**
     * Records Receipt Added with where the receipt came from and the two counts as numbers.
     */
    void addReceipt(String origin, int uploads, int units);

    /**
     * Sends the same properties as addReceipt, under Income Added.
     */
    void addIncome(String origin, int uploads, int units);

    void receiptEdited(String field, String type, String tag);

    void receiptImageView(String id, String type);

    void receiptUploadFailed(String reason);

    void deleteItem(String id, String type);

    void deleteFailedReceipt(int count, String type);

    void emailShareReceipt(String email, String type);

    void editedUserSection(String section);

    void selectedProfession(String profession, String source);

    void selectedBusinessType(String businessType);

    void viewedProfessionScreen(String source);

    void reviewedLegalDoc(String title, String url);

    void changedTaxYear(String period);

    /**
     * Not an event: the time is stored as the user's home_screen_seen trait.
     */
    void setHomeScreenSeen(long userId, Date when);

    void exportedCsvPdf(String period, String email, String exportType);

    void shareWithAccountant();

    void openSettings();

    void openedDeeplink(String link);

    void openedReceiptsLink(String link);

    void openedRecentItems();

    void logRecentsOpened(String source);

    void logHelpOpened(String source);

    void logFeedback();

    void logRateApp();

    void logSignOut();

    void viewedPrime(String source);

    /**
     * The seven product fields go out under the same keys here and in initiatedCheckout and
     * cancelledPurchase, so the three events line up.
     */
    void viewedPrimeType(String subscriptionId, String title, String description, String productId,
            String buttonLabel, String footnote, String badge);

    void initiatedCheckout(String subscriptionId, String title, String description, String productId,
            String buttonLabel, String footnote, String badge);

    void cancelledPurchase(String subscriptionId, String title, String description, String productId,
            String buttonLabel, String footnote, String badge);

    /**
     * Carries the same product fields as viewedPrimeType, with the first under the subscription
     * key, plus the price and the purchase token.
     */
    void purchased(String subscriptionType, String title, String description, String productId,
            String buttonLabel, String footnote, String badge, double price, String token);

    /** The user's traits; a field left null is not sent, so a partial profile updates only its fields. */
    final class UserProfile {
        /**
         * Each field is null when the builder never set it.
         */
        public final String firstName;
        public final String lastName;
        public final String email;
        public final String phone;
        public final String industry;
        public final String profession;
        public final String company;

        /**
         * Only the builder calls this. It copies the builder's values, so later setter calls do
         * not change a profile that is already built.
         */
        private UserProfile(UserProfileBuilder builder) {
            firstName = builder.firstName;
            lastName = builder.lastName;
            email = builder.email;
            phone = builder.phone;
            industry = builder.industry;
            profession = builder.profession;
            company = builder.company;
        }

        /**
         * Setters return the builder so calls can chain. build can be called again after more
         * setters to get a second profile.
         */
        public static final class UserProfileBuilder {
            private String firstName;
            private String lastName;
            private String email;
            private String phone;
            private String industry;
            private String profession;
            private String company;

            public UserProfileBuilder setFirstName(String firstName) {
                this.firstName = firstName;
                return this;
            }

            public UserProfileBuilder setLastName(String lastName) {
                this.lastName = lastName;
                return this;
            }

            public UserProfileBuilder setEmail(String email) {
                this.email = email;
                return this;
            }

            public UserProfileBuilder setPhone(String phone) {
                this.phone = phone;
                return this;
            }

            public UserProfileBuilder setIndustry(String industry) {
                this.industry = industry;
                return this;
            }

            public UserProfileBuilder setProfession(String profession) {
                this.profession = profession;
                return this;
            }

            public UserProfileBuilder setCompany(String company) {
                this.company = company;
                return this;
            }

            public UserProfile build() {
                return new UserProfile(this);
            }
        }
    }
}
