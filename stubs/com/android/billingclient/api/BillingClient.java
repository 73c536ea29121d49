package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import n1.a_2;
import n1.c;
import n1.d_2;
import n1.e_2;

/**
 * Stand-in for Play Billing's BillingClient (4.x API). Google Play is not here: the client answers
 * from StandInStore, which is unpaid unless a test's own call sets a purchase, so queryPurchases is
 * empty and a purchase flow ends with "user cancelled". As in Play Billing, the answers arrive
 * later on the main thread. The callers use the short names c = isReady, b = endConnection, and on
 * the builder b = enablePendingPurchases, a = build.
 */
public class BillingClient {

    private final e_2 purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(e_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean c() {
        return ready;
    }

    public void b() {
        ready = false;
    }

    public void startConnection(final c listener) {
        main.post(() -> {
            ready = true;
            listener.a(new BillingResult(BillingResult.OK));
        });
    }

    /** Lists the asked products that the store knows; an unknown one is left out, as Play does. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> found = StandInStore.products(params.skus);
        main.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResult.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, d_2 params) {
        final Purchase purchase = StandInStore.takeNextPurchase(params.getSkuDetails().f());
        main.post(() -> {
            if (purchase != null) {
                purchasesListener.a(new BillingResult(BillingResult.OK), Collections.singletonList(purchase));
            } else {
                purchasesListener.a(new BillingResult(BillingResult.USER_CANCELED), Collections.<Purchase>emptyList());
            }
        });
        return new BillingResult(BillingResult.OK);
    }

    /** All purchases held are listed whatever the type: the app sells subscriptions only. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(StandInStore.owned());
    }

    public void acknowledgePurchase(a_2 params, final AcknowledgePurchaseResponseListener listener) {
        final int code = StandInStore.owns(params.getPurchaseToken()) ? BillingResult.OK : BillingResult.ITEM_NOT_OWNED;
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    public static class Builder {
        private e_2 listener;

        public Builder setListener(e_2 listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases need no switch here. */
        public Builder b() {
            return this;
        }

        public BillingClient a() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
