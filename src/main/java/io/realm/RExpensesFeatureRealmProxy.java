/*
 * Maps RExpensesFeature's four Boolean export switches onto table columns through one static
 * ModelProxies table, M. The constructor sets up the per-object ProxyState. Each accessor hands M
 * its own column name. The static methods pass schema creation, table validation, copying and
 * detaching straight to M.
 */
package io.realm;

import io.onetap.kit.realm.model.features.RExpensesFeature;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RExpensesFeature rows; ModelProxies does the column work. Only the mediator calls it;
 * RFeatures' proxy reaches it through the mediator.
 */
public class RExpensesFeatureRealmProxy extends RExpensesFeature implements RealmObjectProxy {

    /**
     * These names are the same strings the accessors below pass to M, so renaming or adding a
     * column means changing both places.
     */
    static final ModelProxies<RExpensesFeature> M = ModelProxies.of(RExpensesFeature.class,
            ModelProxies.column("basic_csv_export_enabled", RealmFieldType.BOOLEAN),
            ModelProxies.column("basic_pdf_export_enabled", RealmFieldType.BOOLEAN),
            ModelProxies.column("comprehensive_csv_export_enabled", RealmFieldType.BOOLEAN),
            ModelProxies.column("comprehensive_pdf_export_enabled", RealmFieldType.BOOLEAN));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RExpensesFeature> proxyState;

    public RExpensesFeatureRealmProxy() {
        // Runs before setConstructionFinished because that call dereferences proxyState, which is
        // null until injectDependencies assigns it.
        injectDependencies();
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        // Because of the null check, repeat calls keep the first ProxyState instead of replacing
        // it.
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    /**
     * Each getter and setter names its column by string, and the value goes through M with no null
     * or default handling here.
     */
    @Override public Boolean realmGet$basic_csv_export_enabled() { return M.get(this, "basic_csv_export_enabled"); }
    @Override public void realmSet$basic_csv_export_enabled(Boolean value) { M.set(this, "basic_csv_export_enabled", value); }
    @Override public Boolean realmGet$basic_pdf_export_enabled() { return M.get(this, "basic_pdf_export_enabled"); }
    @Override public void realmSet$basic_pdf_export_enabled(Boolean value) { M.set(this, "basic_pdf_export_enabled", value); }
    @Override public Boolean realmGet$comprehensive_csv_export_enabled() { return M.get(this, "comprehensive_csv_export_enabled"); }
    @Override public void realmSet$comprehensive_csv_export_enabled(Boolean value) { M.set(this, "comprehensive_csv_export_enabled", value); }
    @Override public Boolean realmGet$comprehensive_pdf_export_enabled() { return M.get(this, "comprehensive_pdf_export_enabled"); }
    @Override public void realmSet$comprehensive_pdf_export_enabled(Boolean value) { M.set(this, "comprehensive_pdf_export_enabled", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RExpensesFeature copyOrUpdate(Realm realm, RExpensesFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The caller's cache map goes to M as the same object, so whatever M records in it stays
        // visible to the caller.
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RExpensesFeature createDetachedCopy(RExpensesFeature object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth arguments are forwarded unchanged, so any cut-off by depth happens inside M.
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
