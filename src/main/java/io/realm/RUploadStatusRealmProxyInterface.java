package io.realm;

/**
 * Accessors with the same names and types as those in RUploadStatusRealmProxy. The long and int fields are primitives
 * and cannot hold null.
 */
public interface RUploadStatusRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$internal_status();
    public void realmSet$internal_status(String value);
    public long realmGet$statusChangeTimestamp();
    public void realmSet$statusChangeTimestamp(long value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public byte[] realmGet$errorBites();
    public void realmSet$errorBites(byte[] value);
}
