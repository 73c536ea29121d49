/*
 * Wraps an AppModule and a UserStore provider as a Factory of AnalyticsEvents, rejecting a null
 * result with a NullPointerException.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.prefs.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaxServiceFactory implements Factory<AnalyticsEvents> {
  public final AppModule module;

  public final Provider<UserStore> environmentProvider;

  public TaxServiceFactory(AppModule module, Provider<UserStore> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AnalyticsEvents get() {
    // The user store is read from its provider on every get, and the module builds a new
    // AnalyticsTracker around it each time.
    return Preconditions.checkNotNull(module.provideTaxService(environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaxServiceFactory create(AppModule module,
      Provider<UserStore> environmentProvider) {
    return new TaxServiceFactory(module, environmentProvider);
  }
}
