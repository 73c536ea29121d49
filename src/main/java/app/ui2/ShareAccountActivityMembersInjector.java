package app.ui2;

import app.di.Injector;
import app.di.PresenterProvider;

import app.navigation2.IntentNavigator;
import app.presenter.ListPresenter;

import io.onetap.app.tax.activity.ShareAccountActivity;

public final class ShareAccountActivityMembersInjector implements Injector<ShareAccountActivity> {

  public ShareAccountActivityMembersInjector() {
  }

  /**
   * Despite its name, this fills emailSender with an IntentNavigator.
   */
  public static void injectSettings(ShareAccountActivity instance, IntentNavigator emailSender) {
    instance.emailSender = emailSender;
  }

  /**
   * Sets the provider the activity gets its presenter from.
   */
  public static void injectPresenter(ShareAccountActivity instance, PresenterProvider<ListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
