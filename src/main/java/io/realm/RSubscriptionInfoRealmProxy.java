/*
 * Every field accessor and every static entry point hands its work to the shared descriptor M,
 * passing the proxy itself and a column name, so this class stores no column indices of its own.
 * Instance accessors depend on proxyState, which injectDependencies creates lazily. The statics
 * cover copying or updating into a Realm, making a detached copy to a given depth, creating the
 * schema, validating the table and naming it.
 */
package io.realm;

import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RSubscriptionInfo rows, keyed by uuid as ReceiptMigration creates the class;
 * ModelProxies does the column work. The application proxies and the mediator call it by these names.
 */
public class RSubscriptionInfoRealmProxy extends RSubscriptionInfo implements RealmObjectProxy {

    /**
     * These names are the same strings the accessors below pass to M.get and M.set, so renaming a
     * column means changing both places.
     */
    static final ModelProxies<RSubscriptionInfo> M = ModelProxies.of(RSubscriptionInfo.class,
            ModelProxies.column("uuid", RealmFieldType.STRING).primaryKey(),
            ModelProxies.column("subscription_name", RealmFieldType.STRING),
            ModelProxies.column("expiration_date", RealmFieldType.STRING),
            ModelProxies.column("is_prime", RealmFieldType.BOOLEAN));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RSubscriptionInfo> proxyState;

    public RSubscriptionInfoRealmProxy() {
        injectDependencies();
        // injectDependencies must run first, because setConstructionFinished is called on
        // proxyState, which is null until that call sets it.
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        // The null check makes repeated calls keep the first state, so any later call leaves it
        // unchanged.
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @Override public String realmGet$uuid() { return M.get(this, "uuid"); }
    @Override public void realmSet$uuid(String value) { M.set(this, "uuid", value); }
    @Override public String realmGet$subscription_name() { return M.get(this, "subscription_name"); }
    @Override public void realmSet$subscription_name(String value) { M.set(this, "subscription_name", value); }
    @Override public String realmGet$expiration_date() { return M.get(this, "expiration_date"); }
    @Override public void realmSet$expiration_date(String value) { M.set(this, "expiration_date", value); }
    /**
     * The result of M.get is used as a boxed Boolean here, so a null stored value comes back as
     * null rather than false.
     */
    @Override public Boolean realmGet$is_prime() { return M.get(this, "is_prime"); }
    @Override public void realmSet$is_prime(Boolean value) { M.set(this, "is_prime", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RSubscriptionInfo F(Realm realm, RSubscriptionInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RSubscriptionInfo G(RSubscriptionInfo object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return M.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }

    public static RealmObjectSchema H(RealmSchema schema) {
        return M.createRealmObjectSchema(schema);
    }

    public static ColumnInfo J(SharedRealm sharedRealm, boolean allowExtraColumns) {
        return M.validateTable(sharedRealm, allowExtraColumns);
    }

    public static String I() {
        // The name comes from M rather than from a literal, so it follows the model class M was
        // built with.
        return M.getTableName();
    }
}
