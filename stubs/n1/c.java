package n1;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's BillingClientStateListener, under the short name its caller
 * (BillingController) uses; a = onBillingSetupFinished, b = onBillingServiceDisconnected.
 */
public interface c {
    void a(BillingResult result);

    void b();
}
