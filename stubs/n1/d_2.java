package n1;

import com.android.billingclient.api.SkuDetails;

/**
 * Stand-in for Play Billing's BillingFlowParams, under the short names its caller
 * (BillingController) uses: b = newBuilder, Builder.b = setSkuDetails, Builder.a = build.
 */
public class d_2 {

    private final SkuDetails skuDetails;

    private d_2(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder b() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder b(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public d_2 a() {
            return new d_2(skuDetails);
        }
    }
}
