/*
 * Defines the store of user state that the app reads and writes: session data set by saveSession
 * and removed by clearSession, boolean markers for one-time popups, coach marks and per-user home
 * screen visits, arbitrary named flags, and push and installation identifiers.
 */
package app.prefs;

import app.model.User;

import java.util.Set;

public interface UserStore {

  boolean shouldShowFirstReceiptPopup();

  boolean shouldShowFirstInvoicePopup();

  void setShouldShowFirstReceiptPopup(boolean should);
  void setShouldShowFirstInvoicePopup(boolean should);

  boolean isFlagSet(String flag);

  boolean isSegmentIdentified();

  void setSegmentIdentified();

  /**
   * Keyed by user id, so each account keeps its own marker.
   */
  boolean hasSeenHomeScreen(long userId);

  void markHomeScreenSeen(long userId);

  String getUserEmail();

  String getUserName();

  String getUserImageUrl();

  String getFirebaseToken();

  void setFirebaseToken(String firebaseToken);

  boolean didShowFirstReceiptPopup();

  boolean didShowFirstInvoicePopup();

  boolean hasSeenCoachMarks();

  void setDidShowFirstReceiptPopup();

  void setDidShowFirstInvoicePopup();

  void setCoachMarksSeen();

  void setInstallationId(String installationId);

  String getInstallationId();

  String getCrossAppToken();
  void clearSession();
  void saveSession(User user, String crossAppToken);

  void setFlags(Set<String> flags);
}
