/*
 * Builds the settings screen's presenter as a TaxSummaryPresenter over ViewUpdate from the
 * session, resources, Intercom manager, analytics, error mapper and user store. The held fragment
 * is not passed to it.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.dialog.ViewUpdate;
import app.errors.ExceptionMapper;
import app.invoice.DashboardPresenter;
import app.invoice.TaxSummaryPresenter;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.prefs.UserStore;

import io.onetap.app.tax.fragment.main.SettingsFragment;

public class SettingsModule {
  public SettingsFragment fragment;

  public SettingsModule(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  public DashboardPresenter<ViewUpdate> provideScreen(OneTapKit sessionProvider,
      ResourceProvider storage, IntercomManager intercomServiceProvider, AnalyticsEvents taxService,
      ExceptionMapper errorProvider, UserStore environment) {
    // Arguments reach TaxSummaryPresenter in the order they were received, and each call builds a
    // new presenter.
    return new TaxSummaryPresenter(sessionProvider, storage,
        intercomServiceProvider, taxService, errorProvider, environment);
  }
}
