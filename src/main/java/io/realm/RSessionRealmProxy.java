/*
 * Makes RSession a managed proxy whose accessors all go through the shared descriptor M, which
 * maps each field name to its stored column. The constructor injects a ProxyState before marking
 * construction finished, so every getter and setter has a state to read the row through. The
 * static methods hand copying, detaching, schema creation and table checks to M under the names
 * their callers use.
 */
package io.realm;

import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RUser;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Date;
import java.util.Map;

/**
 * Proxy for RSession rows; ModelProxies does the column work. Tasks find their session by
 * access_token, hence the index; the token is unique by the model's own @Unique, not a primary key.
 * SharedModuleMediator calls it.
 */
public class RSessionRealmProxy extends RSession implements RealmObjectProxy {

    /**
     * Each accessor below passes one of these names to M.get or M.set, so a name here must match
     * that string exactly.
     */
    static final ModelProxies<RSession> M = ModelProxies.of(RSession.class,
            ModelProxies.link("user", RealmFieldType.OBJECT, RUser.class),
            ModelProxies.column("state", RealmFieldType.INTEGER),
            ModelProxies.column("access_token", RealmFieldType.STRING).indexed(),
            ModelProxies.column("refresh_token", RealmFieldType.STRING),
            ModelProxies.column("cross_app_token", RealmFieldType.STRING),
            ModelProxies.column("expires_at", RealmFieldType.DATE));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RSession> proxyState;

    public RSessionRealmProxy() {
        // This runs first so that proxyState is non-null when setConstructionFinished is called on
        // it.
        injectDependencies();
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        // The null check keeps a ProxyState that was set earlier, so repeated calls never replace
        // it.
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    /**
     * The result is typed by this getter's return type, so each name must refer to a column of
     * that type in M.
     */
    @Override public RUser realmGet$user() { return M.get(this, "user"); }
    @Override public void realmSet$user(RUser value) { M.set(this, "user", value); }
    /**
     * The generic result is unboxed to int here, so this getter needs M.get to return a non-null
     * value.
     */
    @Override public int realmGet$state() { return M.get(this, "state"); }
    @Override public void realmSet$state(int value) { M.set(this, "state", value); }
    @Override public String realmGet$access_token() { return M.get(this, "access_token"); }
    @Override public void realmSet$access_token(String value) { M.set(this, "access_token", value); }
    @Override public String realmGet$refresh_token() { return M.get(this, "refresh_token"); }
    @Override public void realmSet$refresh_token(String value) { M.set(this, "refresh_token", value); }
    @Override public String realmGet$cross_app_token() { return M.get(this, "cross_app_token"); }
    @Override public void realmSet$cross_app_token(String value) { M.set(this, "cross_app_token", value); }
    @Override public Date realmGet$expires_at() { return M.get(this, "expires_at"); }
    @Override public void realmSet$expires_at(Date value) { M.set(this, "expires_at", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RSession copyOrUpdate(Realm realm, RSession object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Whether an existing row is updated or a new one is copied is decided inside M.
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RSession createDetachedCopy(RSession object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return M.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        return M.createRealmObjectSchema(schema);
    }

    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        return M.validateTable(sharedRealm, allowExtraColumns);
    }

    public static String getTableName() {
        // The table name comes from M, not from a literal as in the other proxies.
        return M.getTableName();
    }
}
