package io.realm;

import io.onetap.kit.realm.model.RExtractionWarning;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RExtractionWarning rows (no primary key, as ReceiptMigration creates the class);
 * ModelProxies does the column work. RReceipt's proxy and the mediator call it by these names.
 */
public class RExtractionWarningRealmProxy extends RExtractionWarning implements RealmObjectProxy {

    static final ModelProxies<RExtractionWarning> M = ModelProxies.of(RExtractionWarning.class,
            ModelProxies.column("title", RealmFieldType.STRING),
            ModelProxies.column("description", RealmFieldType.STRING));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RExtractionWarning> proxyState;

    public RExtractionWarningRealmProxy() {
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
    public static RExtractionWarning F(Realm realm, RExtractionWarning object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RExtractionWarning G(RExtractionWarning object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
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
