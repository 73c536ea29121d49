/*
 * Builds per-activity objects: the billing, navigation and analytics objects each wrap the held
 * activity, while the currency formatter is chosen from the current user of the given OneTapKit.
 * Each provide call creates a new instance and nothing is cached.
 */
package app.di;

import android.app.Activity;

import app.billing.BillingController;
import app.navigation2.IntentNavigator;
import app.realm.tasks.OneTapKit;
import app.tracking.ActivityAnalytics;
import app.ui.CurrencyFormatter;
import app.ui.FormatUtils;

import java.util.Currency;
import java.util.Locale;

public class ActivityModule {
  public Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  // Falls back to the device locale when there is no user or the user has no locale set.
  public CurrencyFormatter provideCurrencyFormatter(OneTapKit sessionProvider) {
    // With no user the currency code also comes from the default locale, for example Locale.UK
    // gives GBP; Currency.getInstance throws IllegalArgumentException for a locale without a
    // supported country.
    if (sessionProvider.getCurrentUser() == null) {
      return new CurrencyFormatter(Locale.getDefault(),
          Currency.getInstance(Locale.getDefault()).getCurrencyCode());
    }

    // A user with a null or empty locale keeps their own currency but is formatted with the device
    // locale.
    if (FormatUtils.isNullOrEmpty(sessionProvider.getCurrentUser().getLocale())) {
      return new CurrencyFormatter(Locale.getDefault(),
          sessionProvider.getCurrentUser().getCurrency());
    }

    // Here both locale and currency come from the user, and getCurrentUser is read again for each
    // of them.
    return new CurrencyFormatter(FormatUtils.parseLocale(sessionProvider.getCurrentUser().getLocale()),
        sessionProvider.getCurrentUser().getCurrency());
  }

  public BillingController provideService() {
    return new BillingController(activity);
  }

  public IntentNavigator provideRouter() {
    return new IntentNavigator(activity);
  }

  public ActivityAnalytics provideAnalytics() {
    return new ActivityAnalytics(activity);
  }
}
