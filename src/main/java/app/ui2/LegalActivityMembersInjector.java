/*
 * Assigns a Lazy ToggleListPresenter to a LegalActivity, deferring creation of the presenter until
 * its first get.
 */
package app.ui2;

import dagger.Lazy;

import app.presenter.ToggleListPresenter;

import io.onetap.app.tax.activity.LegalActivity;

public final class LegalActivityMembersInjector {

  public LegalActivityMembersInjector() {
  }

  public static void injectLegalActivity(LegalActivity instance, Lazy<ToggleListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
