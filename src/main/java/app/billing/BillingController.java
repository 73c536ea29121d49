/*
 * Exposes the Play BillingClient as RxJava streams. The constructor builds billingSetup: a
 * connection attempt whose result code passes through checkSetupResult. It is replayed to the
 * latest event and starts on its first subscriber. getSkuDetails, getPurchases and purchase each
 * flatMap off billingSetup, so they share one connection attempt and run only after it emits 0.
 * Purchase outcomes come back through a(result, purchases) into purchaseUpdates, which purchase
 * returns; failures are also pushed to billingErrors, exposed by getErrors.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.onetap.app.tax.billing.BillingException;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import n1.e_2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public class BillingController implements e_2 {
    public final Activity activity;
    public BillingClient billingClient;
    public PublishSubject<Throwable> billingErrors = PublishSubject.create();
    public Observable<Integer> billingSetup;
    public PublishSubject<Purchase> purchaseUpdates = PublishSubject.create();

    public BillingController(Activity activity) {
        this.activity = activity;
        // replay(1).autoConnect() connects on the first subscription and hands later subscribers
        // the cached latest event instead of reconnecting; a cached error is replayed as well.
        this.billingSetup = createConnection()
                .doOnDispose(() -> endConnection())
                .flatMap(resultCode -> checkSetupResult(resultCode))
                .replay(1)
                .autoConnect();
    }

    /**
     * Only 0 passes through; any other code, e.g. -1 from a dropped connection, becomes a
     * BillingException reading "Error code: -1" that fails every dependent stream.
     */
    public static ObservableSource checkSetupResult(Integer resultCode) throws Exception {
        if (resultCode == 0) {
            return Observable.just(resultCode);
        }

        return Observable.error(new BillingException("Billing client error. Error code: " + resultCode, resultCode));
    }

    /**
     * The client is built on first use, with this object as its listener. startConnection is only
     * called when c() returns false; otherwise the emitter gets no event here.
     */
    private void connectBillingClient(final ObservableEmitter emitter) throws Exception {
        if (this.billingClient == null) {
            this.billingClient = BillingClient.newBuilder(this.activity).setListener(this).b().a();
        }
        if (!this.billingClient.c()) {
            this.billingClient.startConnection(new n1.c() {
                @Override
                public void a(BillingResult billingResult) {
                    // Success emits 0 without completing. A failing code goes to billingErrors
                    // rather than to the emitter, so the setup stream itself stays silent.
                    if (billingResult.a() == 0) {
                        emitter.onNext(0);
                    } else {
                        billingErrors.onNext(new BillingException("Billing setup failed. Error code: " + billingResult.a(), billingResult.a()));
                    }
                }

                @Override
                public void b() {
                    // Emits -1 and completes, which checkSetupResult turns into an error.
                    emitter.onNext(-1);
                    emitter.onComplete();
                }
            });
        }
    }

    public final Observable<Integer> createConnection() {
        return Observable.create(emitter -> connectBillingClient(emitter));
    }

    private void endConnection() throws Exception {
        BillingClient client = this.billingClient;
        // The client is released and nulled only when c() is true, so the next
        // connectBillingClient builds a fresh one.
        if (client != null && client.c()) {
            this.billingClient.b();
            this.billingClient = null;
        }
    }

    /**
     * setupResult is not read; the method runs as a flatMap step after setup succeeds.
     */
    private ObservableSource querySkuDetails(final String sku, final String type, Integer setupResult) throws Exception {
        return new Observable<SkuDetails>() {
            @Override
            public void subscribeActual(final Observer<? super SkuDetails> emitter) {
                List<String> skuList = new ArrayList<>();
                skuList.add(sku);
                // The query only runs when c() is true; otherwise the subscriber receives no
                // event.
                if (billingClient.c()) {
                    SkuDetailsParams params = SkuDetailsParams.c()
                            .setSkusList(skuList)
                            .setType(type)
                            .a();

                    billingClient.querySkuDetailsAsync(params,
                            (result, skuDetailsList) -> postSkuDetailsOnMain(emitter, result, skuDetailsList)
                    );
                }
            }

            private void postSkuDetailsOnMain(final Observer emitter, BillingResult result, final List skuDetailsList) {
                // The query callback is moved onto the activity's UI thread before anything is
                // emitted.
                activity.runOnUiThread(() -> {
                    emitFirstSkuDetails(emitter, skuDetailsList);
                });
            }

            private void emitFirstSkuDetails(Observer emitter, List skuDetailsList) {
                // Only the first entry of the returned list is emitted, then the stream completes;
                // the BillingResult is not consulted.
                emitter.onNext(skuDetailsList.get(0));
                emitter.onComplete();
            }
        };
    }

    private ObservableSource launchBillingFlow(SkuDetails skuDetails, Integer setupResult) throws Exception {
        n1.d_2 params = n1.d_2.b().b(skuDetails).a();
        this.billingClient.launchBillingFlow(this.activity, params);
        // The subscriber listens on whichever subject purchaseUpdates holds at this moment, and
        // a(result, purchases) later feeds it the outcome.
        return this.purchaseUpdates;
    }

    private ObservableSource querySubscriptions(Integer setupResult) throws Exception {
        // Only "subs" purchases are queried, and each one is emitted as a separate item.
        return Observable.fromIterable(this.billingClient.queryPurchases("subs").a());
    }

    public void acknowledgePurchase(n1.a_2 params) {
        this.billingClient.acknowledgePurchase(params,
                result -> ignoreBillingResult(result));
    }

    // The acknowledgement result is not handled.
    public static void ignoreBillingResult(BillingResult result) {
    }

    public PublishSubject<Throwable> getErrors() {
        return this.billingErrors;
    }

    public Observable<SkuDetails> getSkuDetails(final String type, final String sku) {
        return this.billingSetup.flatMap(setupResult -> querySkuDetails(sku, type, setupResult));
    }

    public Observable<Purchase> getPurchases() {
        return this.billingSetup.flatMap(setupResult -> querySubscriptions(setupResult));
    }

    public Observable<Purchase> purchase(final SkuDetails skuDetails) {
        return this.billingSetup.flatMap(setupResult -> launchBillingFlow(skuDetails, setupResult));
    }

    @Override
    public void a(BillingResult result, List<Purchase> purchases) {
        // A nonzero code or an empty purchase list counts as failure.
        if (result.a() != 0 || purchases.isEmpty()) {
            Throwable error = new BillingException("Purchase failed. Error code: " + result.a(), result.a());
            this.purchaseUpdates.onError(error);
            // The errored subject can no longer emit, so a fresh one replaces it for the next
            // purchase call, and the error is also sent to billingErrors.
            this.purchaseUpdates = PublishSubject.create();
            this.billingErrors.onNext(error);
            return;
        }
        // Only the first purchase in the list is delivered before completion.
        this.purchaseUpdates.onNext(purchases.get(0));
        this.purchaseUpdates.onComplete();
    }
}
