package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult: the response code of a call (0 OK, 1 user cancelled,
 * 3 billing unavailable, 4 item unavailable, 8 item not owned). a = getResponseCode, the short name
 * its callers use.
 */
public class BillingResult {

    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int a() {
        return responseCode;
    }
}
