/*
 * Stores two nullable home-screen flags, one for tax tips and one for a first-receipt popup, as a
 * Realm object behind the HomeScreenFeature interface. The interface methods turn each Boolean
 * into a plain boolean, reading null as false. The column-named getters and setters pass raw
 * values through the realmGet$/realmSet$ accessors. equals, hashCode and toString read through
 * those getters, so they reflect any subclass override of the accessors.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RHomeScreenFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RHomeScreenFeature extends RealmObject implements HomeScreenFeature, RHomeScreenFeatureRealmProxyInterface {

    /**
     * Null means unset; it reads as disabled in isTaxTipsOptionEnabled but still differs from
     * FALSE in equals and hashCode.
     */
    public Boolean tax_tips_enabled;
    public Boolean first_receipt_popup_enabled;

    public RHomeScreenFeature() {
        // Proxy subclasses run their setup hook on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public boolean isTaxTipsOptionEnabled() {
        // The getter runs twice, once for the null check and once to unbox; unboxing before the
        // test would throw NullPointerException on null.
        return getTax_tips_enabled() != null ? getTax_tips_enabled() : false;
    }

    @Override
    public boolean isFirstReceiptPopupEnabled() {
        // An unset popup flag reads as false, so the popup stays off unless TRUE is stored.
        return getFirst_receipt_popup_enabled() != null ? getFirst_receipt_popup_enabled() : false;
    }

    public Boolean getTax_tips_enabled() {
        return realmGet$tax_tips_enabled();
    }

    public Boolean getFirst_receipt_popup_enabled() {
        return realmGet$first_receipt_popup_enabled();
    }

    public void setTax_tips_enabled(Boolean tax_tips_enabled) {
        realmSet$tax_tips_enabled(tax_tips_enabled);
    }

    public void setFirst_receipt_popup_enabled(Boolean first_receipt_popup_enabled) {
        realmSet$first_receipt_popup_enabled(first_receipt_popup_enabled);
    }

    @Override
    public Boolean realmGet$tax_tips_enabled() {
        return tax_tips_enabled;
    }

    @Override
    public Boolean realmGet$first_receipt_popup_enabled() {
        return first_receipt_popup_enabled;
    }

    @Override
    public void realmSet$tax_tips_enabled(Boolean tax_tips_enabled) {
        this.tax_tips_enabled = tax_tips_enabled;
    }

    @Override
    public void realmSet$first_receipt_popup_enabled(Boolean first_receipt_popup_enabled) {
        this.first_receipt_popup_enabled = first_receipt_popup_enabled;
    }

    @Override
    public String toString() {
        return "RHomeScreenFeature(tax_tips_enabled=" + getTax_tips_enabled() + ", first_receipt_popup_enabled=" + getFirst_receipt_popup_enabled() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof RHomeScreenFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RHomeScreenFeature)) return false;
        RHomeScreenFeature other = (RHomeScreenFeature) o;
        // Asked of the other side so that a subclass narrowing canEqual can decline the match.
        if (!other.canEqual(this)) return false;
        final Object this$tax_tips_enabled = this.getTax_tips_enabled();
        final Object other$tax_tips_enabled = other.getTax_tips_enabled();
        if (this$tax_tips_enabled == null ? other$tax_tips_enabled != null : !this$tax_tips_enabled.equals(other$tax_tips_enabled)) return false;
        final Object this$first_receipt_popup_enabled = this.getFirst_receipt_popup_enabled();
        final Object other$first_receipt_popup_enabled = other.getFirst_receipt_popup_enabled();
        if (this$first_receipt_popup_enabled == null ? other$first_receipt_popup_enabled != null : !this$first_receipt_popup_enabled.equals(other$first_receipt_popup_enabled)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in tax tips and then the popup flag as result * 59 plus the hash, with 43 for
        // null. Both null gives 102 and then 6061. Tax tips TRUE with the popup flag null gives
        // 59+1231 = 1290, then 1290*59+43 = 76153.
        final int PRIME = 59;
        int result = 1;
        final Object $tax_tips_enabled = this.getTax_tips_enabled();
        result = result * PRIME + ($tax_tips_enabled == null ? 43 : $tax_tips_enabled.hashCode());
        final Object $first_receipt_popup_enabled = this.getFirst_receipt_popup_enabled();
        result = result * PRIME + ($first_receipt_popup_enabled == null ? 43 : $first_receipt_popup_enabled.hashCode());
        return result;
    }
}
