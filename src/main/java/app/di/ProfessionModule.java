/*
 * Builds the profession screen's presenter as a ProfessionPresenter over Action from the session,
 * analytics and error mapper. The held activity is not used.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.dialog.Action;
import app.errors.ExceptionMapper;
import app.invoice.AuthPresenter;
import app.invoice.ProfessionPresenter;
import app.realm.tasks.OneTapKit;

import io.onetap.app.tax.activity.ProfessionActivity;

public class ProfessionModule {
  public ProfessionActivity activity;

  public ProfessionModule(ProfessionActivity activity) {
    this.activity = activity;
  }

  public AuthPresenter<Action> provideScreen(OneTapKit sessionProvider,
      AnalyticsEvents taxService, ExceptionMapper errorProvider) {
    // Each call builds a new presenter from the three arguments, in the order they are passed in.
    return new ProfessionPresenter(sessionProvider, taxService, errorProvider);
  }
}
