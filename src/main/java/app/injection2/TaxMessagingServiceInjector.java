/*
 * Static setters that assign each dependency straight onto a field of the tax messaging service,
 * so an instance can be wired after it is constructed. Each method writes a different field, so
 * the four are independent and can be called in any order.
 */
package app.injection2;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;

import io.onetap.app.tax.messaging.TaxFirebaseMessagingService;

/**
 * Each method writes one dependency straight into the service field of its type; the parameter
 * names are not the field names.
 */
public final class TaxMessagingServiceInjector {
  public static void injectSessionStore(TaxFirebaseMessagingService instance,
                                        IntercomManager sessionStore) {
    // There is no null check, so a null argument is stored in the field as is.
    instance.pushManager = sessionStore;
  }

  public static void injectTaxRepository(TaxFirebaseMessagingService instance,
                                         OneTapKit taxRepository) {
    // These fields are written from another package, so they must be public on the service.
    instance.userRepository = taxRepository;
  }

  public static void injectNotificationRouter(TaxFirebaseMessagingService instance,
                                              UserStore notificationRouter) {
    instance.preferences = notificationRouter;
  }

  public static void injectPreferences(TaxFirebaseMessagingService instance,
                                       AnalyticsEvents preferences) {
    instance.tokenStore = preferences;
  }
}
