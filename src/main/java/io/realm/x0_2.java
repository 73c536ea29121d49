package io.realm;

/**
 * The boxed Boolean lets implementations accept and return null.
 */
public interface x0_2 {
    public Boolean realmGet$enabled();
    public void realmSet$enabled(Boolean value);
}
