package io.realm;

/**
 * Accessors of RScanningFeature's fields. The boxed Longs keep an unset count (null) apart from 0.
 */
public interface RScanningFeatureRealmProxyInterface {
    public Long realmGet$receipt_scans_left();
    public void realmSet$receipt_scans_left(Long value);
    public Long realmGet$receipt_scans_limit();
    public void realmSet$receipt_scans_limit(Long value);
    public Long realmGet$show_counter_from();
    public void realmSet$show_counter_from(Long value);
}
