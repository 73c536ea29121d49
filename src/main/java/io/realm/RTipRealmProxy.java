package io.realm;

import io.onetap.kit.realm.model.RTip;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RTip rows, the thirteen tips that RTips links; ModelProxies does the column work.
 * RTips' proxy and the mediator call it by these names.
 */
public class RTipRealmProxy extends RTip implements RealmObjectProxy {

    static final ModelProxies<RTip> M = ModelProxies.of(RTip.class,
            ModelProxies.column("title", RealmFieldType.STRING),
            ModelProxies.column("description", RealmFieldType.STRING));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RTip> proxyState;

    public RTipRealmProxy() {
        injectDependencies();
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @Override public String realmGet$title() { return M.get(this, "title"); }
    @Override public void realmSet$title(String value) { M.set(this, "title", value); }
    @Override public String realmGet$description() { return M.get(this, "description"); }
    @Override public void realmSet$description(String value) { M.set(this, "description", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RTip copyOrUpdate(Realm realm, RTip object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RTip createDetachedCopy(RTip object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return M.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        return M.createRealmObjectSchema(schema);
    }

    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        return M.validateTable(sharedRealm, allowExtraColumns);
    }

    public static String getTableName() {
        return M.getTableName();
    }
}
