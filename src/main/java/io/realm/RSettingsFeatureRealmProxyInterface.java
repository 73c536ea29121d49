/*
 * Declares getter and setter pairs for three boxed Boolean settings flags, so each flag can also
 * be null as well as true or false.
 */
package io.realm;

public interface RSettingsFeatureRealmProxyInterface {
    public Boolean realmGet$share_with_accountant_enabled();
    public void realmSet$share_with_accountant_enabled(Boolean value);
    public Boolean realmGet$income_tax_enabled();
    public void realmSet$income_tax_enabled(Boolean value);
    public Boolean realmGet$tax_app_available();
    public void realmSet$tax_app_available(Boolean value);
}
