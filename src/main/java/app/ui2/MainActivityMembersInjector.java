/*
 * Static setters that each assign one dependency to a MainActivity field, with no order between
 * them. injectSettings stores the IntentNavigator and injectRouter the analytics, and the
 * presenter arrives wrapped in a Lazy, so it is built on its first get.
 */
package app.ui2;

import dagger.Lazy;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;
import presenters.MainPresenter;

import io.onetap.app.tax.activity.MainActivity;

public final class MainActivityMembersInjector {

  public MainActivityMembersInjector() {
  }

  public static void injectSettings(MainActivity instance, IntentNavigator cameraPresenter) {
    instance.cameraPresenter = cameraPresenter;
  }

  public static void injectPresenter(MainActivity instance, Lazy<MainPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(MainActivity instance, AnalyticsEvents analytics) {
    instance.analytics = analytics;
  }
}
