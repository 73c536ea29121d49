/*
 * Declares accessors only; an implementing class decides how each value is stored and read back.
 */
package io.realm;

/**
 * Three String accessor pairs, matching RExpenseCategoryRealmProxy's columns.
 */
public interface x_2 {
    public String realmGet$period_key();
    public void realmSet$period_key(String value);
    public String realmGet$category_slug();
    public void realmSet$category_slug(String value);
    /**
     * The total is typed as a String, so callers must parse it before doing arithmetic.
     */
    public String realmGet$expenses_total();
    public void realmSet$expenses_total(String value);
}
