package app.di;

import app.analytics.AnalyticsEvents;
import app.billing.BillingController;
import app.errors.ExceptionMapper;
import app.expenses.update.StateUpdate;
import app.invoice.ExpenseListContract;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;
import app.ui.CurrencyFormatter;

import io.onetap.app.tax.activity.MainActivity;

import app.network.NetworkClient;

import app.resources.ResourceProvider;

/**
 * Holds the MainActivity it was built with; provideMainFeed does not read it.
 */
public class MainActivityModule {
  public MainActivity activity;

  public MainActivityModule(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Builds a new presenter.HomePresenter per call, passing all eight dependencies straight through. The names
   * client, store and analytics hold AnalyticsEvents, ExceptionMapper and UserStore.
   */
  public ExpenseListContract<StateUpdate> provideMainFeed(
          OneTapKit repository,
          ResourceProvider config,
          CurrencyFormatter source,
          AnalyticsEvents client,
          ExceptionMapper store, UserStore analytics, NetworkClient auth, BillingController profile) {
    return new presenter.HomePresenter(repository, config, source,client,store,analytics,auth,profile);
  }
}
