package io.realm;

/**
 * The accessor set that RSettingsRealmProxy implements. Both Boolean fields can be null.
 */
public interface j1_2 {
    String realmGet$uuid();
    void realmSet$uuid(String value);
    Boolean realmGet$save_photos_to_camera_roll();
    void realmSet$save_photos_to_camera_roll(Boolean value);
    Boolean realmGet$go_to_camera_on_app_open();
    void realmSet$go_to_camera_on_app_open(Boolean value);
    String realmGet$estimated_annual_profit();
    void realmSet$estimated_annual_profit(String value);
}
