package app.ui2;

import app.di.Injector;
import app.di.PresenterProvider;

import app.presenter.ItemListPresenter;

import io.onetap.app.tax.activity.InvitationActivity;

public final class InvitationActivityMembersInjector implements Injector<InvitationActivity> {

  public InvitationActivityMembersInjector() {
  }

  /**
   * Writes the provider straight into the activity's field, replacing any earlier value.
   */
  public static void injectPresenter(InvitationActivity instance, PresenterProvider<ItemListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
