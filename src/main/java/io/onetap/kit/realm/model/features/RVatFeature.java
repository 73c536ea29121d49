/*
 * Stores a VAT setting as a Realm object: a raw state string and a nullable registration flag,
 * exposed through VatFeature as an enum state and a boolean. The string is kept as given and only
 * turned into a State when getState is called, so a missing or unknown value reads as HIDDEN
 * rather than being rejected on write. Getters and setters pass through the realmGet$/realmSet$
 * pairs, and equals, hashCode and toString use the raw string, not the resolved State.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RVatFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RVatFeature extends RealmObject implements VatFeature, RVatFeatureRealmProxyInterface {

    public String field_state;
    public Boolean vat_registered_enabled;

    public RVatFeature() {
        // A managed proxy subclass sets up its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    public String getField_state() {
        return realmGet$field_state();
    }

    public Boolean getVat_registered_enabled() {
        return realmGet$vat_registered_enabled();
    }

    public void setField_state(String field_state) {
        realmSet$field_state(field_state);
    }

    public void setVat_registered_enabled(Boolean vat_registered_enabled) {
        realmSet$vat_registered_enabled(vat_registered_enabled);
    }

    @Override
    public String realmGet$field_state() {
        return field_state;
    }

    @Override
    public Boolean realmGet$vat_registered_enabled() {
        return vat_registered_enabled;
    }

    @Override
    public void realmSet$field_state(String field_state) {
        this.field_state = field_state;
    }

    @Override
    public void realmSet$vat_registered_enabled(Boolean vat_registered_enabled) {
        this.vat_registered_enabled = vat_registered_enabled;
    }

    @Override
    public State getState() {
        // The null check must come first because State.fromString throws NullPointerException on
        // null; null and unrecognised text both end up HIDDEN.
        if (getField_state() != null) {
            return State.fromString(getField_state());
        } else {
            return State.HIDDEN;
        }
    }

    @Override
    public boolean isVatRegisteredEnabled() {
        return getVat_registered_enabled() != null ? getVat_registered_enabled() : false;
    }

    public boolean canEqual(Object other) {
        return other instanceof RVatFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RVatFeature)) {
            return false;
        }
        RVatFeature other = (RVatFeature) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisState = getField_state();
        String otherState = other.getField_state();
        // Equality uses the raw text, so objects holding "bogus" and null are unequal even though
        // getState returns HIDDEN for both.
        if (thisState == null ? otherState != null : !thisState.equals(otherState)) {
            return false;
        }
        Boolean thisVatRegistered = getVat_registered_enabled();
        Boolean otherVatRegistered = other.getVat_registered_enabled();
        return thisVatRegistered == null ? otherVatRegistered == null
                : thisVatRegistered.equals(otherVatRegistered);
    }

    @Override
    public int hashCode() {
        String state = getField_state();
        // String.hashCode depends on the exact text; a null state contributes 43, giving 59 + 43 =
        // 102 before the flag is folded in.
        int result = 59 + (state == null ? 43 : state.hashCode());
        Boolean vatRegistered = getVat_registered_enabled();
        return result * 59 + (vatRegistered == null ? 43 : vatRegistered.hashCode());
    }

    @Override
    public String toString() {
        return "RVatFeature(field_state=" + getField_state() + ", vat_registered_enabled=" + getVat_registered_enabled()
                + ")";
    }
}
