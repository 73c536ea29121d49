/*
 * Declares a getter and setter pair for a boxed Boolean enabled value.
 */
package io.realm;

public interface RReferAFriendFeatureRealmProxyInterface {
    public Boolean realmGet$enabled();
    public void realmSet$enabled(Boolean value);
}
