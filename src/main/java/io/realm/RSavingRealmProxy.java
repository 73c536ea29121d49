/*
 * Backs an RSaving with a table row by handing every accessor and every static entry point to one
 * shared ModelProxies instance, M, built once from the class and its two STRING columns. Each
 * instance holds only a ProxyState, which injectDependencies creates and which the getters and
 * setters reach through M.
 */
package io.realm;

import io.onetap.kit.realm.model.RSaving;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RSaving rows, the two savings that RHomeSummary links; ModelProxies does the column work.
 */
public class RSavingRealmProxy extends RSaving implements RealmObjectProxy {

    /**
     * Every accessor passes one of these two names to M, so renaming a column here means renaming
     * it in the accessors as well.
     */
    static final ModelProxies<RSaving> M = ModelProxies.of(RSaving.class,
            ModelProxies.column("amount", RealmFieldType.STRING),
            ModelProxies.column("currency", RealmFieldType.STRING));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RSaving> proxyState;

    public RSavingRealmProxy() {
        injectDependencies();
        // Reached only after injectDependencies, so proxyState is set by the time construction is
        // marked finished.
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        // The null check keeps the first ProxyState, so a second call, such as this constructor's,
        // leaves it in place.
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @Override public String realmGet$amount() { return M.get(this, "amount"); }
    @Override public void realmSet$amount(String value) { M.set(this, "amount", value); }
    @Override public String realmGet$currency() { return M.get(this, "currency"); }
    @Override public void realmSet$currency(String value) { M.set(this, "currency", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RSaving copyOrUpdate(Realm realm, RSaving object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RSaving createDetachedCopy(RSaving object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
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
