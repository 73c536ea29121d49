/*
 * Wraps an OnboardingModule and eight providers as a Factory of the sign-in presenter. get reads
 * every provider, hands the values to provideScreen and throws a NullPointerException if the
 * result is null.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.errors.ExceptionMapper;
import app.invoice.SignInContract;
import app.tracking.AnalyticsLogger;
import app.navigation2.DeepLinkParser;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.tax.state.StateAction;
import app.prefs.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingScreenFactory implements Factory<SignInContract<StateAction>> {
  public final OnboardingModule module;

  /**
   * One provider for each parameter of OnboardingModule.provideScreen; none of them is read until
   * get runs.
   */
  public final Provider<OneTapKit> sessionProvider;

  public final Provider<AnalyticsEvents> taxServiceProvider;

  public final Provider<AnalyticsLogger> helperProvider;

  public final Provider<IntercomManager> intercomProvider;

  public final Provider<DeepLinkParser> repositoryProvider;

  public final Provider<ExceptionMapper> errorHandlerProvider;

  public final Provider<ResourceProvider> storageProvider;

  public final Provider<UserStore> environmentProvider;

  /**
   * Only stores the module and the providers, so nothing is built when the factory is constructed.
   */
  public OnboardingScreenFactory(OnboardingModule module, Provider<OneTapKit> sessionProvider,
      Provider<AnalyticsEvents> taxServiceProvider, Provider<AnalyticsLogger> helperProvider,
      Provider<IntercomManager> intercomProvider, Provider<DeepLinkParser> repositoryProvider,
      Provider<ExceptionMapper> errorHandlerProvider,
      Provider<ResourceProvider> storageProvider, Provider<UserStore> environmentProvider) {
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

  @Override
  public SignInContract<StateAction> get() {
    // Each get reads every provider once in provideScreen's parameter order, so a new presenter is
    // built per call; checkNotNull guards only the returned presenter, not the eight arguments
    // passed in.
    return Preconditions.checkNotNull(module.provideScreen(sessionProvider.get(), taxServiceProvider.get(), helperProvider.get(), intercomProvider.get(), repositoryProvider.get(), errorHandlerProvider.get(), storageProvider.get(), environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that takes the same parameters in the same order.
   */
  public static OnboardingScreenFactory create(OnboardingModule module,
      Provider<OneTapKit> sessionProvider, Provider<AnalyticsEvents> taxServiceProvider,
      Provider<AnalyticsLogger> helperProvider, Provider<IntercomManager> intercomProvider,
      Provider<DeepLinkParser> repositoryProvider,
      Provider<ExceptionMapper> errorHandlerProvider,
      Provider<ResourceProvider> storageProvider, Provider<UserStore> environmentProvider) {
    return new OnboardingScreenFactory(module, sessionProvider, taxServiceProvider, helperProvider, intercomProvider, repositoryProvider, errorHandlerProvider, storageProvider, environmentProvider);
  }
}
