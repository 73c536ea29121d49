/*
 * Getter and setter pairs for the uuid and internal_status fields.
 */
package io.realm;

public interface RProcessingStatusRealmProxyInterface {
    String realmGet$internal_status();
    void realmSet$internal_status(String name);

    String realmGet$uuid();
    void realmSet$uuid(String name);
}
