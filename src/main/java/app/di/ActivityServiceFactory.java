package app.di;

import app.billing.BillingController;

import ca.b_2;
import ca.d_2;

public final class ActivityServiceFactory implements b_2<BillingController> {
  public final ActivityModule module;

  public ActivityServiceFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new BillingController for the module's activity.
   */
  @Override
  public BillingController get() {
    return d_2.c(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityServiceFactory create(ActivityModule module) {
    return new ActivityServiceFactory(module);
  }
}
