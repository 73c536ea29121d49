/*
 * Wraps an ActivityModule as a Factory of BillingController; get delegates to provideService and
 * rejects a null result with a NullPointerException.
 */
package app.di;

import app.billing.BillingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityServiceFactory implements Factory<BillingController> {
  public final ActivityModule module;

  public ActivityServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BillingController get() {
    // The module builds a new BillingController on every call, so each get returns a separate
    // object.
    return Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityServiceFactory create(ActivityModule module) {
    return new ActivityServiceFactory(module);
  }
}
