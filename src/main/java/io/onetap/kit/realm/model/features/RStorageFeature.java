/*
 * Keeps remaining and total storage in megabytes as two nullable Long values in a Realm object and
 * reports them through StorageFeature as primitive longs that default to zero. Getters and setters
 * route through the realmGet$/realmSet$ pairs. Equals, hashCode and toString read through those
 * getters, so a subclass overriding the pairs governs all of them. Nothing here checks that the
 * remaining amount stays within the limit or that either value is non-negative.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RStorageFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RStorageFeature extends RealmObject implements StorageFeature, RStorageFeatureRealmProxyInterface {

    public Long storage_left_mb;
    public Long storage_limit_mb;

    public RStorageFeature() {
        // A managed proxy subclass sets up its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    public Long getStorage_left_mb() {
        return realmGet$storage_left_mb();
    }

    public Long getStorage_limit_mb() {
        return realmGet$storage_limit_mb();
    }

    public void setStorage_left_mb(Long storage_left_mb) {
        realmSet$storage_left_mb(storage_left_mb);
    }

    public void setStorage_limit_mb(Long storage_limit_mb) {
        realmSet$storage_limit_mb(storage_limit_mb);
    }

    @Override
    public Long realmGet$storage_left_mb() {
        return storage_left_mb;
    }

    @Override
    public Long realmGet$storage_limit_mb() {
        return storage_limit_mb;
    }

    @Override
    public void realmSet$storage_left_mb(Long storage_left_mb) {
        this.storage_left_mb = storage_left_mb;
    }

    @Override
    public void realmSet$storage_limit_mb(Long storage_limit_mb) {
        this.storage_limit_mb = storage_limit_mb;
    }

    @Override
    public long getStorageLeftInMb() {
        // The Long and int branches promote to long, so a stored value is unboxed and null yields
        // 0, which callers cannot tell apart from a stored zero.
        return getStorage_left_mb() != null ? getStorage_left_mb() : 0;
    }

    @Override
    public long getStorageLimitInMb() {
        return getStorage_limit_mb() != null ? getStorage_limit_mb() : 0;
    }

    public boolean canEqual(Object other) {
        return other instanceof RStorageFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RStorageFeature)) {
            return false;
        }
        RStorageFeature other = (RStorageFeature) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Long thisLeft = getStorage_left_mb();
        Long otherLeft = other.getStorage_left_mb();
        // Remaining storage is compared first, and a difference returns false before the limit is
        // read; two nulls count as equal.
        if (thisLeft == null ? otherLeft != null : !thisLeft.equals(otherLeft)) {
            return false;
        }
        Long thisLimit = getStorage_limit_mb();
        Long otherLimit = other.getStorage_limit_mb();
        return thisLimit == null ? otherLimit == null : thisLimit.equals(otherLimit);
    }

    @Override
    public int hashCode() {
        Long left = getStorage_left_mb();
        // Long.hashCode is the value's low 32 bits XOR its high 32 bits, so left 100 and limit 500
        // give (59 + 100) * 59 + 500 = 9881.
        int result = 59 + (left == null ? 43 : left.hashCode());
        Long limit = getStorage_limit_mb();
        return result * 59 + (limit == null ? 43 : limit.hashCode());
    }

    @Override
    public String toString() {
        return "RStorageFeature(storage_left_mb=" + getStorage_left_mb() + ", storage_limit_mb=" + getStorage_limit_mb()
                + ")";
    }
}
