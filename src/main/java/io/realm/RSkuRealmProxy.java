package io.realm;

import io.onetap.kit.realm.model.RSku;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RSku rows (no primary key, as ReceiptMigration creates the class); ModelProxies does the
 * column work. RPrimeSubscription's proxy and the mediator call it by these names.
 */
public class RSkuRealmProxy extends RSku implements RealmObjectProxy {

    static final ModelProxies<RSku> M = ModelProxies.of(RSku.class,
            ModelProxies.column("sku", RealmFieldType.STRING),
            ModelProxies.column("discount", RealmFieldType.DOUBLE),
            ModelProxies.column("discount_display", RealmFieldType.STRING));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RSku> proxyState;

    public RSkuRealmProxy() {
        injectDependencies();
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @Override public String realmGet$sku() { return M.get(this, "sku"); }
    @Override public void realmSet$sku(String value) { M.set(this, "sku", value); }
    @Override public Double realmGet$discount() { return M.get(this, "discount"); }
    @Override public void realmSet$discount(Double value) { M.set(this, "discount", value); }
    @Override public String realmGet$discount_display() { return M.get(this, "discount_display"); }
    @Override public void realmSet$discount_display(String value) { M.set(this, "discount_display", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RSku F(Realm realm, RSku object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RSku G(RSku object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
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
