/*
 * Creates a DashboardPresenter over ViewUpdate through SettingsModule's provideScreen, fed from
 * six providers. The module and providers sit in final fields set once. Each get reads every
 * provider once, in field order, and forwards the values by position. A null return from the
 * module becomes a NullPointerException with the given message.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.errors.ExceptionMapper;
import app.invoice.DashboardPresenter;
import app.dialog.ViewUpdate;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.resources.ResourceProvider;

public final class ServiceProviderFactory implements Factory<DashboardPresenter<ViewUpdate>> {
  public final SettingsModule module;

  public final Provider<OneTapKit> repositoryProvider;

  public final Provider<ResourceProvider> configProvider;

  /**
   * Supplies the IntercomManager, passed third.
   */
  public final Provider<IntercomManager> sourceProvider;

  /**
   * Carries AnalyticsEvents; storeProvider carries ExceptionMapper and analyticsProvider carries
   * UserStore. These names follow the module's parameters, not the types.
   */
  public final Provider<AnalyticsEvents> sessionProvider;

  public final Provider<ExceptionMapper> storeProvider;

  public final Provider<UserStore> analyticsProvider;

  public ServiceProviderFactory(
      SettingsModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ResourceProvider> configProvider,
      Provider<IntercomManager> sourceProvider,
      Provider<AnalyticsEvents> sessionProvider,
      Provider<ExceptionMapper> storeProvider,
      Provider<UserStore> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DashboardPresenter<ViewUpdate> get() {
    // If a provider throws, the later providers are not read and provideScreen is never reached.
    return Preconditions.checkNotNull(
        module.provideScreen(repositoryProvider.get(), configProvider.get(), sourceProvider.get(), sessionProvider.get(), storeProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceProviderFactory create(
      SettingsModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ResourceProvider> configProvider,
      Provider<IntercomManager> sourceProvider,
      Provider<AnalyticsEvents> sessionProvider,
      Provider<ExceptionMapper> storeProvider,
      Provider<UserStore> analyticsProvider) {
    return new ServiceProviderFactory(module, repositoryProvider, configProvider, sourceProvider, sessionProvider, storeProvider, analyticsProvider);
  }
}
