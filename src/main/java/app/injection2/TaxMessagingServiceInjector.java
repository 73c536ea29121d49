package app.injection2;

import dagger.MembersInjector;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;

import io.onetap.app.tax.messaging.TaxFirebaseMessagingService;

/**
 * Each method writes one dependency straight into a service field; parameter names follow field
 * names, not argument types.
 */
public final class TaxMessagingServiceInjector implements MembersInjector<TaxFirebaseMessagingService> {
  public static void injectSessionStore(TaxFirebaseMessagingService instance,
                                        IntercomManager sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectTaxRepository(TaxFirebaseMessagingService instance,
                                         OneTapKit taxRepository) {
    instance.taxRepository = taxRepository;
  }

  public static void injectNotificationRouter(TaxFirebaseMessagingService instance,
                                              UserStore notificationRouter) {
    instance.notificationRouter = notificationRouter;
  }

  public static void injectPreferences(TaxFirebaseMessagingService instance,
                                       AnalyticsEvents preferences) {
    instance.preferences = preferences;
  }
}
