package io.realm;

/**
 * The lat and lon accessors that RCreatedLocationRealmProxy overrides, both Strings to match the STRING columns J checks.
 */
public interface v_2 {
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lon();
    public void realmSet$lon(String value);
}
