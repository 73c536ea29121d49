package io.realm;

import io.onetap.kit.realm.model.RFile;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RFile rows; ModelProxies does the column work. RReceipt and RInvoice link it, and their
 * proxies call it by this name and by the short member names, as the mediator does.
 * uuid is the primary key, as on RUploadStatus and RProcessingStatus, so an update replaces the row.
 */
public class RFileRealmProxy extends RFile implements RealmObjectProxy {

    static final ModelProxies<RFile> M = ModelProxies.of(RFile.class,
            ModelProxies.column("uuid", RealmFieldType.STRING).primaryKey(),
            ModelProxies.column("_url", RealmFieldType.STRING),
            ModelProxies.column("_thumb_url", RealmFieldType.STRING),
            ModelProxies.column("content_type", RealmFieldType.STRING));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RFile> proxyState;

    public RFileRealmProxy() {
        injectDependencies();
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @Override public String realmGet$uuid() { return M.get(this, "uuid"); }
    @Override public void realmSet$uuid(String value) { M.set(this, "uuid", value); }
    @Override public String realmGet$_url() { return M.get(this, "_url"); }
    @Override public void realmSet$_url(String value) { M.set(this, "_url", value); }
    @Override public String realmGet$_thumb_url() { return M.get(this, "_thumb_url"); }
    @Override public void realmSet$_thumb_url(String value) { M.set(this, "_thumb_url", value); }
    @Override public String realmGet$content_type() { return M.get(this, "content_type"); }
    @Override public void realmSet$content_type(String value) { M.set(this, "content_type", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RFile F(Realm realm, RFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RFile G(RFile object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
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
