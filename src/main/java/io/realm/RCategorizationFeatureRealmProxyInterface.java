/*
 * Declares the accessor pair for a nullable Boolean field named allow_uncategorized.
 */
package io.realm;

public interface RCategorizationFeatureRealmProxyInterface {
    Boolean realmGet$allow_uncategorized();
    void realmSet$allow_uncategorized(Boolean allow_uncategorized);
}
