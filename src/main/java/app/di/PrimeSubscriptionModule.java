/*
 * Builds the Prime subscription screen's presenter as a PrimeSubscriptionPresenter over PrimeModel
 * from its five inputs. The held activity is not passed to it.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.billing.BillingController;
import app.errors.ExceptionMapper;
import app.invoice.PrimeSubscriptionPresenter;
import app.invoice.SubscriptionPresenter;
import app.prime.PrimeModel;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;

import io.onetap.app.tax.activity.PrimeSubscriptionActivity;

public class PrimeSubscriptionModule {
  public PrimeSubscriptionActivity activity;

  public PrimeSubscriptionModule(PrimeSubscriptionActivity activity) {
    this.activity = activity;
  }

  public SubscriptionPresenter<PrimeModel> provideScreen(BillingController service,
      OneTapKit sessionProvider,
      ExceptionMapper errorProvider,
      ResourceProvider storage,
      AnalyticsEvents taxService) {
    // Argument order differs from some other presenters: the billing controller comes first, then
    // session, error mapper, storage and analytics.
    return new PrimeSubscriptionPresenter(service, sessionProvider, errorProvider,
        storage, taxService);
  }
}
