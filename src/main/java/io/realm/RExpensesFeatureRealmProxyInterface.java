/*
 * Declares a getter and setter pair for each of RExpensesFeature's four export columns, under the
 * same realmGet$ and realmSet$ names that RExpensesFeatureRealmProxy overrides.
 */
package io.realm;

/**
 * Accessors of RExpensesFeature's four export switches, each a nullable Boolean.
 */
public interface RExpensesFeatureRealmProxyInterface {
    /**
     * Each switch uses the Boolean wrapper, not boolean, so null is an accepted value.
     */
    public Boolean realmGet$basic_csv_export_enabled();
    public void realmSet$basic_csv_export_enabled(Boolean value);
    public Boolean realmGet$basic_pdf_export_enabled();
    public void realmSet$basic_pdf_export_enabled(Boolean value);
    public Boolean realmGet$comprehensive_csv_export_enabled();
    public void realmSet$comprehensive_csv_export_enabled(Boolean value);
    public Boolean realmGet$comprehensive_pdf_export_enabled();
    public void realmSet$comprehensive_pdf_export_enabled(Boolean value);
}
