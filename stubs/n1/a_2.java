package n1;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseParams, under the short name its caller
 * (BillingController) uses: the token of the purchase to acknowledge.
 */
public class a_2 {

    private final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 build() {
            return new a_2(purchaseToken);
        }
    }
}
