/*
 * Holds four nullable export flags, basic and comprehensive, each for CSV and PDF, as a Realm
 * object behind the ExpensesFeature interface. The four is...Enabled methods read a field through
 * its getter and pass it to checkFlagSafely, which folds null into false, so callers of the
 * interface only see plain booleans. Getters and setters are thin wrappers over the
 * realmGet$/realmSet$ accessors. equals, hashCode and toString read through the getters, so a
 * subclass overriding the accessors is honoured everywhere. The four flags are independent;
 * nothing here ties a comprehensive flag to its basic one.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RExpensesFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RExpensesFeature extends RealmObject implements ExpensesFeature, RExpensesFeatureRealmProxyInterface {

    /**
     * Null means the flag was never set; it counts as disabled through checkFlagSafely but stays
     * distinct from FALSE in equals and hashCode.
     */
    public Boolean basic_csv_export_enabled;
    public Boolean basic_pdf_export_enabled;
    public Boolean comprehensive_csv_export_enabled;
    public Boolean comprehensive_pdf_export_enabled;

    public RExpensesFeature() {
        // Proxy subclasses run their setup hook on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public boolean isBasicCsvExportEnabled() {
        // For example, a stored null or FALSE yields false here; only a stored TRUE yields true.
        return checkFlagSafely(getBasic_csv_export_enabled());
    }

    @Override
    public boolean isBasicPdfExportEnabled() {
        return checkFlagSafely(getBasic_pdf_export_enabled());
    }

    @Override
    public boolean isComprehensiveCsvExportEnabled() {
        return checkFlagSafely(getComprehensive_csv_export_enabled());
    }

    @Override
    public boolean isComprehensivePdfExportEnabled() {
        return checkFlagSafely(getComprehensive_pdf_export_enabled());
    }

    /**
     * Shared null guard for all four flags; unboxing a null Boolean directly would throw
     * NullPointerException, so the null check must come first.
     */
    private boolean checkFlagSafely(Boolean flag) {
        return flag != null ? flag : false;
    }

    /**
     * Returns the raw nullable value, unlike isBasicCsvExportEnabled, for callers that need to
     * tell an unset flag from false.
     */
    public Boolean getBasic_csv_export_enabled() {
        return realmGet$basic_csv_export_enabled();
    }

    public Boolean getBasic_pdf_export_enabled() {
        return realmGet$basic_pdf_export_enabled();
    }

    public Boolean getComprehensive_csv_export_enabled() {
        return realmGet$comprehensive_csv_export_enabled();
    }

    public Boolean getComprehensive_pdf_export_enabled() {
        return realmGet$comprehensive_pdf_export_enabled();
    }

    /**
     * Accepts null, which returns the flag to the unset state that reads as disabled.
     */
    public void setBasic_csv_export_enabled(Boolean basic_csv_export_enabled) {
        realmSet$basic_csv_export_enabled(basic_csv_export_enabled);
    }

    public void setBasic_pdf_export_enabled(Boolean basic_pdf_export_enabled) {
        realmSet$basic_pdf_export_enabled(basic_pdf_export_enabled);
    }

    public void setComprehensive_csv_export_enabled(Boolean comprehensive_csv_export_enabled) {
        realmSet$comprehensive_csv_export_enabled(comprehensive_csv_export_enabled);
    }

    public void setComprehensive_pdf_export_enabled(Boolean comprehensive_pdf_export_enabled) {
        realmSet$comprehensive_pdf_export_enabled(comprehensive_pdf_export_enabled);
    }

    /**
     * A subclass can override these accessors, and the public getters and setters above route
     * through them for that reason, so direct field reads should be avoided.
     */
    @Override
    public Boolean realmGet$basic_csv_export_enabled() {
        return basic_csv_export_enabled;
    }

    @Override
    public Boolean realmGet$basic_pdf_export_enabled() {
        return basic_pdf_export_enabled;
    }

    @Override
    public Boolean realmGet$comprehensive_csv_export_enabled() {
        return comprehensive_csv_export_enabled;
    }

    @Override
    public Boolean realmGet$comprehensive_pdf_export_enabled() {
        return comprehensive_pdf_export_enabled;
    }

    @Override
    public void realmSet$basic_csv_export_enabled(Boolean basic_csv_export_enabled) {
        this.basic_csv_export_enabled = basic_csv_export_enabled;
    }

    @Override
    public void realmSet$basic_pdf_export_enabled(Boolean basic_pdf_export_enabled) {
        this.basic_pdf_export_enabled = basic_pdf_export_enabled;
    }

    @Override
    public void realmSet$comprehensive_csv_export_enabled(Boolean comprehensive_csv_export_enabled) {
        this.comprehensive_csv_export_enabled = comprehensive_csv_export_enabled;
    }

    @Override
    public void realmSet$comprehensive_pdf_export_enabled(Boolean comprehensive_pdf_export_enabled) {
        this.comprehensive_pdf_export_enabled = comprehensive_pdf_export_enabled;
    }

    @Override
    public String toString() {
        // Prints the raw Boolean values, so an unset flag shows as null rather than false.
        return "RExpensesFeature(basic_csv_export_enabled=" + getBasic_csv_export_enabled() + ", basic_pdf_export_enabled=" + getBasic_pdf_export_enabled() + ", comprehensive_csv_export_enabled=" + getComprehensive_csv_export_enabled() + ", comprehensive_pdf_export_enabled=" + getComprehensive_pdf_export_enabled() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof RExpensesFeature;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance short-circuits before any getter is read.
        if (o == this) return true;
        if (!(o instanceof RExpensesFeature)) return false;
        RExpensesFeature other = (RExpensesFeature) o;
        // Checked on the other object so that a subclass overriding canEqual can refuse equality;
        // two plain instances of this class pass.
        if (!other.canEqual(this)) return false;
        final Object this$basic_csv_export_enabled = this.getBasic_csv_export_enabled();
        final Object other$basic_csv_export_enabled = other.getBasic_csv_export_enabled();
        // Fields compare in declaration order, and the first mismatch returns false; null equals
        // only null, so an unset flag and FALSE differ.
        if (this$basic_csv_export_enabled == null ? other$basic_csv_export_enabled != null : !this$basic_csv_export_enabled.equals(other$basic_csv_export_enabled)) return false;
        final Object this$basic_pdf_export_enabled = this.getBasic_pdf_export_enabled();
        final Object other$basic_pdf_export_enabled = other.getBasic_pdf_export_enabled();
        if (this$basic_pdf_export_enabled == null ? other$basic_pdf_export_enabled != null : !this$basic_pdf_export_enabled.equals(other$basic_pdf_export_enabled)) return false;
        final Object this$comprehensive_csv_export_enabled = this.getComprehensive_csv_export_enabled();
        final Object other$comprehensive_csv_export_enabled = other.getComprehensive_csv_export_enabled();
        if (this$comprehensive_csv_export_enabled == null ? other$comprehensive_csv_export_enabled != null : !this$comprehensive_csv_export_enabled.equals(other$comprehensive_csv_export_enabled)) return false;
        final Object this$comprehensive_pdf_export_enabled = this.getComprehensive_pdf_export_enabled();
        final Object other$comprehensive_pdf_export_enabled = other.getComprehensive_pdf_export_enabled();
        if (this$comprehensive_pdf_export_enabled == null ? other$comprehensive_pdf_export_enabled != null : !this$comprehensive_pdf_export_enabled.equals(other$comprehensive_pdf_export_enabled)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag folds in as result * 59 plus its hash: 43 for null, 1231 for TRUE and 1237 for
        // FALSE. With all four null the steps are 102, 6061, 357642 and 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $basic_csv_export_enabled = this.getBasic_csv_export_enabled();
        result = result * PRIME + ($basic_csv_export_enabled == null ? 43 : $basic_csv_export_enabled.hashCode());
        final Object $basic_pdf_export_enabled = this.getBasic_pdf_export_enabled();
        result = result * PRIME + ($basic_pdf_export_enabled == null ? 43 : $basic_pdf_export_enabled.hashCode());
        final Object $comprehensive_csv_export_enabled = this.getComprehensive_csv_export_enabled();
        result = result * PRIME + ($comprehensive_csv_export_enabled == null ? 43 : $comprehensive_csv_export_enabled.hashCode());
        final Object $comprehensive_pdf_export_enabled = this.getComprehensive_pdf_export_enabled();
        result = result * PRIME + ($comprehensive_pdf_export_enabled == null ? 43 : $comprehensive_pdf_export_enabled.hashCode());
        return result;
    }

}
