package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Play Billing stand-in, not of Play Billing: what the store knows, in place of Google
 * Play. It lists the app's subscription products (PRODUCTS, the SKUs that the server's Prime
 * packages name, with their prices) and is unpaid: no purchases, and a purchase flow ends as if the
 * user cancelled. Only a test's own call sets a purchase; tests share this
 * state within a JVM, so a test that sets any calls reset() when it is done.
 */
public final class StandInStore {

    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final Map<String, Purchase> nextPurchases = new LinkedHashMap<>();

    /** The store's listing: product id, period, price, price in micros (GBP). */
    private static final Object[][] PRODUCTS = {
            {"prime_monthly", "P1M", "£3.99", 3990000L},
            {"prime_yearly", "P1Y", "£35.99", 35990000L},
    };

    static {
        listProducts();
    }

    private StandInStore() {
    }

    private static void listProducts() {
        for (Object[] p : PRODUCTS) {
            try {
                addProduct(new SkuDetails(new JSONObject().put("productId", p[0]).put("type", "subs")
                        .put("subscriptionPeriod", p[1]).put("price", p[2]).put("price_amount_micros", p[3])
                        .put("price_currency_code", "GBP").toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A product the store lists, keyed by its "productId". */
    private static synchronized void addProduct(SkuDetails product) {
        products.put(product.f(), product);
    }

    /** The purchase that the next purchase flow for its product completes with. */
    public static synchronized void completeNextPurchaseWith(Purchase purchase) {
        for (String sku : purchase.e()) {
            nextPurchases.put(sku, purchase);
        }
    }

    /** A purchase the user already holds, as made on this device before (Play keeps it). */
    public static synchronized void addOwnedPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    public static synchronized void reset() {
        products.clear();
        owned.clear();
        nextPurchases.clear();
        listProducts();
    }

    static synchronized List<SkuDetails> products(List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            if (products.containsKey(sku)) {
                found.add(products.get(sku));
            }
        }
        return found;
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    static synchronized boolean owns(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.c().equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }

    /** Null when no test set a purchase for this product: the flow is then cancelled. */
    static synchronized Purchase takeNextPurchase(String sku) {
        Purchase purchase = nextPurchases.remove(sku);
        if (purchase != null) {
            owned.add(purchase);
        }
        return purchase;
    }
}
