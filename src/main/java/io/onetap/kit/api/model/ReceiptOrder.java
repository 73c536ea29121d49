/*
 * Maps receipt sort orders to their API strings; toString yields the string and fromValue turns it
 * back into a constant.
 */
package io.onetap.kit.api.model;

public enum ReceiptOrder {
    DATE("date"),
    CREATED_AT("created_at");

    public String apiValue;
    ReceiptOrder(String apiValue) {
        this.apiValue = apiValue;
    }

    /**
     * Unknown strings give null; a null argument throws NullPointerException from the string
     * switch.
     */
    public static ReceiptOrder fromValue(String apiValue) {
        switch (apiValue) {
            case "date":
                return DATE;
            case "created_at":
                return CREATED_AT;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return this.apiValue;
    }
}
