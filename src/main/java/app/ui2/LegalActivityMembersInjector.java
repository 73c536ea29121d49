package app.ui2;

import app.di.Injector;
import app.di.PresenterProvider;

import app.presenter.ToggleListPresenter;

import io.onetap.app.tax.activity.LegalActivity;

public final class LegalActivityMembersInjector implements Injector<LegalActivity> {

  public LegalActivityMembersInjector() {
  }

  /**
   * Writes the provider straight into the activity's field, replacing any earlier value.
   */
  public static void injectLegalActivity(LegalActivity instance, PresenterProvider<ToggleListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
