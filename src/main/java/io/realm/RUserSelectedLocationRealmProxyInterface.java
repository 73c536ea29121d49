package io.realm;

/**
 * Matches the four STRING columns lat, lon, name and address that RUserSelectedLocationRealmProxy.J checks. lat and lon are
 * kept as text.
 */
public interface RUserSelectedLocationRealmProxyInterface {
  public String realmGet$lat();
  public void realmSet$lat(String value);
  public String realmGet$lon();
  public void realmSet$lon(String value);
  public String realmGet$name();
  public void realmSet$name(String value);
  public String realmGet$address();
  public void realmSet$address(String value);
}
