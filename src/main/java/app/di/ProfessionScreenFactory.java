/*
 * Wraps a ProfessionModule and three providers as a Factory of the profession presenter, rejecting
 * a null result with a NullPointerException.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.dialog.Action;
import app.errors.ExceptionMapper;
import app.invoice.AuthPresenter;
import app.realm.tasks.OneTapKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfessionScreenFactory implements Factory<AuthPresenter<Action>> {
  public final ProfessionModule module;

  public final Provider<OneTapKit> sessionProvider;

  public final Provider<AnalyticsEvents> taxServiceProvider;

  public final Provider<ExceptionMapper> errorHandlerProvider;

  /**
   * Only stores the module and the providers; nothing is read until get runs.
   */
  public ProfessionScreenFactory(ProfessionModule module, Provider<OneTapKit> sessionProvider,
      Provider<AnalyticsEvents> taxServiceProvider,
      Provider<ExceptionMapper> errorHandlerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.taxServiceProvider = taxServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthPresenter<Action> get() {
    // Each get reads the session, analytics and error providers once, in that order, and builds a
    // new presenter; checkNotNull guards only the result, not these arguments.
    return Preconditions.checkNotNull(module.provideScreen(sessionProvider.get(), taxServiceProvider.get(), errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that takes the same parameters in the same order.
   */
  public static ProfessionScreenFactory create(ProfessionModule module,
      Provider<OneTapKit> sessionProvider, Provider<AnalyticsEvents> taxServiceProvider,
      Provider<ExceptionMapper> errorHandlerProvider) {
    return new ProfessionScreenFactory(module, sessionProvider, taxServiceProvider, errorHandlerProvider);
  }
}
