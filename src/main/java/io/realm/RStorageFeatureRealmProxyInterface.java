/*
 * Declares nullable Long getter and setter pairs for the two storage fields.
 */
package io.realm;

public interface RStorageFeatureRealmProxyInterface {
    public Long realmGet$storage_left_mb();
    public void realmSet$storage_left_mb(Long value);
    public Long realmGet$storage_limit_mb();
    public void realmSet$storage_limit_mb(Long value);
}
