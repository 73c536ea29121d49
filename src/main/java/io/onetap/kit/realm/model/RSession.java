package io.onetap.kit.realm.model;

import app.model.CrossAppTokenProvider;

import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmObject;
import io.realm.RSessionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import rx.Observable;

/**
 * The signed-in user's session as the server issued it (POST users/sessions). state is 0 while the
 * tokens are in use, 1 once the access token has expired (a refresh is due), 2 when the server
 * rejected it, and 3 when a newer session replaced this one.
 */
@ToString(exclude = {"access_token", "refresh_token", "cross_app_token"})
@EqualsAndHashCode(callSuper = false)
public class RSession extends RealmObject implements CrossAppTokenProvider, RSessionRealmProxyInterface {

    public RUser user;

    public int state;

    /**
     * Each session has its own token; tasks find their session by it.
     */
    @Unique
    public String access_token;

    public String refresh_token;

    public String cross_app_token;

    public Date expires_at;

    public RSession() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    /**
     * The Authorization header value of the calls made for this session.
     */
    public String getAuthorizationToken() {
        return "Bearer " + getAccess_token();
    }

    @Override
    public String getCrossAppToken() {
        return getCross_app_token();
    }

    @Override
    public Observable<CrossAppTokenProvider> observe() {
        return asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public RUser getUser() {
        return realmGet$user();
    }

    public void setUser(RUser user) {
        realmSet$user(user);
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    public String getAccess_token() {
        return realmGet$access_token();
    }

    public void setAccess_token(String access_token) {
        realmSet$access_token(access_token);
    }

    public String getRefresh_token() {
        return realmGet$refresh_token();
    }

    public void setRefresh_token(String refresh_token) {
        realmSet$refresh_token(refresh_token);
    }

    public String getCross_app_token() {
        return realmGet$cross_app_token();
    }

    public void setCross_app_token(String cross_app_token) {
        realmSet$cross_app_token(cross_app_token);
    }

    public Date getExpires_at() {
        return realmGet$expires_at();
    }

    public void setExpires_at(Date expires_at) {
        realmSet$expires_at(expires_at);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public RUser realmGet$user() {
        return user;
    }

    public int realmGet$state() {
        return state;
    }

    public String realmGet$access_token() {
        return access_token;
    }

    public String realmGet$refresh_token() {
        return refresh_token;
    }

    public String realmGet$cross_app_token() {
        return cross_app_token;
    }

    public Date realmGet$expires_at() {
        return expires_at;
    }

    public void realmSet$user(RUser user) {
        this.user = user;
    }

    public void realmSet$state(int state) {
        this.state = state;
    }

    public void realmSet$access_token(String access_token) {
        this.access_token = access_token;
    }

    public void realmSet$refresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void realmSet$cross_app_token(String cross_app_token) {
        this.cross_app_token = cross_app_token;
    }

    public void realmSet$expires_at(Date expires_at) {
        this.expires_at = expires_at;
    }
}
