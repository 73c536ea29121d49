/*
 * Builds the recents screen's presenter as an ExpensesPresenter over ViewStateTransform from seven
 * inputs, including the currency formatter and network client. The held fragment is not passed to
 * it.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.invoice.ExpensesPresenter;
import app.invoice.OnboardingPresenter;
import app.network.NetworkClient;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.tax.viewstate.ViewStateTransform;
import app.ui.CurrencyFormatter;
import app.prefs.UserStore;

import io.onetap.app.tax.fragment.main.RecentsFragment;

public class RecentsModule {
  public RecentsFragment fragment;

  public RecentsModule(RecentsFragment fragment) {
    this.fragment = fragment;
  }

  public OnboardingPresenter<ViewStateTransform> provideScreen(OneTapKit sessionProvider,
      ResourceProvider storage, CurrencyFormatter formatter, AnalyticsEvents taxService,
      ExceptionMapper errorProvider, UserStore environment, NetworkClient appPreferences) {
    // Arguments reach ExpensesPresenter in the order they were received, and each call builds a
    // new presenter.
    return new ExpensesPresenter(sessionProvider, storage, formatter, taxService,
        errorProvider, environment, appPreferences);
  }
}
