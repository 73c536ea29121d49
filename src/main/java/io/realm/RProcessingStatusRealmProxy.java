package io.realm;

import io.onetap.kit.realm.model.RProcessingStatus;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RProcessingStatus rows; ModelProxies does the column work. RReceipt and RInvoice link it,
 * and their proxies call it by this name and by the short member names, as the mediator does.
 * uuid is the primary key, as on RUploadStatus, so an update replaces the row.
 */
public class RProcessingStatusRealmProxy extends RProcessingStatus implements RealmObjectProxy {

    static final ModelProxies<RProcessingStatus> M = ModelProxies.of(RProcessingStatus.class,
            ModelProxies.column("uuid", RealmFieldType.STRING).primaryKey(),
            ModelProxies.column("internal_status", RealmFieldType.STRING));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RProcessingStatus> proxyState;

    public RProcessingStatusRealmProxy() {
        injectDependencies();
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @Override public String realmGet$uuid() { return M.get(this, "uuid"); }
    @Override public void realmSet$uuid(String value) { M.set(this, "uuid", value); }
    @Override public String realmGet$internal_status() { return M.get(this, "internal_status"); }
    @Override public void realmSet$internal_status(String value) { M.set(this, "internal_status", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RProcessingStatus F(Realm realm, RProcessingStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RProcessingStatus G(RProcessingStatus object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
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
