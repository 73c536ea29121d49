package app.ui2;

import app.di.Injector;
import app.di.PresenterProvider;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;
import app.presenter.MainPresenter;

import io.onetap.app.tax.activity.MainActivity;

public final class MainActivityMembersInjector implements Injector<MainActivity> {

  public MainActivityMembersInjector() {
  }

  /**
   * Method names do not follow the fields: this fills cameraPresenter, and injectRouter fills
   * analytics.
   */
  public static void injectSettings(MainActivity instance, IntentNavigator cameraPresenter) {
    instance.cameraPresenter = cameraPresenter;
  }

  /**
   * Sets the provider the activity gets its presenter from.
   */
  public static void injectPresenter(MainActivity instance, PresenterProvider<MainPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(MainActivity instance, AnalyticsEvents analytics) {
    instance.analytics = analytics;
  }
}
