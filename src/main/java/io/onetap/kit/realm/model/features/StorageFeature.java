/*
 * Declares two long getters: storage left and limit, in megabytes.
 */
package io.onetap.kit.realm.model.features;

public interface StorageFeature {

    long getStorageLeftInMb();
    long getStorageLimitInMb();
}
