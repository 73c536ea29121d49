/*
 * Declares paired string accessors, realmGet$ and realmSet$, for the code, logo_url and name
 * properties.
 */
package io.realm;

public interface n_2 {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$logo_url();
    public void realmSet$logo_url(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
