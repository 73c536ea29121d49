/*
 * Assigns a Lazy ItemListPresenter to an InvitationActivity, so the presenter is created only on
 * the first get call.
 */
package app.ui2;

import dagger.Lazy;

import app.presenter.ItemListPresenter;

import io.onetap.app.tax.activity.InvitationActivity;

public final class InvitationActivityMembersInjector {

  public InvitationActivityMembersInjector() {
  }

  public static void injectPresenter(InvitationActivity instance, Lazy<ItemListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
