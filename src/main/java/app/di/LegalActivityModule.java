/*
 * Keeps the LegalActivity it was constructed with and builds a LegalLinksPresenter from a
 * OneTapKit, a ResourceProvider and an AnalyticsEvents, returned as a TabContract typed on
 * app.dialog.Transform.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.invoice.LegalLinksPresenter;
import app.invoice.TabContract;
import app.realm.tasks.OneTapKit;

import io.onetap.app.tax.activity.LegalActivity;

import app.resources.ResourceProvider;

public class LegalActivityModule {
  public LegalActivity activity;

  public LegalActivityModule(LegalActivity activity) {
    this.activity = activity;
  }

  /**
   * Builds a new presenter on each call, passing the arguments in the order the constructor takes
   * them.
   */
  public TabContract<app.dialog.Transform> provideLegalState(
          OneTapKit repository,
          ResourceProvider config,
          AnalyticsEvents client) {
    return new LegalLinksPresenter(repository,config,client);
  }
}
