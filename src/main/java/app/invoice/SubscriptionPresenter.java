package app.invoice;

import app.camera.options.ViewState;

import com.android.billingclient.api.SkuDetails;

/**
 * Each action returns a stream of VS view states. purchase takes Play Billing SkuDetails.
 */
public interface SubscriptionPresenter<VS extends ViewState> {

    sd.c<VS> getSubscriptions();

    sd.c<VS> restorePurchases();

    sd.c<VS> selectPeriod(int month);

    sd.c<VS> purchase(SkuDetails details);

    sd.c<VS> loadSubscription(String uid);

    sd.c<VS> dismissError();
}
