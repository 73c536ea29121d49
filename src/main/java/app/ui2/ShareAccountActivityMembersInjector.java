/*
 * Assigns dependencies to a ShareAccountActivity: an IntentNavigator goes into emailSender, and a
 * Lazy ListPresenter defers building the presenter until its first get.
 */
package app.ui2;

import dagger.Lazy;

import app.navigation2.IntentNavigator;
import app.presenter.ListPresenter;

import io.onetap.app.tax.activity.ShareAccountActivity;

public final class ShareAccountActivityMembersInjector {

  public ShareAccountActivityMembersInjector() {
  }

  public static void injectSettings(ShareAccountActivity instance, IntentNavigator emailSender) {
    instance.emailSender = emailSender;
  }

  public static void injectPresenter(ShareAccountActivity instance, Lazy<ListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
