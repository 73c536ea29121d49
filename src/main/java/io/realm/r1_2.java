/*
 * Declares an accessor pair for reading and writing one string property.
 */
package io.realm;

public interface r1_2 {
    String realmGet$name();
    void realmSet$name(String name);
}
