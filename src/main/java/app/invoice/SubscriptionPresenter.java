/*
 * Declares subscription operations, each returning an RxJava 2 Observable of VS view states.
 * purchase takes a Play Billing SkuDetails, selectPlan an int index, and loadSubscriptionByName a
 * product id.
 */
package app.invoice;

import app.camera.options.ViewState;

import com.android.billingclient.api.SkuDetails;

public interface SubscriptionPresenter<VS extends ViewState> {

    io.reactivex.Observable<VS> getSubscriptions();

    io.reactivex.Observable<VS> restorePurchases();

    io.reactivex.Observable<VS> selectPlan(int index);

    io.reactivex.Observable<VS> purchase(SkuDetails details);

    io.reactivex.Observable<VS> loadSubscriptionByName(String productId);

    io.reactivex.Observable<VS> dismissError();
}
