/*
 * Declares getter and setter pairs for a session proxy: a linked RUser, an int state, three token
 * strings and an expiry Date. The int state cannot be null, unlike the object-typed values.
 */
package io.realm;

import io.onetap.kit.realm.model.RUser;

import java.util.Date;

public interface RSessionRealmProxyInterface {
    public RUser realmGet$user();
    public void realmSet$user(RUser value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public String realmGet$access_token();
    public void realmSet$access_token(String value);
    public String realmGet$refresh_token();
    public void realmSet$refresh_token(String value);
    public String realmGet$cross_app_token();
    public void realmSet$cross_app_token(String value);
    public Date realmGet$expires_at();
    public void realmSet$expires_at(Date value);
}
