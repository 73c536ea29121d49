/*
 * Declares a getter and a setter for each of thirteen fields, all typed RTip: a realmGet$ method
 * that returns the linked tip and a realmSet$ method that takes one. The interface has no other
 * members.
 */
package io.realm;

import io.onetap.kit.realm.model.RTip;

public interface RTipsRealmProxyInterface {
    public RTip realmGet$tax_rate();
    public void realmSet$tax_rate(RTip value);
    /**
     * Nine of the pairs share the tax_categories_ prefix, from office through other. The remaining
     * four are tax_rate, receipt_saved, home_projected and home_current.
     */
    public RTip realmGet$tax_categories_office();
    public void realmSet$tax_categories_office(RTip value);
    public RTip realmGet$tax_categories_staff();
    public void realmSet$tax_categories_staff(RTip value);
    public RTip realmGet$tax_categories_travel();
    public void realmSet$tax_categories_travel(RTip value);
    public RTip realmGet$tax_categories_rent();
    public void realmSet$tax_categories_rent(RTip value);
    public RTip realmGet$tax_categories_repairs();
    public void realmSet$tax_categories_repairs(RTip value);
    public RTip realmGet$tax_categories_goods();
    public void realmSet$tax_categories_goods(RTip value);
    public RTip realmGet$tax_categories_legal();
    public void realmSet$tax_categories_legal(RTip value);
    public RTip realmGet$tax_categories_financial();
    public void realmSet$tax_categories_financial(RTip value);
    public RTip realmGet$tax_categories_other();
    public void realmSet$tax_categories_other(RTip value);
    public RTip realmGet$receipt_saved();
    public void realmSet$receipt_saved(RTip value);
    public RTip realmGet$home_projected();
    public void realmSet$home_projected(RTip value);
    public RTip realmGet$home_current();
    public void realmSet$home_current(RTip value);
}
