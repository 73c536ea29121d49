/*
 * Declares getter and setter pairs, named realmGet$ and realmSet$, for two nullable Boolean
 * fields.
 */
package io.realm;

public interface RHomeScreenFeatureRealmProxyInterface {
    public Boolean realmGet$first_receipt_popup_enabled();
    public void realmSet$first_receipt_popup_enabled(Boolean value);
    public Boolean realmGet$tax_tips_enabled();
    public void realmSet$tax_tips_enabled(Boolean value);
}
