package app.di;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.invoice.OnboardingPresenter;
import app.network.NetworkClient;
import app.realm.tasks.SessionManager;
import app.resources.ResourceProvider;
import app.tax.viewstate.ViewStateTransform;
import app.ui.CurrencyFormatter;
import app.prefs.UserStore;

import ca.b_2;
import ca.d_2;
import ue.a_2;

/**
 * Supplies the recents presenter. The currency formatter comes from its own provider and so
 * reflects how that binding is built.
 */
public final class RecentsScreenFactory implements b_2<OnboardingPresenter<ViewStateTransform>> {
  public final RecentsModule module;

  public final a_2<SessionManager> sessionProvider;

  public final a_2<ResourceProvider> storageProvider;

  public final a_2<CurrencyFormatter> formatterProvider;

  public final a_2<AnalyticsEvents> taxServiceProvider;

  public final a_2<ExceptionMapper> errorHandlerProvider;

  public final a_2<UserStore> environmentProvider;

  public final a_2<NetworkClient> preferencesProvider;

  /**
   * The seven provider types all differ, so a misordered argument fails to compile.
   */
  public RecentsScreenFactory(RecentsModule module, a_2<SessionManager> sessionProvider,
      a_2<ResourceProvider> storageProvider, a_2<CurrencyFormatter> formatterProvider,
      a_2<AnalyticsEvents> taxServiceProvider,
      a_2<ExceptionMapper> errorHandlerProvider, a_2<UserStore> environmentProvider,
      a_2<NetworkClient> preferencesProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.formatterProvider = formatterProvider;
    this.taxServiceProvider = taxServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.environmentProvider = environmentProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resolves all seven providers on every call, left to right, and builds a new presenter from
   * their current results.
   */
  @Override
  public OnboardingPresenter<ViewStateTransform> get() {
    return d_2.c(module.provideScreen(sessionProvider.get(), storageProvider.get(), formatterProvider.get(), taxServiceProvider.get(), errorHandlerProvider.get(), environmentProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecentsScreenFactory create(RecentsModule module,
      a_2<SessionManager> sessionProvider, a_2<ResourceProvider> storageProvider,
      a_2<CurrencyFormatter> formatterProvider,
      a_2<AnalyticsEvents> taxServiceProvider,
      a_2<ExceptionMapper> errorHandlerProvider, a_2<UserStore> environmentProvider,
      a_2<NetworkClient> preferencesProvider) {
    return new RecentsScreenFactory(module, sessionProvider, storageProvider, formatterProvider, taxServiceProvider, errorHandlerProvider, environmentProvider, preferencesProvider);
  }
}
