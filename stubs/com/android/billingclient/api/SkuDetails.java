package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's SkuDetails: one product as the store describes it, read from the
 * store's JSON. The callers use the short member names: a = introductoryPrice (empty when the
 * product has none), c = price, d = priceAmountMicros, e = priceCurrencyCode, f = sku,
 * g = subscriptionPeriod.
 */
public class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public String a() {
        return json.optString("introductoryPrice");
    }

    public String c() {
        return json.optString("price");
    }

    public long d() {
        return json.optLong("price_amount_micros");
    }

    public String e() {
        return json.optString("price_currency_code");
    }

    public String f() {
        return json.optString("productId");
    }

    public String g() {
        return json.optString("subscriptionPeriod");
    }
}
