/*
 * Feeds MainActivityModule's provideMainFeed from eight providers and returns the resulting
 * ExpenseListContract over StateUpdate. The constructor only stores the module and the providers.
 * Each get pulls a fresh value from every provider in argument order and forwards them, so the
 * providers passed in decide whether instances are shared. A null presenter becomes a
 * NullPointerException.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.billing.BillingController;
import app.errors.ExceptionMapper;
import app.expenses.update.StateUpdate;
import app.invoice.ExpenseListContract;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;
import app.ui.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.network.NetworkClient;

import app.resources.ResourceProvider;

public final class ProfileProviderFactory implements Factory<ExpenseListContract<StateUpdate>> {
  /**
   * Kept for every call; this class uses only its provideMainFeed method.
   */
  public final MainActivityModule module;

  public final Provider<OneTapKit> repositoryProvider;

  public final Provider<ResourceProvider> configProvider;

  /**
   * Supplies the CurrencyFormatter, passed third, between config and client.
   */
  public final Provider<CurrencyFormatter> sourceProvider;

  public final Provider<AnalyticsEvents> clientProvider;

  public final Provider<ExceptionMapper> storeProvider;

  public final Provider<UserStore> analyticsProvider;

  public final Provider<NetworkClient> authProvider;

  /**
   * Yields the BillingController, which is passed last.
   */
  public final Provider<BillingController> profileProvider;

  public ProfileProviderFactory(
      MainActivityModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ResourceProvider> configProvider,
      Provider<CurrencyFormatter> sourceProvider,
      Provider<AnalyticsEvents> clientProvider,
      Provider<ExceptionMapper> storeProvider,
      Provider<UserStore> analyticsProvider,
      Provider<NetworkClient> authProvider,
      Provider<BillingController> profileProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.authProvider = authProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public ExpenseListContract<StateUpdate> get() {
    // The eight providers are read left to right, and an exception from any one stops the call
    // before provideMainFeed runs.
    return Preconditions.checkNotNull(
        module.provideMainFeed(repositoryProvider.get(), configProvider.get(), sourceProvider.get(), clientProvider.get(), storeProvider.get(), analyticsProvider.get(), authProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static ProfileProviderFactory create(
      MainActivityModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ResourceProvider> configProvider,
      Provider<CurrencyFormatter> sourceProvider,
      Provider<AnalyticsEvents> clientProvider,
      Provider<ExceptionMapper> storeProvider,
      Provider<UserStore> analyticsProvider,
      Provider<NetworkClient> authProvider,
      Provider<BillingController> profileProvider) {
    return new ProfileProviderFactory(module, repositoryProvider, configProvider, sourceProvider, clientProvider, storeProvider, analyticsProvider, authProvider, profileProvider);
  }
}
