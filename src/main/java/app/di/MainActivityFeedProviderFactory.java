/*
 * Bridges MainActivityFeedModule into the Factory interface for SectionContract over Transition.
 * The constructor stores the module and five providers. Each get pulls one value from every
 * provider, passes them by position to provideMainFeedState and rejects a null result. Nothing is
 * cached here, so the presenter is rebuilt on every call.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.invoice.SectionContract;
import app.navigation.Transition;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.network.NetworkClient;

public final class MainActivityFeedProviderFactory implements Factory<SectionContract<Transition>> {
  public final MainActivityFeedModule module;

  public final Provider<OneTapKit> repositoryProvider;

  public final Provider<AnalyticsEvents> clientProvider;

  /**
   * Field names follow the module's parameter names, not the types: storeProvider supplies
   * ExceptionMapper, analyticsProvider supplies UserStore and authProvider supplies NetworkClient.
   */
  public final Provider<ExceptionMapper> storeProvider;

  public final Provider<UserStore> analyticsProvider;

  public final Provider<NetworkClient> authProvider;

  public MainActivityFeedProviderFactory(
      MainActivityFeedModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<AnalyticsEvents> clientProvider,
      Provider<ExceptionMapper> storeProvider,
      Provider<UserStore> analyticsProvider,
      Provider<NetworkClient> authProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SectionContract<Transition> get() {
    // The providers are read left to right, and an exception from any of them aborts the call
    // before the module runs. A null from the module throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideMainFeedState(repositoryProvider.get(), clientProvider.get(), storeProvider.get(), analyticsProvider.get(), authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityFeedProviderFactory create(
      MainActivityFeedModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<AnalyticsEvents> clientProvider,
      Provider<ExceptionMapper> storeProvider,
      Provider<UserStore> analyticsProvider,
      Provider<NetworkClient> authProvider) {
    return new MainActivityFeedProviderFactory(module, repositoryProvider, clientProvider, storeProvider, analyticsProvider, authProvider);
  }
}
