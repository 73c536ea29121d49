package app.di;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.errors.ExceptionMapper;
import app.invoice.SignInContract;
import app.logging.AnalyticsLogger;
import app.navigation2.DeepLinkParser;
import app.realm.tasks.SessionManager;
import app.resources.ResourceProvider;
import app.tax.state.StateAction;
import app.prefs.UserStore;

import ca.b_2;
import ca.d_2;
import ue.a_2;

/**
 * Assembles the sign-in presenter from eight providers plus the module, which also supplies the
 * activity itself.
 */
public final class OnboardingScreenFactory implements b_2<SignInContract<StateAction>> {
  public final OnboardingModule module;

  public final a_2<SessionManager> sessionProvider;

  public final a_2<AnalyticsEvents> taxServiceProvider;

  public final a_2<AnalyticsLogger> helperProvider;

  public final a_2<IntercomManager> intercomProvider;

  public final a_2<DeepLinkParser> repositoryProvider;

  public final a_2<ExceptionMapper> errorHandlerProvider;

  public final a_2<ResourceProvider> storageProvider;

  public final a_2<UserStore> environmentProvider;

  /**
   * All nine argument types differ, so a misordered argument fails to compile instead of silently
   * wiring the wrong dependency.
   */
  public OnboardingScreenFactory(OnboardingModule module, a_2<SessionManager> sessionProvider,
      a_2<AnalyticsEvents> taxServiceProvider, a_2<AnalyticsLogger> helperProvider,
      a_2<IntercomManager> intercomProvider, a_2<DeepLinkParser> repositoryProvider,
      a_2<ExceptionMapper> errorHandlerProvider,
      a_2<ResourceProvider> storageProvider, a_2<UserStore> environmentProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.taxServiceProvider = taxServiceProvider;
    this.helperProvider = helperProvider;
    this.intercomProvider = intercomProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.storageProvider = storageProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Every provider is resolved on each call, left to right, so each presenter gets whatever those
   * providers return at that moment.
   */
  @Override
  public SignInContract<StateAction> get() {
    return d_2.c(module.provideScreen(sessionProvider.get(), taxServiceProvider.get(), helperProvider.get(), intercomProvider.get(), repositoryProvider.get(), errorHandlerProvider.get(), storageProvider.get(), environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingScreenFactory create(OnboardingModule module,
      a_2<SessionManager> sessionProvider, a_2<AnalyticsEvents> taxServiceProvider,
      a_2<AnalyticsLogger> helperProvider, a_2<IntercomManager> intercomProvider,
      a_2<DeepLinkParser> repositoryProvider,
      a_2<ExceptionMapper> errorHandlerProvider,
      a_2<ResourceProvider> storageProvider, a_2<UserStore> environmentProvider) {
    return new OnboardingScreenFactory(module, sessionProvider, taxServiceProvider, helperProvider, intercomProvider, repositoryProvider, errorHandlerProvider, storageProvider, environmentProvider);
  }
}
