/*
 * Routes each Realm persistence operation for a fixed set of 36 model classes to the proxy class
 * that belongs to the requested model. Six of the overridden methods use the same if/else chain.
 * Each chain compares the requested class with the model classes by equals, in the same order. On
 * a match it either forwards its arguments to that class's proxy or, in newInstance, constructs
 * the proxy. A class with no branch ends in getMissingProxyClassException. The static
 * MODEL_CLASSES set is the only state and is shared by all instances, and newInstance fills the
 * BaseRealm object context before building a proxy and clears it afterwards.
 */
package io.realm;

import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RCreatedLocation;
import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RExtractionWarning;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RHomeSummary;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.model.RProcessingStatus;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RSaving;
import io.onetap.kit.realm.model.RSettings;
import io.onetap.kit.realm.model.RSku;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RSuggestedTagName;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RTagSummary;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RTaxSummary;
import io.onetap.kit.realm.model.RTip;
import io.onetap.kit.realm.model.RTips;
import io.onetap.kit.realm.model.RUploadStatus;
import io.onetap.kit.realm.model.RUserSelectedLocation;
import io.onetap.kit.realm.model.features.RCategorizationFeature;
import io.onetap.kit.realm.model.features.RExpensesFeature;
import io.onetap.kit.realm.model.features.RHomeScreenFeature;
import io.onetap.kit.realm.model.features.RReferAFriendFeature;
import io.onetap.kit.realm.model.features.RScanningFeature;
import io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.RSettingsFeature;
import io.onetap.kit.realm.model.features.RStorageFeature;
import io.onetap.kit.realm.model.features.RVatFeature;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A mediator for the module's model classes.
 * <p>
 * This one is responsible for the copy to or from realm and the schema changes.
 */
@RealmModule
class ReceiptApplicationModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator serves. Each of the six dispatch chains below checks
     * exactly these 36 classes. A class added here without a branch in each chain ends in the
     * missing-proxy exception whenever that chain runs for it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet keeps no insertion order, so the order of the add calls below means nothing to
        // callers iterating getModelClasses. Adding the same class twice would still leave one
        // entry.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(RHomeSummary.class);
        modelClasses.add(RHomeScreenFeature.class);
        modelClasses.add(RUploadStatus.class);
        modelClasses.add(RFile.class);
        modelClasses.add(RExpensesFeature.class);
        modelClasses.add(RSettingsFeature.class);
        modelClasses.add(RProcessingStatus.class);
        modelClasses.add(RSettings.class);
        modelClasses.add(RExtractionWarning.class);
        modelClasses.add(RAccountant.class);
        modelClasses.add(RTaxSummary.class);
        modelClasses.add(RVatFeature.class);
        modelClasses.add(RPeriod.class);
        modelClasses.add(RSelfAssessmentFormFeature.class);
        modelClasses.add(RFeatures.class);
        modelClasses.add(RTag.class);
        modelClasses.add(RUserSelectedLocation.class);
        modelClasses.add(RTaxApplication.class);
        modelClasses.add(RReceipt.class);
        modelClasses.add(RExpenseCategory.class);
        modelClasses.add(RInvoice.class);
        modelClasses.add(RReferAFriendFeature.class);
        modelClasses.add(RPrimeSubscription.class);
        modelClasses.add(RTip.class);
        modelClasses.add(RSku.class);
        modelClasses.add(RCategorizationFeature.class);
        modelClasses.add(RCreatedLocation.class);
        modelClasses.add(RCategory.class);
        modelClasses.add(RReceiptApplication.class);
        modelClasses.add(RTagSummary.class);
        modelClasses.add(RSaving.class);
        modelClasses.add(RSubscriptionInfo.class);
        modelClasses.add(RSuggestedTagName.class);
        modelClasses.add(RStorageFeature.class);
        modelClasses.add(RScanningFeature.class);
        // This is the 36th add, matching the 36 branches in every chain. The set's size equals the
        // branch count only while no class appears twice in this list.
        modelClasses.add(RTips.class);
        // The public field and getModelClasses expose only this unmodifiable view, on which add or
        // remove throws UnsupportedOperationException. The local HashSet is unreachable after the
        // static block, so no other reference can change the contents.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The mediator has no instance fields, because everything it uses is the static MODEL_CLASSES
     * set and the branch chains. Any number of instances therefore behave identically.
     */
    public ReceiptApplicationModuleMediator() {}

    /**
     * Works out the model class of obj and passes the realm, the object, the update flag and the
     * cache map unchanged to that class's proxy, returning the proxy's result. The method never
     * reads or writes the cache itself. It hands the same map instance along, so entries the proxy
     * puts there are visible to the caller. obj must be non-null, since getClass is called on it
     * before any comparison.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses equals on the resolved class, not instanceof, so only the exact model
        // class hits a branch. A managed RReceipt arrives as an instance of its proxy subclass,
        // whose superclass RReceipt.class is what gets compared. An unmanaged RReceipt is compared
        // as RReceipt.class directly. Both land in the same RReceipt branch.
        if (clazz.equals(RHomeSummary.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of the model
            // class and returns it typed as E. The unchecked cast that produced clazz could not
            // guarantee this on its own.
            return clazz.cast(RHomeSummaryRealmProxy.copyOrUpdate(realm, (RHomeSummary) obj, update, cache));
        } else if (clazz.equals(RHomeScreenFeature.class)) {
            return clazz.cast(RHomeScreenFeatureRealmProxy.F(realm, (RHomeScreenFeature) obj, update, cache));
        } else if (clazz.equals(RUploadStatus.class)) {
            return clazz.cast(RUploadStatusRealmProxy.F(realm, (RUploadStatus) obj, update, cache));
        } else if (clazz.equals(RFile.class)) {
            return clazz.cast(RFileRealmProxy.F(realm, (RFile) obj, update, cache));
        } else if (clazz.equals(RExpensesFeature.class)) {
            // Branches differ only in the proxy call and in the model type obj is cast to before
            // the call. That cast cannot fail here: clazz was just found equal to
            // RExpensesFeature.class, and clazz is either obj's own class or obj's superclass.
            return clazz.cast(RExpensesFeatureRealmProxy.copyOrUpdate(realm, (RExpensesFeature) obj, update, cache));
        } else if (clazz.equals(RSettingsFeature.class)) {
            return clazz.cast(RSettingsFeatureRealmProxy.copyOrUpdate(realm, (RSettingsFeature) obj, update, cache));
        } else if (clazz.equals(RProcessingStatus.class)) {
            return clazz.cast(RProcessingStatusRealmProxy.F(realm, (RProcessingStatus) obj, update, cache));
        } else if (clazz.equals(RSettings.class)) {
            return clazz.cast(RSettingsRealmProxy.copyOrUpdate(realm, (RSettings) obj, update, cache));
        } else if (clazz.equals(RExtractionWarning.class)) {
            return clazz.cast(RExtractionWarningRealmProxy.F(realm, (RExtractionWarning) obj, update, cache));
        } else if (clazz.equals(RAccountant.class)) {
            return clazz.cast(RAccountantRealmProxy.F(realm, (RAccountant) obj, update, cache));
        } else if (clazz.equals(RTaxSummary.class)) {
            return clazz.cast(RTaxSummaryRealmProxy.copyOrUpdate(realm, (RTaxSummary) obj, update, cache));
        } else if (clazz.equals(RVatFeature.class)) {
            return clazz.cast(RVatFeatureRealmProxy.F(realm, (RVatFeature) obj, update, cache));
        } else if (clazz.equals(RPeriod.class)) {
            return clazz.cast(RPeriodRealmProxy.copyOrUpdate(realm, (RPeriod) obj, update, cache));
        } else if (clazz.equals(RSelfAssessmentFormFeature.class)) {
            return clazz.cast(RSelfAssessmentFormFeatureRealmProxy.F(realm, (RSelfAssessmentFormFeature) obj, update, cache));
        } else if (clazz.equals(RFeatures.class)) {
            return clazz.cast(RFeaturesRealmProxy.F(realm, (RFeatures) obj, update, cache));
        } else if (clazz.equals(RTag.class)) {
            // Worked trace: an unmanaged RTag is not a RealmObjectProxy, so clazz is RTag.class.
            // The chain fails the first 15 comparisons, RHomeSummary through RFeatures, and stops
            // at this 16th branch.
            return clazz.cast(RTagRealmProxy.copyOrUpdate(realm, (RTag) obj, update, cache));
        } else if (clazz.equals(RUserSelectedLocation.class)) {
            return clazz.cast(RUserSelectedLocationRealmProxy.F(realm, (RUserSelectedLocation) obj, update, cache));
        } else if (clazz.equals(RTaxApplication.class)) {
            return clazz.cast(RTaxApplicationRealmProxy.F(realm, (RTaxApplication) obj, update, cache));
        } else if (clazz.equals(RReceipt.class)) {
            return clazz.cast(RReceiptRealmProxy.copyOrUpdate(realm, (RReceipt) obj, update, cache));
        } else if (clazz.equals(RExpenseCategory.class)) {
            return clazz.cast(RExpenseCategoryRealmProxy.F(realm, (RExpenseCategory) obj, update, cache));
        } else if (clazz.equals(RInvoice.class)) {
            return clazz.cast(RInvoiceRealmProxy.F(realm, (RInvoice) obj, update, cache));
        } else if (clazz.equals(RReferAFriendFeature.class)) {
            return clazz.cast(RReferAFriendFeatureRealmProxy.F(realm, (RReferAFriendFeature) obj, update, cache));
        } else if (clazz.equals(RPrimeSubscription.class)) {
            return clazz.cast(RPrimeSubscriptionRealmProxy.F(realm, (RPrimeSubscription) obj, update, cache));
        } else if (clazz.equals(RTip.class)) {
            return clazz.cast(RTipRealmProxy.copyOrUpdate(realm, (RTip) obj, update, cache));
        } else if (clazz.equals(RSku.class)) {
            return clazz.cast(RSkuRealmProxy.F(realm, (RSku) obj, update, cache));
        } else if (clazz.equals(RCategorizationFeature.class)) {
            return clazz.cast(RCategorizationFeatureRealmProxy.F(realm, (RCategorizationFeature) obj, update, cache));
        } else if (clazz.equals(RCreatedLocation.class)) {
            return clazz.cast(RCreatedLocationRealmProxy.F(realm, (RCreatedLocation) obj, update, cache));
        } else if (clazz.equals(RCategory.class)) {
            return clazz.cast(RCategoryRealmProxy.F(realm, (RCategory) obj, update, cache));
        } else if (clazz.equals(RReceiptApplication.class)) {
            return clazz.cast(RReceiptApplicationRealmProxy.copyOrUpdate(realm, (RReceiptApplication) obj, update, cache));
        } else if (clazz.equals(RTagSummary.class)) {
            return clazz.cast(RTagSummaryRealmProxy.copyOrUpdate(realm, (RTagSummary) obj, update, cache));
        } else if (clazz.equals(RSaving.class)) {
            return clazz.cast(RSavingRealmProxy.copyOrUpdate(realm, (RSaving) obj, update, cache));
        } else if (clazz.equals(RSubscriptionInfo.class)) {
            return clazz.cast(RSubscriptionInfoRealmProxy.F(realm, (RSubscriptionInfo) obj, update, cache));
        } else if (clazz.equals(RSuggestedTagName.class)) {
            return clazz.cast(RSuggestedTagNameRealmProxy.F(realm, (RSuggestedTagName) obj, update, cache));
        } else if (clazz.equals(RStorageFeature.class)) {
            return clazz.cast(RStorageFeatureRealmProxy.F(realm, (RStorageFeature) obj, update, cache));
        } else if (clazz.equals(RScanningFeature.class)) {
            return clazz.cast(RScanningFeatureRealmProxy.copyOrUpdate(realm, (RScanningFeature) obj, update, cache));
        } else if (clazz.equals(RTips.class)) {
            // RTips is the last of the 36 branches, so an RTips object costs 35 failed equals
            // calls before it matches. The chain is a linear scan, and every class inserted ahead
            // of a branch adds one comparison to reach it.
            return clazz.cast(RTipsRealmProxy.copyOrUpdate(realm, (RTips) obj, update, cache));
        } else {
            // Reached for any class not among the 36 compared above, including a subclass of a
            // listed model, since equals does not match subtypes. The base mediator builds the
            // exception from the class, and no proxy is called.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a copy through the proxy of the object's model class. It passes the object, a
     * literal 0, the caller's maxDepth and the cache map, in that order, and returns the proxy's
     * result cast to E. Unlike copyOrUpdate, it takes the superclass without first testing for
     * RealmObjectProxy, so the class compared is always the parent of the object's runtime class.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Because the superclass is what gets compared, passing an instance of a plain model class
        // compares that model's parent class instead. Unless that parent is itself one of the 36
        // listed classes, the chain falls through to the missing-proxy exception.
        if (clazz.equals(RHomeSummary.class)) {
            // Every branch puts 0 before the caller's maxDepth and forwards maxDepth unchanged. It
            // also passes the cache map itself, not a copy, so anything the proxy adds to the map
            // stays visible to the caller after the call.
            return clazz.cast(RHomeSummaryRealmProxy.createDetachedCopy((RHomeSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RHomeScreenFeature.class)) {
            return clazz.cast(RHomeScreenFeatureRealmProxy.G((RHomeScreenFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RUploadStatus.class)) {
            return clazz.cast(RUploadStatusRealmProxy.G((RUploadStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RFile.class)) {
            return clazz.cast(RFileRealmProxy.G((RFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RExpensesFeature.class)) {
            return clazz.cast(RExpensesFeatureRealmProxy.createDetachedCopy((RExpensesFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSettingsFeature.class)) {
            return clazz.cast(RSettingsFeatureRealmProxy.createDetachedCopy((RSettingsFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RProcessingStatus.class)) {
            return clazz.cast(RProcessingStatusRealmProxy.G((RProcessingStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSettings.class)) {
            return clazz.cast(RSettingsRealmProxy.createDetachedCopy((RSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RExtractionWarning.class)) {
            return clazz.cast(RExtractionWarningRealmProxy.G((RExtractionWarning) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RAccountant.class)) {
            return clazz.cast(RAccountantRealmProxy.G((RAccountant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTaxSummary.class)) {
            return clazz.cast(RTaxSummaryRealmProxy.createDetachedCopy((RTaxSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RVatFeature.class)) {
            return clazz.cast(RVatFeatureRealmProxy.G((RVatFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPeriod.class)) {
            return clazz.cast(RPeriodRealmProxy.createDetachedCopy((RPeriod) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSelfAssessmentFormFeature.class)) {
            return clazz.cast(RSelfAssessmentFormFeatureRealmProxy.G((RSelfAssessmentFormFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RFeatures.class)) {
            return clazz.cast(RFeaturesRealmProxy.G((RFeatures) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTag.class)) {
            return clazz.cast(RTagRealmProxy.createDetachedCopy((RTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RUserSelectedLocation.class)) {
            return clazz.cast(RUserSelectedLocationRealmProxy.G((RUserSelectedLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTaxApplication.class)) {
            return clazz.cast(RTaxApplicationRealmProxy.G((RTaxApplication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RReceipt.class)) {
            return clazz.cast(RReceiptRealmProxy.createDetachedCopy((RReceipt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RExpenseCategory.class)) {
            return clazz.cast(RExpenseCategoryRealmProxy.G((RExpenseCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RInvoice.class)) {
            return clazz.cast(RInvoiceRealmProxy.G((RInvoice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RReferAFriendFeature.class)) {
            return clazz.cast(RReferAFriendFeatureRealmProxy.G((RReferAFriendFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RPrimeSubscription.class)) {
            return clazz.cast(RPrimeSubscriptionRealmProxy.G((RPrimeSubscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTip.class)) {
            return clazz.cast(RTipRealmProxy.createDetachedCopy((RTip) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSku.class)) {
            return clazz.cast(RSkuRealmProxy.G((RSku) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RCategorizationFeature.class)) {
            return clazz.cast(RCategorizationFeatureRealmProxy.G((RCategorizationFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RCreatedLocation.class)) {
            return clazz.cast(RCreatedLocationRealmProxy.G((RCreatedLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RCategory.class)) {
            return clazz.cast(RCategoryRealmProxy.G((RCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RReceiptApplication.class)) {
            return clazz.cast(RReceiptApplicationRealmProxy.createDetachedCopy((RReceiptApplication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTagSummary.class)) {
            return clazz.cast(RTagSummaryRealmProxy.createDetachedCopy((RTagSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSaving.class)) {
            return clazz.cast(RSavingRealmProxy.createDetachedCopy((RSaving) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSubscriptionInfo.class)) {
            return clazz.cast(RSubscriptionInfoRealmProxy.G((RSubscriptionInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSuggestedTagName.class)) {
            return clazz.cast(RSuggestedTagNameRealmProxy.G((RSuggestedTagName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RStorageFeature.class)) {
            return clazz.cast(RStorageFeatureRealmProxy.G((RStorageFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RScanningFeature.class)) {
            return clazz.cast(RScanningFeatureRealmProxy.createDetachedCopy((RScanningFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTips.class)) {
            // This chain lists the classes in the same order as MODEL_CLASSES and the other five
            // chains. A new model class needs its own branch here as well as in each of those
            // chains.
            return clazz.cast(RTipsRealmProxy.createDetachedCopy((RTips) realmObject, 0, maxDepth, cache));
        } else {
            // No proxy is called for an unmatched class; the method throws instead of returning
            // null or the original object.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Validates the class and then hands realmSchema to the matched proxy, returning the
     * RealmObjectSchema that proxy gives back. The class itself is not forwarded, and realmSchema
     * is the only argument each proxy receives.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // checkClass runs before the chain, so a class the base mediator rejects stops here, ahead
        // of any equals comparison. The two copy methods have no such call because they take the
        // class from an object instead of receiving it.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RHomeSummary.class)) {
            // No cast is needed in these branches, since the return type is the non-generic
            // RealmObjectSchema rather than a type parameter.
            return RHomeSummaryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RHomeScreenFeature.class)) {
            return RHomeScreenFeatureRealmProxy.H(realmSchema);
        } else if (clazz.equals(RUploadStatus.class)) {
            return RUploadStatusRealmProxy.H(realmSchema);
        } else if (clazz.equals(RFile.class)) {
            return RFileRealmProxy.H(realmSchema);
        } else if (clazz.equals(RExpensesFeature.class)) {
            return RExpensesFeatureRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RSettingsFeature.class)) {
            return RSettingsFeatureRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RProcessingStatus.class)) {
            return RProcessingStatusRealmProxy.H(realmSchema);
        } else if (clazz.equals(RSettings.class)) {
            return RSettingsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RExtractionWarning.class)) {
            return RExtractionWarningRealmProxy.H(realmSchema);
        } else if (clazz.equals(RAccountant.class)) {
            return RAccountantRealmProxy.H(realmSchema);
        } else if (clazz.equals(RTaxSummary.class)) {
            return RTaxSummaryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RVatFeature.class)) {
            return RVatFeatureRealmProxy.H(realmSchema);
        } else if (clazz.equals(RPeriod.class)) {
            return RPeriodRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RSelfAssessmentFormFeature.class)) {
            return RSelfAssessmentFormFeatureRealmProxy.H(realmSchema);
        } else if (clazz.equals(RFeatures.class)) {
            return RFeaturesRealmProxy.H(realmSchema);
        } else if (clazz.equals(RTag.class)) {
            return RTagRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RUserSelectedLocation.class)) {
            return RUserSelectedLocationRealmProxy.H(realmSchema);
        } else if (clazz.equals(RTaxApplication.class)) {
            return RTaxApplicationRealmProxy.H(realmSchema);
        } else if (clazz.equals(RReceipt.class)) {
            return RReceiptRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RExpenseCategory.class)) {
            return RExpenseCategoryRealmProxy.H(realmSchema);
        } else if (clazz.equals(RInvoice.class)) {
            return RInvoiceRealmProxy.H(realmSchema);
        } else if (clazz.equals(RReferAFriendFeature.class)) {
            return RReferAFriendFeatureRealmProxy.H(realmSchema);
        } else if (clazz.equals(RPrimeSubscription.class)) {
            return RPrimeSubscriptionRealmProxy.H(realmSchema);
        } else if (clazz.equals(RTip.class)) {
            return RTipRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RSku.class)) {
            return RSkuRealmProxy.H(realmSchema);
        } else if (clazz.equals(RCategorizationFeature.class)) {
            return RCategorizationFeatureRealmProxy.H(realmSchema);
        } else if (clazz.equals(RCreatedLocation.class)) {
            return RCreatedLocationRealmProxy.H(realmSchema);
        } else if (clazz.equals(RCategory.class)) {
            return RCategoryRealmProxy.H(realmSchema);
        } else if (clazz.equals(RReceiptApplication.class)) {
            return RReceiptApplicationRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RTagSummary.class)) {
            return RTagSummaryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RSaving.class)) {
            return RSavingRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RSubscriptionInfo.class)) {
            return RSubscriptionInfoRealmProxy.H(realmSchema);
        } else if (clazz.equals(RSuggestedTagName.class)) {
            return RSuggestedTagNameRealmProxy.H(realmSchema);
        } else if (clazz.equals(RStorageFeature.class)) {
            return RStorageFeatureRealmProxy.H(realmSchema);
        } else if (clazz.equals(RScanningFeature.class)) {
            return RScanningFeatureRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RTips.class)) {
            return RTipsRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // Any class that passes checkClass but is not one of the 36 ends here. Schema creation
            // for an unknown model throws rather than returning nothing.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * After checkClass, returns the String that the matched proxy supplies through a no-argument
     * static call. This method adds no prefix and makes no change of its own, so the
     * class-to-table-name mapping is decided entirely by the proxies.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RHomeSummary.class)) {
            // Each branch calls its proxy without arguments, so the result depends only on which
            // class matched, never on any realm, schema or row.
            return RHomeSummaryRealmProxy.getTableName();
        } else if (clazz.equals(RHomeScreenFeature.class)) {
            return RHomeScreenFeatureRealmProxy.I();
        } else if (clazz.equals(RUploadStatus.class)) {
            return RUploadStatusRealmProxy.I();
        } else if (clazz.equals(RFile.class)) {
            return RFileRealmProxy.I();
        } else if (clazz.equals(RExpensesFeature.class)) {
            return RExpensesFeatureRealmProxy.getTableName();
        } else if (clazz.equals(RSettingsFeature.class)) {
            return RSettingsFeatureRealmProxy.getTableName();
        } else if (clazz.equals(RProcessingStatus.class)) {
            return RProcessingStatusRealmProxy.I();
        } else if (clazz.equals(RSettings.class)) {
            return RSettingsRealmProxy.getTableName();
        } else if (clazz.equals(RExtractionWarning.class)) {
            return RExtractionWarningRealmProxy.I();
        } else if (clazz.equals(RAccountant.class)) {
            return RAccountantRealmProxy.I();
        } else if (clazz.equals(RTaxSummary.class)) {
            return RTaxSummaryRealmProxy.getTableName();
        } else if (clazz.equals(RVatFeature.class)) {
            return RVatFeatureRealmProxy.I();
        } else if (clazz.equals(RPeriod.class)) {
            return RPeriodRealmProxy.getTableName();
        } else if (clazz.equals(RSelfAssessmentFormFeature.class)) {
            return RSelfAssessmentFormFeatureRealmProxy.I();
        } else if (clazz.equals(RFeatures.class)) {
            return RFeaturesRealmProxy.I();
        } else if (clazz.equals(RTag.class)) {
            return RTagRealmProxy.getTableName();
        } else if (clazz.equals(RUserSelectedLocation.class)) {
            return RUserSelectedLocationRealmProxy.I();
        } else if (clazz.equals(RTaxApplication.class)) {
            return RTaxApplicationRealmProxy.I();
        } else if (clazz.equals(RReceipt.class)) {
            return RReceiptRealmProxy.getTableName();
        } else if (clazz.equals(RExpenseCategory.class)) {
            return RExpenseCategoryRealmProxy.I();
        } else if (clazz.equals(RInvoice.class)) {
            return RInvoiceRealmProxy.I();
        } else if (clazz.equals(RReferAFriendFeature.class)) {
            return RReferAFriendFeatureRealmProxy.I();
        } else if (clazz.equals(RPrimeSubscription.class)) {
            return RPrimeSubscriptionRealmProxy.I();
        } else if (clazz.equals(RTip.class)) {
            return RTipRealmProxy.getTableName();
        } else if (clazz.equals(RSku.class)) {
            return RSkuRealmProxy.I();
        } else if (clazz.equals(RCategorizationFeature.class)) {
            return RCategorizationFeatureRealmProxy.I();
        } else if (clazz.equals(RCreatedLocation.class)) {
            return RCreatedLocationRealmProxy.I();
        } else if (clazz.equals(RCategory.class)) {
            return RCategoryRealmProxy.I();
        } else if (clazz.equals(RReceiptApplication.class)) {
            return RReceiptApplicationRealmProxy.getTableName();
        } else if (clazz.equals(RTagSummary.class)) {
            return RTagSummaryRealmProxy.getTableName();
        } else if (clazz.equals(RSaving.class)) {
            return RSavingRealmProxy.getTableName();
        } else if (clazz.equals(RSubscriptionInfo.class)) {
            return RSubscriptionInfoRealmProxy.I();
        } else if (clazz.equals(RSuggestedTagName.class)) {
            return RSuggestedTagNameRealmProxy.I();
        } else if (clazz.equals(RStorageFeature.class)) {
            return RStorageFeatureRealmProxy.I();
        } else if (clazz.equals(RScanningFeature.class)) {
            return RScanningFeatureRealmProxy.getTableName();
        } else if (clazz.equals(RTips.class)) {
            return RTipsRealmProxy.getTableName();
        } else {
            // An unknown class throws instead of yielding a name, so a caller cannot mistake a
            // missing mapping for a table name.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new proxy object for clazz after loading baseRealm, row, columnInfo,
     * acceptDefaultValue and excludeFields into the context taken from BaseRealm.objectContext.
     * The proxy constructors take no arguments, so within this method those five values go nowhere
     * but that context. The try/finally clears the context whether a proxy is returned or an
     * exception is thrown.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once, before the try, and the same instance receives both
        // the set and the clear. This holds even when a later step throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // set runs before checkClass and before any constructor, so the context is already
            // filled when the proxy is constructed. baseRealm is cast to BaseRealm here, and an
            // argument of another type throws ClassCastException inside the try, which still
            // reaches the finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(RHomeSummary.class)) {
                // clazz.cast returns the new proxy typed as E. It throws ClassCastException only
                // if the proxy class is not a subtype of clazz.
                return clazz.cast(new RHomeSummaryRealmProxy());
            } else if (clazz.equals(RHomeScreenFeature.class)) {
                return clazz.cast(new RHomeScreenFeatureRealmProxy());
            } else if (clazz.equals(RUploadStatus.class)) {
                return clazz.cast(new RUploadStatusRealmProxy());
            } else if (clazz.equals(RFile.class)) {
                return clazz.cast(new RFileRealmProxy());
            } else if (clazz.equals(RExpensesFeature.class)) {
                return clazz.cast(new RExpensesFeatureRealmProxy());
            } else if (clazz.equals(RSettingsFeature.class)) {
                return clazz.cast(new RSettingsFeatureRealmProxy());
            } else if (clazz.equals(RProcessingStatus.class)) {
                return clazz.cast(new RProcessingStatusRealmProxy());
            } else if (clazz.equals(RSettings.class)) {
                return clazz.cast(new RSettingsRealmProxy());
            } else if (clazz.equals(RExtractionWarning.class)) {
                return clazz.cast(new RExtractionWarningRealmProxy());
            } else if (clazz.equals(RAccountant.class)) {
                return clazz.cast(new RAccountantRealmProxy());
            } else if (clazz.equals(RTaxSummary.class)) {
                return clazz.cast(new RTaxSummaryRealmProxy());
            } else if (clazz.equals(RVatFeature.class)) {
                return clazz.cast(new RVatFeatureRealmProxy());
            } else if (clazz.equals(RPeriod.class)) {
                return clazz.cast(new RPeriodRealmProxy());
            } else if (clazz.equals(RSelfAssessmentFormFeature.class)) {
                return clazz.cast(new RSelfAssessmentFormFeatureRealmProxy());
            } else if (clazz.equals(RFeatures.class)) {
                return clazz.cast(new RFeaturesRealmProxy());
            } else if (clazz.equals(RTag.class)) {
                return clazz.cast(new RTagRealmProxy());
            } else if (clazz.equals(RUserSelectedLocation.class)) {
                return clazz.cast(new RUserSelectedLocationRealmProxy());
            } else if (clazz.equals(RTaxApplication.class)) {
                return clazz.cast(new RTaxApplicationRealmProxy());
            } else if (clazz.equals(RReceipt.class)) {
                return clazz.cast(new RReceiptRealmProxy());
            } else if (clazz.equals(RExpenseCategory.class)) {
                return clazz.cast(new RExpenseCategoryRealmProxy());
            } else if (clazz.equals(RInvoice.class)) {
                return clazz.cast(new RInvoiceRealmProxy());
            } else if (clazz.equals(RReferAFriendFeature.class)) {
                return clazz.cast(new RReferAFriendFeatureRealmProxy());
            } else if (clazz.equals(RPrimeSubscription.class)) {
                return clazz.cast(new RPrimeSubscriptionRealmProxy());
            } else if (clazz.equals(RTip.class)) {
                return clazz.cast(new RTipRealmProxy());
            } else if (clazz.equals(RSku.class)) {
                return clazz.cast(new RSkuRealmProxy());
            } else if (clazz.equals(RCategorizationFeature.class)) {
                return clazz.cast(new RCategorizationFeatureRealmProxy());
            } else if (clazz.equals(RCreatedLocation.class)) {
                return clazz.cast(new RCreatedLocationRealmProxy());
            } else if (clazz.equals(RCategory.class)) {
                return clazz.cast(new RCategoryRealmProxy());
            } else if (clazz.equals(RReceiptApplication.class)) {
                return clazz.cast(new RReceiptApplicationRealmProxy());
            } else if (clazz.equals(RTagSummary.class)) {
                return clazz.cast(new RTagSummaryRealmProxy());
            } else if (clazz.equals(RSaving.class)) {
                return clazz.cast(new RSavingRealmProxy());
            } else if (clazz.equals(RSubscriptionInfo.class)) {
                return clazz.cast(new RSubscriptionInfoRealmProxy());
            } else if (clazz.equals(RSuggestedTagName.class)) {
                return clazz.cast(new RSuggestedTagNameRealmProxy());
            } else if (clazz.equals(RStorageFeature.class)) {
                return clazz.cast(new RStorageFeatureRealmProxy());
            } else if (clazz.equals(RScanningFeature.class)) {
                return clazz.cast(new RScanningFeatureRealmProxy());
            } else if (clazz.equals(RTips.class)) {
                return clazz.cast(new RTipsRealmProxy());
            } else {
                // Throwing from inside the try still runs the finally, so an unknown class does
                // not leave the object context filled after the call.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after the returned proxy has been constructed, on the normal return and on
            // every exception path. Later use of the same context object therefore starts from a
            // cleared state rather than this call's row and column info.
            objectContext.clear();
        }
    }

    /**
     * After checkClass, forwards sharedRealm and allowExtraColumns to the matched proxy and
     * returns the ColumnInfo it yields. This method does no checking of the table itself; all of
     * that is left to the proxy call.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RHomeSummary.class)) {
            // allowExtraColumns is passed as received in every branch; nothing here changes or
            // defaults it.
            return RHomeSummaryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RHomeScreenFeature.class)) {
            return RHomeScreenFeatureRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RUploadStatus.class)) {
            return RUploadStatusRealmProxy.L(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RFile.class)) {
            return RFileRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RExpensesFeature.class)) {
            return RExpensesFeatureRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RSettingsFeature.class)) {
            return RSettingsFeatureRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RProcessingStatus.class)) {
            return RProcessingStatusRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RSettings.class)) {
            return RSettingsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RExtractionWarning.class)) {
            return RExtractionWarningRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RAccountant.class)) {
            return RAccountantRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RTaxSummary.class)) {
            return RTaxSummaryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RVatFeature.class)) {
            return RVatFeatureRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RPeriod.class)) {
            return RPeriodRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RSelfAssessmentFormFeature.class)) {
            return RSelfAssessmentFormFeatureRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RFeatures.class)) {
            return RFeaturesRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RTag.class)) {
            return RTagRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RUserSelectedLocation.class)) {
            return RUserSelectedLocationRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RTaxApplication.class)) {
            return RTaxApplicationRealmProxy.L(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RReceipt.class)) {
            return RReceiptRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RExpenseCategory.class)) {
            return RExpenseCategoryRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RInvoice.class)) {
            return RInvoiceRealmProxy.L(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RReferAFriendFeature.class)) {
            return RReferAFriendFeatureRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RPrimeSubscription.class)) {
            return RPrimeSubscriptionRealmProxy.L(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RTip.class)) {
            return RTipRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RSku.class)) {
            return RSkuRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RCategorizationFeature.class)) {
            return RCategorizationFeatureRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RCreatedLocation.class)) {
            return RCreatedLocationRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RCategory.class)) {
            return RCategoryRealmProxy.L(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RReceiptApplication.class)) {
            return RReceiptApplicationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RTagSummary.class)) {
            return RTagSummaryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RSaving.class)) {
            return RSavingRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RSubscriptionInfo.class)) {
            return RSubscriptionInfoRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RSuggestedTagName.class)) {
            return RSuggestedTagNameRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RStorageFeature.class)) {
            return RStorageFeatureRealmProxy.J(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RScanningFeature.class)) {
            return RScanningFeatureRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RTips.class)) {
            return RTipsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Also the end for a class that passes checkClass but has no branch. No ColumnInfo is
            // returned, so callers cannot go on with an unvalidated table for that class.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the same unmodifiable set on every call rather than a fresh copy, so all callers
     * share one instance and none can alter it. Its iteration order follows HashSet, not the order
     * of the add calls in the static block.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public boolean transformerApplied() {
        // The answer is a constant true and depends on no argument or state.
        return true;
    }
}
