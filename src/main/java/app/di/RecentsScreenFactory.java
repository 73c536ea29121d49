/*
 * Wraps a RecentsModule and seven providers as a Factory of the recents presenter. get reads each
 * provider, passes the values to provideScreen and throws a NullPointerException if the presenter
 * is null.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.invoice.OnboardingPresenter;
import app.network.NetworkClient;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.tax.viewstate.ViewStateTransform;
import app.ui.CurrencyFormatter;
import app.prefs.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentsScreenFactory implements Factory<OnboardingPresenter<ViewStateTransform>> {
  public final RecentsModule module;

  public final Provider<OneTapKit> sessionProvider;

  public final Provider<ResourceProvider> storageProvider;

  public final Provider<CurrencyFormatter> formatterProvider;

  public final Provider<AnalyticsEvents> taxServiceProvider;

  public final Provider<ExceptionMapper> errorHandlerProvider;

  public final Provider<UserStore> environmentProvider;

  /**
   * Supplies the NetworkClient that provideScreen takes as its last parameter, named
   * appPreferences there.
   */
  public final Provider<NetworkClient> preferencesProvider;

  /**
   * Only stores the module and the seven providers; nothing is read or built at construction.
   */
  public RecentsScreenFactory(RecentsModule module, Provider<OneTapKit> sessionProvider,
      Provider<ResourceProvider> storageProvider, Provider<CurrencyFormatter> formatterProvider,
      Provider<AnalyticsEvents> taxServiceProvider,
      Provider<ExceptionMapper> errorHandlerProvider, Provider<UserStore> environmentProvider,
      Provider<NetworkClient> preferencesProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.formatterProvider = formatterProvider;
    this.taxServiceProvider = taxServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.environmentProvider = environmentProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OnboardingPresenter<ViewStateTransform> get() {
    // Each get reads every provider once in provideScreen's parameter order: session, storage,
    // formatter, analytics, error mapper, user store, then network client. A new presenter is
    // built each time, and only that presenter is null-checked.
    return Preconditions.checkNotNull(module.provideScreen(sessionProvider.get(), storageProvider.get(), formatterProvider.get(), taxServiceProvider.get(), errorHandlerProvider.get(), environmentProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that takes the same parameters in the same order.
   */
  public static RecentsScreenFactory create(RecentsModule module,
      Provider<OneTapKit> sessionProvider, Provider<ResourceProvider> storageProvider,
      Provider<CurrencyFormatter> formatterProvider,
      Provider<AnalyticsEvents> taxServiceProvider,
      Provider<ExceptionMapper> errorHandlerProvider, Provider<UserStore> environmentProvider,
      Provider<NetworkClient> preferencesProvider) {
    return new RecentsScreenFactory(module, sessionProvider, storageProvider, formatterProvider, taxServiceProvider, errorHandlerProvider, environmentProvider, preferencesProvider);
  }
}
