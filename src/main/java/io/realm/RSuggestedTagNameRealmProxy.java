package io.realm;

import io.onetap.kit.realm.model.RSuggestedTagName;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RSuggestedTagName rows, keyed by name as ReceiptMigration creates the class, so each
 * name is stored once; ModelProxies does the column work. RReceipt's proxy and the mediator call it
 * by these names.
 */
public class RSuggestedTagNameRealmProxy extends RSuggestedTagName implements RealmObjectProxy {

    static final ModelProxies<RSuggestedTagName> M = ModelProxies.of(RSuggestedTagName.class,
            ModelProxies.column("name", RealmFieldType.STRING).primaryKey());

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RSuggestedTagName> proxyState;

    public RSuggestedTagNameRealmProxy() {
        injectDependencies();
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @Override public String realmGet$name() { return M.get(this, "name"); }
    @Override public void realmSet$name(String value) { M.set(this, "name", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RSuggestedTagName F(Realm realm, RSuggestedTagName object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RSuggestedTagName G(RSuggestedTagName object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return M.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }

    public static RealmObjectSchema H(RealmSchema schema) {
        return M.createRealmObjectSchema(schema);
    }

    public static ColumnInfo J(SharedRealm sharedRealm, boolean allowExtraColumns) {
        return M.validateTable(sharedRealm, allowExtraColumns);
    }

    public static String I() {
        return M.getTableName();
    }
}
