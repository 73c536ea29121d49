/*
 * Keeps one nullable enabled flag for the refer-a-friend feature as a Realm object behind the
 * ReferAFriendFeature interface. isEnabled reads it through the realmGet$ accessor and maps null
 * to false, while equals, hashCode and toString use the raw value.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RReferAFriendFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RReferAFriendFeature extends RealmObject implements ReferAFriendFeature, RReferAFriendFeatureRealmProxyInterface {
    public Boolean enabled;

    public RReferAFriendFeature() {
        // Proxy subclasses run their setup hook on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public boolean isEnabled() {
        // The null check comes before unboxing; an unset flag reports disabled.
        return getEnabled() != null ? getEnabled() : false;
    }

    public Boolean getEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(Boolean enabled) {
        realmSet$enabled(enabled);
    }

    @Override
    public Boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$enabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "RReferAFriendFeature(enabled=" + getEnabled() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof RReferAFriendFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RReferAFriendFeature)) return false;
        RReferAFriendFeature other = (RReferAFriendFeature) o;
        if (!other.canEqual(this)) return false;
        final Object this$enabled = this.getEnabled();
        final Object other$enabled = other.getEnabled();
        // A null value matches only null, so an unset flag and FALSE are not equal even though
        // both report disabled.
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 102 for null, 1290 for TRUE and 1296 for FALSE, that is 59 plus 43, 1231 or 1237.
        final int PRIME = 59;
        int result = 1;
        final Object $enabled = this.getEnabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        return result;
    }
}
