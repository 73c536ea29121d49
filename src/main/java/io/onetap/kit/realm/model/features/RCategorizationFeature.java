/*
 * Keeps a single nullable flag for whether uncategorized items are allowed, stored as a Realm
 * object and read through the CategorizationFeature interface. The interface method turns the
 * nullable Boolean into a plain boolean. The getter, setter, equals, hashCode and toString all go
 * through the realmGet$/realmSet$ pair rather than the field.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RCategorizationFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RCategorizationFeature extends RealmObject implements CategorizationFeature, RCategorizationFeatureRealmProxyInterface {
    public Boolean allow_uncategorized;

    public RCategorizationFeature() {
        // Proxy subclasses run their setup hook on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public boolean allowUncategorized() {
        // A missing value (null) reads as false, so an unset flag means uncategorized items are
        // not allowed.
        return getAllow_uncategorized() != null ? getAllow_uncategorized() : false;
    }

    public Boolean getAllow_uncategorized() {
        return realmGet$allow_uncategorized();
    }

    public void setAllow_uncategorized(Boolean allow_uncategorized) {
        realmSet$allow_uncategorized(allow_uncategorized);
    }

    @Override
    public Boolean realmGet$allow_uncategorized() {
        return allow_uncategorized;
    }

    @Override
    public void realmSet$allow_uncategorized(Boolean allow_uncategorized) {
        this.allow_uncategorized = allow_uncategorized;
    }

    @Override
    public String toString() {
        return "RCategorizationFeature(allow_uncategorized=" + getAllow_uncategorized() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof RCategorizationFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RCategorizationFeature)) return false;
        RCategorizationFeature other = (RCategorizationFeature) o;
        // Asked of the other side so that a subclass overriding canEqual can decline the match.
        if (!other.canEqual(this)) return false;
        final Object this$allow_uncategorized = this.getAllow_uncategorized();
        final Object other$allow_uncategorized = other.getAllow_uncategorized();
        // A null value matches only null; otherwise Boolean.equals decides.
        if (this$allow_uncategorized == null ? other$allow_uncategorized != null : !this$allow_uncategorized.equals(other$allow_uncategorized)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null hashes to 1*59+43 = 102; TRUE gives 59+1231 = 1290 and FALSE gives 59+1237 = 1296.
        final int PRIME = 59;
        int result = 1;
        final Object $allow_uncategorized = this.getAllow_uncategorized();
        result = result * PRIME + ($allow_uncategorized == null ? 43 : $allow_uncategorized.hashCode());
        return result;
    }
}
