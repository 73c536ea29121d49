/*
 * Holds three nullable Boolean settings as a Realm object and presents each through
 * SettingsFeature as a plain boolean that falls back to false. Public getters and setters never
 * touch the fields directly but go through the realmGet$/realmSet$ pairs, the only code that reads
 * or writes them. Equals, hashCode and toString in turn read through the getters, so overriding a
 * pair in a subclass changes all of them. The fields do not depend on one another and may be set
 * in any order.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RSettingsFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RSettingsFeature extends RealmObject implements SettingsFeature, RSettingsFeatureRealmProxyInterface {

    /**
     * Each of these three fields keeps null apart from false; only the is... methods collapse null
     * to false.
     */
    public Boolean share_with_accountant_enabled;
    public Boolean income_tax_enabled;
    public Boolean tax_app_available;

    public RSettingsFeature() {
        // A managed proxy subclass sets up its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    public Boolean getShare_with_accountant_enabled() {
        return realmGet$share_with_accountant_enabled();
    }

    public Boolean getIncome_tax_enabled() {
        return realmGet$income_tax_enabled();
    }

    public Boolean getTax_app_available() {
        return realmGet$tax_app_available();
    }

    public void setShare_with_accountant_enabled(Boolean share_with_accountant_enabled) {
        realmSet$share_with_accountant_enabled(share_with_accountant_enabled);
    }

    public void setIncome_tax_enabled(Boolean income_tax_enabled) {
        realmSet$income_tax_enabled(income_tax_enabled);
    }

    public void setTax_app_available(Boolean tax_app_available) {
        realmSet$tax_app_available(tax_app_available);
    }

    @Override
    public Boolean realmGet$share_with_accountant_enabled() {
        return share_with_accountant_enabled;
    }

    @Override
    public Boolean realmGet$income_tax_enabled() {
        return income_tax_enabled;
    }

    @Override
    public Boolean realmGet$tax_app_available() {
        return tax_app_available;
    }

    @Override
    public void realmSet$share_with_accountant_enabled(Boolean share_with_accountant_enabled) {
        this.share_with_accountant_enabled = share_with_accountant_enabled;
    }

    @Override
    public void realmSet$income_tax_enabled(Boolean income_tax_enabled) {
        this.income_tax_enabled = income_tax_enabled;
    }

    @Override
    public void realmSet$tax_app_available(Boolean tax_app_available) {
        this.tax_app_available = tax_app_available;
    }

    @Override
    public boolean isShareWithAccountantEnabled() {
        // The getter is called twice; a non-null Boolean is unboxed, so TRUE gives true and null
        // gives false.
        return getShare_with_accountant_enabled() != null ? getShare_with_accountant_enabled() : false;
    }

    @Override
    public boolean isIncomeTaxEnabled() {
        return getIncome_tax_enabled() != null ? getIncome_tax_enabled() : false;
    }

    @Override
    public boolean isTaxAppAvailable() {
        return getTax_app_available() != null ? getTax_app_available() : false;
    }

    public boolean canEqual(Object other) {
        return other instanceof RSettingsFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RSettingsFeature)) {
            return false;
        }
        RSettingsFeature other = (RSettingsFeature) o;
        // Checking canEqual from the other side keeps equals symmetric when a subclass narrows
        // which types it accepts.
        if (!other.canEqual(this)) {
            return false;
        }
        Boolean thisShare = getShare_with_accountant_enabled();
        Boolean otherShare = other.getShare_with_accountant_enabled();
        // Each field is compared null-safely: two nulls match, null never matches false, and the
        // first mismatch returns at once without reading later fields.
        if (thisShare == null ? otherShare != null : !thisShare.equals(otherShare)) {
            return false;
        }
        Boolean thisIncomeTax = getIncome_tax_enabled();
        Boolean otherIncomeTax = other.getIncome_tax_enabled();
        if (thisIncomeTax == null ? otherIncomeTax != null : !thisIncomeTax.equals(otherIncomeTax)) {
            return false;
        }
        Boolean thisTaxApp = getTax_app_available();
        Boolean otherTaxApp = other.getTax_app_available();
        return thisTaxApp == null ? otherTaxApp == null : thisTaxApp.equals(otherTaxApp);
    }

    @Override
    public int hashCode() {
        Boolean share = getShare_with_accountant_enabled();
        // Fields are folded in declaration order with multiplier 59 and 43 for null, so reordering
        // the steps changes the hash. With all three null: 59 + 43 = 102, then 102 * 59 + 43 =
        // 6061, then 6061 * 59 + 43 = 357642.
        int result = 59 + (share == null ? 43 : share.hashCode());
        Boolean incomeTax = getIncome_tax_enabled();
        result = result * 59 + (incomeTax == null ? 43 : incomeTax.hashCode());
        Boolean taxApp = getTax_app_available();
        return result * 59 + (taxApp == null ? 43 : taxApp.hashCode());
    }

    @Override
    public String toString() {
        return "RSettingsFeature(share_with_accountant_enabled=" + getShare_with_accountant_enabled()
                + ", income_tax_enabled=" + getIncome_tax_enabled() + ", tax_app_available=" + getTax_app_available()
                + ")";
    }
}
