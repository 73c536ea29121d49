package app.di;

import app.analytics.AnalyticsEvents;
import app.billing.BillingController;
import app.errors.ExceptionMapper;
import app.invoice.SubscriptionPresenter;
import app.prime.PrimeModel;
import app.realm.tasks.SessionManager;
import app.resources.ResourceProvider;

import ca.b_2;
import ca.d_2;
import ue.a_2;

/**
 * Supplies the subscription presenter. The billing controller comes from its own provider, not
 * from this module.
 */
public final class PrimeSubscriptionScreenFactory implements b_2<SubscriptionPresenter<PrimeModel>> {
  public final PrimeSubscriptionModule module;

  public final a_2<BillingController> serviceProvider;

  public final a_2<SessionManager> sessionProvider;

  public final a_2<ExceptionMapper> errorHandlerProvider;

  public final a_2<ResourceProvider> storageProvider;

  public final a_2<AnalyticsEvents> taxServiceProvider;

  /**
   * The five argument types all differ, so a misordered argument fails to compile.
   */
  public PrimeSubscriptionScreenFactory(PrimeSubscriptionModule module,
      a_2<BillingController> serviceProvider, a_2<SessionManager> sessionProvider,
      a_2<ExceptionMapper> errorHandlerProvider,
      a_2<ResourceProvider> storageProvider,
      a_2<AnalyticsEvents> taxServiceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.storageProvider = storageProvider;
    this.taxServiceProvider = taxServiceProvider;
  }

  /**
   * Resolves all five providers on every call, left to right, and builds a new presenter from the
   * results.
   */
  @Override
  public SubscriptionPresenter<PrimeModel> get() {
    return d_2.c(module.provideScreen(serviceProvider.get(), sessionProvider.get(), errorHandlerProvider.get(), storageProvider.get(), taxServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrimeSubscriptionScreenFactory create(PrimeSubscriptionModule module,
      a_2<BillingController> serviceProvider, a_2<SessionManager> sessionProvider,
      a_2<ExceptionMapper> errorHandlerProvider,
      a_2<ResourceProvider> storageProvider,
      a_2<AnalyticsEvents> taxServiceProvider) {
    return new PrimeSubscriptionScreenFactory(module, serviceProvider, sessionProvider, errorHandlerProvider, storageProvider, taxServiceProvider);
  }
}
