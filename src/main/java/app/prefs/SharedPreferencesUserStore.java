/*
 * Keeps user state in the app's default SharedPreferences: the signed-in session (cross-app token,
 * display name, email, avatar URL), one-time markers for popups, coach marks and a per-user home
 * screen, named flags, and push and installation identifiers. Every write goes through an editor
 * committed with apply(), which updates the in-memory values at once and writes to disk in the
 * background. Getters return false, null or an empty string when a key is missing. clearSession
 * removes only the session keys and the identified marker, so popup, coach-mark, home-screen,
 * flag, token and installation values outlive a sign-out.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.User;

import java.util.Locale;
import java.util.Set;

public class SharedPreferencesUserStore implements UserStore {
  /**
   * Shared by every method and set once in the constructor.
   */
  public SharedPreferences prefs;

  private static final String KEY_SEGMENT_IO_USER_IDENTIFIED = "key_segment_io_user_identified";
  private static final String KEY_CROSS_APP_TOKEN = "key_cross_app_token";
  private static final String KEY_USER_NAME = "key_user_name";
  private static final String KEY_USER_EMAIL = "key_user_email";
  private static final String KEY_USER_IMAGE_URL = "key_user_image_url";
  private static final String KEY_COACH_MARKS_SEEN = "key_coach_marks_seen";
  private static final String FIREBASE_TOKEN = "firebase_token";
  private static final String INSTALLATION_ID = "installation_id";
  /**
   * Format pattern where the user id replaces %d, so user 42 gets the key
   * key_user_seen_home_screen_42.
   */
  private static final String KEY_USER_SEEN_HOME_SCREEN = "key_user_seen_home_screen_%d";
  private static final String KEY_SHOULD_SHOW_FIRST_RECEIPT_POPUP =
      "key_should_show_first_receipt_popup";
  private static final String KEY_DID_SHOW_FIRST_RECEIPT_POPUP =
      "key_did_show_first_receipt_popup";
  private static final String KEY_SHOULD_SHOW_FIRST_INVOICE_POPUP =
      "key_should_show_first_invoice_popup";
  private static final String KEY_DID_SHOW_FIRST_INVOICE_POPUP = "key_did_show_first_invoice_popup";

  public SharedPreferencesUserStore(Context context) {
    // Use application context for a default SharedPreferences instance
    prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
  }

  @Override
  public void clearSession() {
    // All session removals go in one editor, so they are applied together.
    prefs.edit()
        .remove(KEY_SEGMENT_IO_USER_IDENTIFIED)
        .remove(KEY_CROSS_APP_TOKEN)
        .remove(KEY_USER_NAME)
        .remove(KEY_USER_EMAIL)
        .remove(KEY_USER_IMAGE_URL)
        .apply();
  }

  @Override
  public void saveSession(User user, String crossAppToken) {
    // Incomplete input is ignored: nothing is written and any earlier session stays as stored.
    if (user == null || crossAppToken == null) {
      return;
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(KEY_CROSS_APP_TOKEN, crossAppToken);
    // Missing name parts become empty strings, so first name "Ann" with no last name is stored as
    // "Ann " with a trailing space, and with both missing a single space is stored.
    editor.putString(KEY_USER_NAME,
        String.format("%s %s",
            user.getFirstName() != null ? user.getFirstName() : "",
            user.getLastName() != null ? user.getLastName() : ""
        )
    );
    // A null email is passed through unchanged; SharedPreferences treats putString with null like
    // removing the key.
    editor.putString(KEY_USER_EMAIL, user.getEmail());

    // The image key is cleared when there is no avatar, so a previous session's URL does not
    // linger.
    if (user.getAvatarUrl() != null) {
      editor.putString(KEY_USER_IMAGE_URL, user.getAvatarUrl().toString());
    } else {
      editor.remove(KEY_USER_IMAGE_URL);
    }
    editor.apply();
  }

  @Override
  public void setFlags(Set<String> flags) {
    SharedPreferences.Editor editor = prefs.edit();
    // Each name becomes its own boolean key set to true; keys not in the set keep their values and
    // are never reset to false. An empty set applies no changes.
    for (String flag : flags) {
      editor.putBoolean(flag, true);
    }

    editor.apply();
  }

  @Override
  public void markHomeScreenSeen(long userId) {
    // Locale.ENGLISH keeps the digits ASCII on every device locale, so this key matches the one
    // built in hasSeenHomeScreen.
    String keyUserSeenHomeScreen = String.format(Locale.ENGLISH, KEY_USER_SEEN_HOME_SCREEN, userId);
    prefs.edit().putBoolean(keyUserSeenHomeScreen, true).apply();
  }

  @Override
  public boolean hasSeenHomeScreen(long userId) {
    String keyUserSeenHomeScreen = String.format(Locale.ENGLISH, KEY_USER_SEEN_HOME_SCREEN, userId);
    // Users with no stored marker count as not having seen the screen.
    return prefs.getBoolean(keyUserSeenHomeScreen, false);
  }

  @Override
  public boolean isSegmentIdentified() {
    return prefs.getBoolean(KEY_SEGMENT_IO_USER_IDENTIFIED, false);
  }

  @Override
  public boolean shouldShowFirstReceiptPopup() {
    return prefs.getBoolean(KEY_SHOULD_SHOW_FIRST_RECEIPT_POPUP, false);
  }

  @Override
  public void setShouldShowFirstInvoicePopup(boolean should) {
    prefs.edit().putBoolean(KEY_SHOULD_SHOW_FIRST_INVOICE_POPUP, should).apply();
  }

  @Override
  public boolean didShowFirstReceiptPopup() {
    return prefs.getBoolean(KEY_DID_SHOW_FIRST_RECEIPT_POPUP, false);
  }

  @Override
  public String getUserImageUrl() {
    // Null when no session is saved or the saved user had no avatar.
    return prefs.getString(KEY_USER_IMAGE_URL, null);
  }

  @Override
  public String getFirebaseToken() {
    // An empty string, not null, when no token has been stored.
    return prefs.getString(FIREBASE_TOKEN, "");
  }

  @Override
  public String getUserName() {
    return prefs.getString(KEY_USER_NAME, null);
  }

  @Override
  public String getCrossAppToken() {
    return prefs.getString(KEY_CROSS_APP_TOKEN, null);
  }

  @Override
  public boolean hasSeenCoachMarks() {
    return prefs.getBoolean(KEY_COACH_MARKS_SEEN, false);
  }

  @Override
  public void setShouldShowFirstReceiptPopup(boolean should) {
    prefs.edit().putBoolean(KEY_SHOULD_SHOW_FIRST_RECEIPT_POPUP, should).apply();
  }

  @Override
  public boolean shouldShowFirstInvoicePopup() {
    return prefs.getBoolean(KEY_SHOULD_SHOW_FIRST_INVOICE_POPUP, false);
  }

  @Override
  public void setDidShowFirstReceiptPopup() {
    prefs.edit().putBoolean(KEY_DID_SHOW_FIRST_RECEIPT_POPUP, true).apply();
  }

  /**
   * Checks a flag stored under the given key, such as one written by {@link #setFlags(Set)}.
   *
   * @param flag - the flag to be checked
   * @return true if the flag is set, false otherwise.
   */
  @Override
  public boolean isFlagSet(String flag) {
    // Reads any key in the same preferences file, so a flag name equal to one of the keys above
    // returns that key's value.
    return prefs.getBoolean(flag, false);
  }

  @Override
  public boolean didShowFirstInvoicePopup() {
    return prefs.getBoolean(KEY_DID_SHOW_FIRST_INVOICE_POPUP, false);
  }

  @Override
  public void setDidShowFirstInvoicePopup() {
    prefs.edit().putBoolean(KEY_DID_SHOW_FIRST_INVOICE_POPUP, true).apply();
  }

  @Override
  public void setSegmentIdentified() {
    prefs.edit().putBoolean(KEY_SEGMENT_IO_USER_IDENTIFIED, true).apply();
  }

  @Override
  public String getUserEmail() {
    return prefs.getString(KEY_USER_EMAIL, null);
  }

  @Override
  public String getInstallationId() {
    // An empty string, not null, when no id has been stored.
    return prefs.getString(INSTALLATION_ID, "");
  }

  @Override public void setCoachMarksSeen() {
    prefs.edit().putBoolean(KEY_COACH_MARKS_SEEN, true).apply();
  }

  @Override
  public void setFirebaseToken(String firebaseToken) {
    prefs.edit().putString(FIREBASE_TOKEN, firebaseToken).apply();
  }

  @Override
  public void setInstallationId(String installationId) {
    prefs.edit().putString(INSTALLATION_ID, installationId).apply();
  }
}
