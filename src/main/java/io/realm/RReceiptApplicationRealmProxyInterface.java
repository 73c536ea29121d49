/*
 * Declares the read and write pairs an implementing class gives for each stored field, so other
 * code can reach every field through these realmGet$ and realmSet$ methods alone.
 */
package io.realm;

import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RHomeSummary;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSettings;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxSummary;
import io.onetap.kit.realm.model.RTips;

/**
 * Accessor pairs of a model. Each pair is named after a stored field, as with the field names in
 * RCategoryRealmProxy. Long values are boxed, so user_id and the subscriber count can be null.
 */
public interface RReceiptApplicationRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    /**
     * categories and _receipts are RealmList types, so each setter replaces a whole list in one
     * call rather than adding single elements.
     */
    public RealmList<RCategory> realmGet$categories();
    public void realmSet$categories(RealmList<RCategory> value);
    public RealmList<RReceipt> realmGet$_receipts();
    public void realmSet$_receipts(RealmList<RReceipt> value);
    /**
     * The pairs from accountant through tips each hold one linked model object instead of a list.
     */
    public RAccountant realmGet$accountant();
    public void realmSet$accountant(RAccountant value);
    public RSettings realmGet$settings();
    public void realmSet$settings(RSettings value);
    public RHomeSummary realmGet$home_summary();
    public void realmSet$home_summary(RHomeSummary value);
    public RFeatures realmGet$features();
    public void realmSet$features(RFeatures value);
    public RSubscriptionInfo realmGet$subscription_info();
    public void realmSet$subscription_info(RSubscriptionInfo value);
    public RTips realmGet$tips();
    public void realmSet$tips(RTips value);
    /**
     * Assigning a null result straight to a primitive long would throw NullPointerException, so
     * test for null first.
     */
    public Long realmGet$new_monthly_prime_subscribers();
    public void realmSet$new_monthly_prime_subscribers(Long value);
    public RTaxSummary realmGet$tax_summary();
    public void realmSet$tax_summary(RTaxSummary value);
}
