/*
 * Wraps a PrimeSubscriptionModule and five providers as a Factory of the Prime subscription
 * presenter. get reads each provider, passes the values to provideScreen and throws a
 * NullPointerException if the presenter is null.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.billing.BillingController;
import app.errors.ExceptionMapper;
import app.invoice.SubscriptionPresenter;
import app.prime.PrimeModel;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrimeSubscriptionScreenFactory implements Factory<SubscriptionPresenter<PrimeModel>> {
  public final PrimeSubscriptionModule module;

  /**
   * Supplies the BillingController, which provideScreen takes as its first argument.
   */
  public final Provider<BillingController> serviceProvider;

  public final Provider<OneTapKit> sessionProvider;

  public final Provider<ExceptionMapper> errorHandlerProvider;

  public final Provider<ResourceProvider> storageProvider;

  public final Provider<AnalyticsEvents> taxServiceProvider;

  /**
   * Only stores the module and the providers; no provider is read at construction.
   */
  public PrimeSubscriptionScreenFactory(PrimeSubscriptionModule module,
      Provider<BillingController> serviceProvider, Provider<OneTapKit> sessionProvider,
      Provider<ExceptionMapper> errorHandlerProvider,
      Provider<ResourceProvider> storageProvider,
      Provider<AnalyticsEvents> taxServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.storageProvider = storageProvider;
    this.taxServiceProvider = taxServiceProvider;
  }

  @Override
  public SubscriptionPresenter<PrimeModel> get() {
    // Each get reads every provider once, in provideScreen's order of billing, session, error
    // mapper, storage and analytics, and builds a new presenter; only the returned presenter is
    // null-checked.
    return Preconditions.checkNotNull(module.provideScreen(serviceProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), storageProvider.get(), taxServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that takes the same parameters in the same order.
   */
  public static PrimeSubscriptionScreenFactory create(PrimeSubscriptionModule module,
      Provider<BillingController> serviceProvider, Provider<OneTapKit> sessionProvider,
      Provider<ExceptionMapper> errorHandlerProvider,
      Provider<ResourceProvider> storageProvider,
      Provider<AnalyticsEvents> taxServiceProvider) {
    return new PrimeSubscriptionScreenFactory(module, serviceProvider, sessionProvider, errorHandlerProvider, storageProvider, taxServiceProvider);
  }
}
