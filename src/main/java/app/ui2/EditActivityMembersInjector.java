/*
 * Static setters that each assign one dependency to an EditActivity field, so their call order
 * does not matter. Going by the code, injectSettings stores the navigator and injectRouter the
 * analytics; the presenter arrives as a dagger Lazy and is built only on its first get.
 */
package app.ui2;

import dagger.Lazy;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;
import app.presenter.FilterPresenter;

import io.onetap.app.tax.activity.EditActivity;

public final class EditActivityMembersInjector {

  public EditActivityMembersInjector() {
  }

  public static void injectSettings(EditActivity instance, IntentNavigator editTracker) {
    instance.editTracker = editTracker;
  }

  public static void injectPresenter(EditActivity instance, Lazy<FilterPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(EditActivity instance, AnalyticsEvents analytics) {
    instance.analytics = analytics;
  }
}
