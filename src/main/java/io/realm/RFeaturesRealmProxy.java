package io.realm;

import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.features.RCategorizationFeature;
import io.onetap.kit.realm.model.features.RExpensesFeature;
import io.onetap.kit.realm.model.features.RHomeScreenFeature;
import io.onetap.kit.realm.model.features.RReferAFriendFeature;
import io.onetap.kit.realm.model.features.RScanningFeature;
import io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.RSettingsFeature;
import io.onetap.kit.realm.model.features.RStorageFeature;
import io.onetap.kit.realm.model.features.RVatFeature;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ModelProxies;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import java.util.Map;

/**
 * Proxy for RFeatures rows: nine links, one per feature class, as ReceiptMigration creates it;
 * ModelProxies does the column work. The application proxies and the mediator call it by these names.
 */
public class RFeaturesRealmProxy extends RFeatures implements RealmObjectProxy {

    /**
     * Each link entry pairs a column name with the feature class it points at. Some column names
     * differ from the class names, such as ui_settings holding RSettingsFeature and ui_home_screen
     * holding RHomeScreenFeature, so the accessors must use the column string, not the class name.
     */
    static final ModelProxies<RFeatures> M = ModelProxies.of(RFeatures.class,
            ModelProxies.link("scanning", RealmFieldType.OBJECT, RScanningFeature.class),
            ModelProxies.link("storage", RealmFieldType.OBJECT, RStorageFeature.class),
            ModelProxies.link("vat", RealmFieldType.OBJECT, RVatFeature.class),
            ModelProxies.link("expenses", RealmFieldType.OBJECT, RExpensesFeature.class),
            ModelProxies.link("self_assessment_form", RealmFieldType.OBJECT, RSelfAssessmentFormFeature.class),
            ModelProxies.link("ui_settings", RealmFieldType.OBJECT, RSettingsFeature.class),
            ModelProxies.link("refer_a_friend", RealmFieldType.OBJECT, RReferAFriendFeature.class),
            ModelProxies.link("categorization", RealmFieldType.OBJECT, RCategorizationFeature.class),
            ModelProxies.link("ui_home_screen", RealmFieldType.OBJECT, RHomeScreenFeature.class));

    // Set by injectDependencies, which the model constructor already calls through q().
    private ProxyState<RFeatures> proxyState;

    public RFeaturesRealmProxy() {
        // Must come before setConstructionFinished, which would otherwise be called on a null
        // proxyState.
        injectDependencies();
        proxyState.setConstructionFinished();
    }

    @Override public void injectDependencies() {
        // The null check means later calls leave the existing ProxyState in place.
        if (proxyState == null) proxyState = M.newProxyState(this);
    }

    @Override public ProxyState<?> realmGet$proxyState() { return proxyState; }

    /**
     * The getter and setter pairs follow the link order in M, and each passes the exact string
     * registered there; for example, expenses is the column that stores an RExpensesFeature.
     */
    @Override public RScanningFeature realmGet$scanning() { return M.get(this, "scanning"); }
    @Override public void realmSet$scanning(RScanningFeature value) { M.set(this, "scanning", value); }
    @Override public RStorageFeature realmGet$storage() { return M.get(this, "storage"); }
    @Override public void realmSet$storage(RStorageFeature value) { M.set(this, "storage", value); }
    @Override public RVatFeature realmGet$vat() { return M.get(this, "vat"); }
    @Override public void realmSet$vat(RVatFeature value) { M.set(this, "vat", value); }
    @Override public RExpensesFeature realmGet$expenses() { return M.get(this, "expenses"); }
    @Override public void realmSet$expenses(RExpensesFeature value) { M.set(this, "expenses", value); }
    @Override public RSelfAssessmentFormFeature realmGet$self_assessment_form() { return M.get(this, "self_assessment_form"); }
    @Override public void realmSet$self_assessment_form(RSelfAssessmentFormFeature value) { M.set(this, "self_assessment_form", value); }
    @Override public RSettingsFeature realmGet$ui_settings() { return M.get(this, "ui_settings"); }
    @Override public void realmSet$ui_settings(RSettingsFeature value) { M.set(this, "ui_settings", value); }
    @Override public RReferAFriendFeature realmGet$refer_a_friend() { return M.get(this, "refer_a_friend"); }
    @Override public void realmSet$refer_a_friend(RReferAFriendFeature value) { M.set(this, "refer_a_friend", value); }
    @Override public RCategorizationFeature realmGet$categorization() { return M.get(this, "categorization"); }
    @Override public void realmSet$categorization(RCategorizationFeature value) { M.set(this, "categorization", value); }
    @Override public RHomeScreenFeature realmGet$ui_home_screen() { return M.get(this, "ui_home_screen"); }
    @Override public void realmSet$ui_home_screen(RHomeScreenFeature value) { M.set(this, "ui_home_screen", value); }

    // The statics that the mediator and the linking proxies call, under the names they use.
    public static RFeatures F(Realm realm, RFeatures object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache map is handed to M as the same object, so whatever M records in it during this
        // call stays visible to the caller after return.
        return M.copyOrUpdate(realm, object, update, cache);
    }

    public static RFeatures G(RFeatures object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth arguments are forwarded unchanged, so any cut-off by depth happens inside M.
        return M.createDetachedCopy(object, currentDepth, maxDepth, cache);
    }

    public static RealmObjectSchema H(RealmSchema schema) {
        // Schema creation is delegated to M, which holds all nine link definitions declared above.
        return M.createRealmObjectSchema(schema);
    }

    public static ColumnInfo J(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // allowExtraColumns is passed unchanged to M's table check.
        return M.validateTable(sharedRealm, allowExtraColumns);
    }

    public static String I() {
        // Returns M's table name; nothing here builds the string.
        return M.getTableName();
    }
}
