/*
 * Reads and writes RHomeSummary rows through one shared ModelProxies descriptor, M, which holds
 * the three field definitions and does every column read, write, copy, detach, schema and
 * validation step. Each instance keeps only its ProxyState, which injectDependencies creates
 * before the constructor marks construction finished. The static methods pass straight through to
 * M, so callers reach this model under the same names they use for other proxies.
 */
package io.realm;

import io.onetap.kit.realm.model.RHomeSummary;
import io.onetap.kit.realm.model.RSaving;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Date;
import java.util.Map;

/**
 * Proxy for RHomeSummary rows; ModelProxies does the column work. RReceiptApplication's proxy and
 * the mediator call it by these names.
 */
public class RHomeSummaryRealmProxy extends RHomeSummary implements RealmObjectProxy {

    /**
     * Each name given here is the key that the getters and setters below pass to M.get and M.set,
     * so renaming a field means changing both places. The two links name RSaving as their target
     * class.
     */
    static final ModelProxies<RHomeSummary> M = ModelProxies.of(RHomeSummary.class,
            ModelProxies.link("current_savings", RealmFieldType.OBJECT, RSaving.class),
            ModelProxies.link("projected_savings", RealmFieldType.OBJECT, RSaving.class),
            ModelProxies.column("self_assessment_due", RealmFieldType.DATE));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RHomeSummary> proxyState;

    public RHomeSummaryRealmProxy() {
        injectDependencies();
        // injectDependencies runs first because setConstructionFinished is called on proxyState,
        // which stays null until that method assigns it.
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        // The null check keeps the first state when this method is called more than once, so a
        // repeat call never replaces a state already in use.
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    @Override public RSaving realmGet$current_savings() { return M.get(this, "current_savings"); }
    @Override public void realmSet$current_savings(RSaving value) { M.set(this, "current_savings", value); }
    @Override public RSaving realmGet$projected_savings() { return M.get(this, "projected_savings"); }
    @Override public void realmSet$projected_savings(RSaving value) { M.set(this, "projected_savings", value); }
    @Override public Date realmGet$self_assessment_due() { return M.get(this, "self_assessment_due"); }
    @Override public void realmSet$self_assessment_due(Date value) { M.set(this, "self_assessment_due", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RHomeSummary copyOrUpdate(Realm realm, RHomeSummary object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RHomeSummary createDetachedCopy(RHomeSummary object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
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
