package n1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener, under the short name its caller
 * (BillingController) uses; a = onPurchasesUpdated.
 */
public interface e_2 {
    void a(BillingResult result, List<Purchase> purchases);
}
