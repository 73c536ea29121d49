package app.injection;

import io.onetap.app.tax.activity.PrimeSubscriptionActivity;

/**
 * Fills PrimeSubscriptionActivity's fields; its presenter is made lazily.
 */
public interface PrimeSubscriptionInjector {
  void inject(PrimeSubscriptionActivity primeSubscriptionActivity);
}
