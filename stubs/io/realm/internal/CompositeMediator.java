package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for io.realm.internal.modules.CompositeMediator: the mediators of several modules as
 * one, each class sent to the mediator that has it.
 */
public class CompositeMediator extends RealmProxyMediator {

    private final Map<Class<? extends RealmModel>, RealmProxyMediator> byClass = new HashMap<>();
    private final Set<Class<? extends RealmModel>> classes;

    public CompositeMediator(List<RealmProxyMediator> mediators) {
        Set<Class<? extends RealmModel>> all = new LinkedHashSet<>();
        for (RealmProxyMediator mediator : mediators) {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                // A class listed by several mediators stays with the first of them in this stub;
                // Realm's CompositeMediator puts every class of every mediator into its map in
                // turn, so there the last mediator wins.
                if (!byClass.containsKey(clazz)) {
                    byClass.put(clazz, mediator);
                }
                all.add(clazz);
            }
        }
        this.classes = Collections.unmodifiableSet(all);
    }

    private RealmProxyMediator of(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = byClass.get(clazz);
        if (mediator == null) {
            throw getMissingProxyClassException(clazz);
        }
        return mediator;
    }

    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        return of(clazz).createRealmObjectSchema(clazz, realmSchema);
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        return of(clazz).validateTable(clazz, sharedRealm, allowExtraColumns);
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        return of(clazz).getTableName(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        return of(clazz).newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return classes;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return of(getModelClass(object)).copyOrUpdate(realm, object, update, cache);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return of(getModelClass(realmObject)).createDetachedCopy(realmObject, maxDepth, cache);
    }

    @Override
    public boolean transformerApplied() {
        for (RealmProxyMediator mediator : byClass.values()) {
            if (!mediator.transformerApplied()) {
                return false;
            }
        }
        return true;
    }
}
