/*
 * Routes the Realm mediator calls for four model classes, RUser, RAddress, RSession and RTask, to
 * the matching static methods of their proxy classes. Each override compares the class against the
 * four in a fixed order and throws the missing-proxy exception for any other class. copyOrUpdate
 * and createDetachedCopy find the model class from the object passed in, while the other overrides
 * take it as an argument. newInstance is the one place that touches shared state: it fills the
 * thread's object context before a proxy is constructed and empties it afterwards.
 */
package io.realm;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.model.RAddress;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RUser;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mediator for SharedModule: the model classes of the default Realm that
 * ReceiptApplicationModule does not list. RUser (and the RAddress it links), RSession, and RTask,
 * which the handlers and RealmManager also look up in the default Realm.
 */
@RealmModule
class SharedModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the four dispatched classes. The set is unmodifiable, so a caller of
     * getModelClasses that tries to add or remove a class gets an UnsupportedOperationException
     * instead of changing what this mediator reports.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES = Collections.unmodifiableSet(
            new HashSet<Class<? extends RealmModel>>(Arrays.<Class<? extends RealmModel>>asList(
                    RUser.class, RAddress.class, RSession.class, RTask.class)));

    public SharedModuleMediator() {}

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy is a subclass of its model, as RVatFeatureRealmProxy extends RVatFeature, so
        // getSuperclass recovers the model class for a managed object. A plain unmanaged model
        // instance is not a proxy, and its own class is used as is.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(RUser.class)) {
            return clazz.cast(RUserRealmProxy.copyOrUpdate(realm, (RUser) obj, update, cache));
        } else if (clazz.equals(RAddress.class)) {
            return clazz.cast(AddressRealmProxy.copyOrUpdate(realm, (RAddress) obj, update, cache));
        } else if (clazz.equals(RSession.class)) {
            return clazz.cast(RSessionRealmProxy.copyOrUpdate(realm, (RSession) obj, update, cache));
        } else if (clazz.equals(RTask.class)) {
            return clazz.cast(RTaskRealmProxy.copyOrUpdate(realm, (RTask) obj, update, cache));
        } else {
            // Reached by any class outside the four, including a model subclass that is not itself
            // a proxy.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, the superclass is always taken here, so realmObject must be a proxy
        // for one of the four branches to match.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(RUser.class)) {
            // Copying starts at depth 0 for the root object, and maxDepth and the shared cache
            // pass through unchanged, so nested copies made by the proxy share one depth limit and
            // one cache.
            return clazz.cast(RUserRealmProxy.createDetachedCopy((RUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RAddress.class)) {
            return clazz.cast(AddressRealmProxy.createDetachedCopy((RAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RSession.class)) {
            return clazz.cast(RSessionRealmProxy.createDetachedCopy((RSession) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RTask.class)) {
            return clazz.cast(RTaskRealmProxy.createDetachedCopy((RTask) realmObject, 0, maxDepth, cache));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RUser.class)) {
            return RUserRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RAddress.class)) {
            return AddressRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RSession.class)) {
            return RSessionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RTask.class)) {
            return RTaskRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RUser.class)) {
            return RUserRealmProxy.getTableName();
        } else if (clazz.equals(RAddress.class)) {
            return AddressRealmProxy.getTableName();
        } else if (clazz.equals(RSession.class)) {
            return RSessionRealmProxy.getTableName();
        } else if (clazz.equals(RTask.class)) {
            return RTaskRealmProxy.getTableName();
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructors read the realm, row and column info from the object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass and before construction, because the proxy
            // reads it while it is being built. The finally block clears it even when checkClass
            // or a constructor throws, so no stale realm, row or column info is left for the next
            // object built on this thread.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(RUser.class)) {
                return clazz.cast(new RUserRealmProxy());
            } else if (clazz.equals(RAddress.class)) {
                return clazz.cast(new AddressRealmProxy());
            } else if (clazz.equals(RSession.class)) {
                return clazz.cast(new RSessionRealmProxy());
            } else if (clazz.equals(RTask.class)) {
                return clazz.cast(new RTaskRealmProxy());
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(RUser.class)) {
            // allowExtraColumns is passed through unchanged. Each proxy decides what to do with
            // extra columns, as RVatFeatureRealmProxy.J logs them when the flag is true and throws
            // otherwise.
            return RUserRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RAddress.class)) {
            return AddressRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RSession.class)) {
            return RSessionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RTask.class)) {
            return RTaskRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, so each call gets the same instance.
        return MODEL_CLASSES;
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
