/*
 * Lists getter and setter pairs for seven String fields of an address, uuid first, with the same
 * realmGet$ and realmSet$ names that AddressRealmProxy overrides and backs with its columns.
 */
package io.realm;

public interface AddressRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$line_1();
    public void realmSet$line_1(String value);
    public String realmGet$line_2();
    public void realmSet$line_2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$county();
    public void realmSet$county(String value);
    public String realmGet$postcode();
    public void realmSet$postcode(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
}
