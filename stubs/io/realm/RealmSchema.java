/*
 * Maps class names to tables in the shared Realm whose names carry the class_ prefix, and caches
 * an object schema and a ColumnInfo for each class.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for io.realm.RealmSchema: the classes of a Realm, each a table named "class_" + name.
 * Short names: c = contains, d = create, e = get, g(Class) = getColumnInfo.
 */
public class RealmSchema {

    static final String TABLE_PREFIX = "class_";

    private final BaseRealm realm;
    private final Map<String, RealmObjectSchema> objectSchemas = new HashMap<>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    BaseRealm getRealm() { return realm; }

    /** The mediator of the Realm this schema belongs to; proxies use it to create linked classes. */
    public RealmProxyMediator getSchemaMediator() { return realm.configuration.getSchemaMediator(); }

    public static String getTableNameForClass(String className) { return TABLE_PREFIX + className; }

    public boolean contains(String className) {
        return realm.sharedRealm.hasTable(getTableNameForClass(className));
    }

    public boolean c(String className) { return contains(className); }

    /** The class's schema, or null when the Realm has no such class. */
    public RealmObjectSchema get(String className) {
        if (!contains(className)) {
            return null;
        }
        RealmObjectSchema objectSchema = objectSchemas.get(className);
        if (objectSchema == null || !objectSchema.j().isValid()) {
            objectSchema = new StandardRealmObjectSchema(this, realm.sharedRealm.getTable(getTableNameForClass(className)));
            objectSchemas.put(className, objectSchema);
        }
        return objectSchema;
    }

    public RealmObjectSchema e(String className) { return get(className); }

    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        realm.checkIfInTransaction();
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        realm.sharedRealm.getTable(getTableNameForClass(className));
        return get(className);
    }

    public RealmObjectSchema d(String className) { return create(className); }

    public void remove(String className) {
        realm.checkIfInTransaction();
        if (!contains(className)) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        realm.sharedRealm.removeTable(getTableNameForClass(className));
        objectSchemas.remove(className);
    }

    // ---- typed access, for Realm and the proxies ----

    static String classNameOf(Class<? extends RealmModel> clazz) {
        Class<?> model = clazz;
        if (io.realm.internal.RealmObjectProxy.class.isAssignableFrom(model) && model.getSuperclass() != null) {
            model = model.getSuperclass();
        }
        return model.getSimpleName();
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        String className = classNameOf(clazz);
        if (!contains(className)) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return realm.sharedRealm.getTable(getTableNameForClass(className));
    }

    public Table getTable(String className) {
        return realm.sharedRealm.getTable(getTableNameForClass(className));
    }

    /** The column indices of clazz, checked through the mediator on first use. */
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            RealmProxyMediator mediator = realm.configuration.getSchemaMediator();
            columnInfo = mediator.validateTable(clazz, realm.sharedRealm, false);
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    public ColumnInfo g(Class<? extends RealmModel> clazz) { return getColumnInfo(clazz); }

    void putColumnInfo(Class<? extends RealmModel> clazz, ColumnInfo columnInfo) {
        columnInfos.put(clazz, columnInfo);
    }
}
