/*
 * Keeps the MainActivity it was built for and assembles a HomePresenter from five collaborators,
 * returned as a SectionContract over Transition.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.invoice.HomePresenter;
import app.invoice.SectionContract;
import app.navigation.Transition;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;

import io.onetap.app.tax.activity.MainActivity;

import app.network.NetworkClient;

public class MainActivityFeedModule {
  public MainActivity activity;

  public MainActivityFeedModule(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * The parameter names do not match their types: client is AnalyticsEvents, store is
   * ExceptionMapper, analytics is UserStore and auth is NetworkClient. Each is passed on in that
   * order.
   */
  public SectionContract<Transition> provideMainFeedState(
          OneTapKit repository,
          AnalyticsEvents client,
          ExceptionMapper store, UserStore analytics, NetworkClient auth) {
    return new HomePresenter(repository,client,store,analytics,auth);
  }
}
