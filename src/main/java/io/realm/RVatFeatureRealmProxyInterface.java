/*
 * Getter and setter pairs for a nullable Boolean VAT-registered flag and a string field state.
 */
package io.realm;

public interface RVatFeatureRealmProxyInterface {
    public Boolean realmGet$vat_registered_enabled();
    public void realmSet$vat_registered_enabled(Boolean value);
    public String realmGet$field_state();
    public void realmSet$field_state(String value);
}
