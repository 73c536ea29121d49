package app.di;

import app.analytics.AnalyticsEvents;
import app.dialog.Action;
import app.errors.ExceptionMapper;
import app.invoice.AuthPresenter;
import app.realm.tasks.SessionManager;

import ca.b_2;
import ca.d_2;
import ue.a_2;

/**
 * Supplies the profession presenter from session, analytics and error-mapper providers.
 */
public final class ProfessionScreenFactory implements b_2<AuthPresenter<Action>> {
  public final ProfessionModule module;

  public final a_2<SessionManager> sessionProvider;

  public final a_2<AnalyticsEvents> taxServiceProvider;

  public final a_2<ExceptionMapper> errorHandlerProvider;

  public ProfessionScreenFactory(ProfessionModule module, a_2<SessionManager> sessionProvider,
      a_2<AnalyticsEvents> taxServiceProvider,
      a_2<ExceptionMapper> errorHandlerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.taxServiceProvider = taxServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Resolves all three providers on every call, left to right, so each presenter gets the
   * providers' current results.
   */
  @Override
  public AuthPresenter<Action> get() {
    return d_2.c(module.provideScreen(sessionProvider.get(), taxServiceProvider.get(), errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfessionScreenFactory create(ProfessionModule module,
      a_2<SessionManager> sessionProvider, a_2<AnalyticsEvents> taxServiceProvider,
      a_2<ExceptionMapper> errorHandlerProvider) {
    return new ProfessionScreenFactory(module, sessionProvider, taxServiceProvider, errorHandlerProvider);
  }
}
