/*
 * Maps a model class's persisted fields onto Table columns by name, and reads and writes the model
 * object through its public realmGet$ and realmSet$ methods, which it finds by reflection. of()
 * builds a helper and registers it in a static map keyed by model class, so detach() can reach the
 * helper of a linked class. For a class that was never registered, detach() falls back to a static
 * four-argument copy method on the value's class. get() and set() work on one managed row through
 * the proxy's ProxyState. copyOrUpdate() and createDetachedCopy() walk every column and pass one
 * cache map down through the recursion, so an object met again reuses its copy. Stored integers
 * are Longs, and convert() narrows them to the type the accessor returns or takes.
 */
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in helper (no Realm counterpart): does the column work of a proxy that Realm's annotation
 * processor would have generated, so a hand-written proxy is a list of columns, one-line accessor
 * overrides and the statics the mediator calls. It reads and writes the model through its
 * realmGet$x / realmSet$x accessors (reflection) and the row through the stand-in's Table and Row.
 * Usage: see RFileRealmProxy and its neighbours.
 */
public final class ModelProxies<E extends RealmModel> {

    /** One persisted field: name, column type, link target, flags. */
    public static final class Column {
        final String name;
        final RealmFieldType type;
        final Class<? extends RealmModel> target;
        boolean primaryKey;
        boolean indexed;

        Column(String name, RealmFieldType type, Class<? extends RealmModel> target) {
            this.name = name;
            this.type = type;
            this.target = target;
        }

        public Column primaryKey() {
            primaryKey = true;
            indexed = true;
            return this;
        }

        public Column indexed() {
            indexed = true;
            return this;
        }

        boolean isLink() {
            return type == RealmFieldType.OBJECT || type == RealmFieldType.LIST;
        }
    }

    public static Column column(String name, RealmFieldType type) {
        if (type == RealmFieldType.OBJECT || type == RealmFieldType.LIST) {
            throw new IllegalArgumentException("Use link(...) for " + name);
        }
        return new Column(name, type, null);
    }

    public static Column link(String name, RealmFieldType type, Class<? extends RealmModel> target) {
        if (type != RealmFieldType.OBJECT && type != RealmFieldType.LIST) {
            throw new IllegalArgumentException("A link is OBJECT or LIST: " + name);
        }
        return new Column(name, type, target);
    }

    // model class -> its helper, so detached copies of links can use the target's helper.
    private static final Map<Class<?>, ModelProxies<?>> BY_MODEL = new HashMap<>();

    public static synchronized <E extends RealmModel> ModelProxies<E> of(Class<E> model, Column... columns) {
        ModelProxies<E> proxies = new ModelProxies<>(model, columns);
        BY_MODEL.put(model, proxies);
        return proxies;
    }

    private final Class<E> model;
    private final String className;
    private final Map<String, Column> columns = new LinkedHashMap<>();
    private final Column primaryKey;

    private ModelProxies(Class<E> model, Column... columns) {
        this.model = model;
        this.className = model.getSimpleName();
        Column key = null;
        for (Column column : columns) {
            this.columns.put(column.name, column);
            if (column.primaryKey) {
                key = column;
            }
        }
        this.primaryKey = key;
    }

    public String getTableName() {
        return "class_" + className;
    }

    // ---- the model's accessors ----

    private static Method getter(Class<?> model, String field) {
        try {
            Method method = model.getMethod("realmGet$" + field);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new RealmException(model.getName() + " has no public realmGet$" + field + "()");
        }
    }

    private static Method setter(Class<?> model, String field) {
        for (Method method : model.getMethods()) {
            if (method.getName().equals("realmSet$" + field) && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new RealmException(model.getName() + " has no public realmSet$" + field + "(value)");
    }

    private static Object read(Object object, Class<?> model, String field) {
        try {
            return getter(model, field).invoke(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    private static void write(Object object, Class<?> model, String field, Object value) {
        Method method = setter(model, field);
        try {
            method.invoke(object, convert(value, method.getParameterTypes()[0]));
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RealmException("Accessor failed", cause);
    }

    /** A stored value as the accessor's Java type (stored integers are Longs). */
    static Object convert(Object value, Class<?> type) {
        if (value == null) {
            if (!type.isPrimitive()) {
                return null;
            }
            value = type == boolean.class ? (Object) false : (Object) 0L;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == short.class || type == Short.class) return number.shortValue();
            if (type == byte.class || type == Byte.class) return number.byteValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private boolean nullable(Column column) {
        if (column.type == RealmFieldType.OBJECT) {
            return true;
        }
        if (column.type == RealmFieldType.LIST) {
            return false;
        }
        return !getter(model, column.name).getReturnType().isPrimitive();
    }

    // ---- one managed object ----

    /** The proxy's state, from the context the mediator's newInstance set. */
    public ProxyState<E> newProxyState(E proxy) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        ProxyState<E> state = new ProxyState<>(proxy);
        state.setRealm$realm(context.getRealm());
        state.setRow$realm(context.getRow());
        state.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        state.setExcludeFields$realm(context.getExcludeFields());
        return state;
    }

    private Column columnOf(String field) {
        Column column = columns.get(field);
        if (column == null) {
            throw new IllegalArgumentException(className + " has no field " + field);
        }
        return column;
    }

    /** The value of a field of a managed object, as the accessor's return type. */
    @SuppressWarnings("unchecked")
    public <T> T get(RealmObjectProxy proxy, String field) {
        ProxyState<?> state = proxy.realmGet$proxyState();
        BaseRealm realm = state.getRealm$realm();
        realm.checkIfValid();
        Row row = state.getRow$realm();
        Column column = columnOf(field);
        long index = row.getColumnIndex(field);
        switch (column.type) {
            case OBJECT:
                if (row.isNullLink(index)) {
                    return null;
                }
                return (T) realm.get(column.target, row.getLink(index), false, Collections.<String>emptyList());
            case LIST:
                return (T) new RealmList<>(column.target, row.getLinkList(index), realm);
            default:
                Object stored = row.isNull(index) ? null : row.getTable().get(index, row.getIndex());
                return (T) convert(stored, getter(model, field).getReturnType());
        }
    }

    /** Writes a field of a managed object; an unmanaged link target is copied in first. */
    public void set(RealmObjectProxy proxy, String field, Object value) {
        ProxyState<?> state = proxy.realmGet$proxyState();
        BaseRealm realm = state.getRealm$realm();
        if (state.isUnderConstruction()) {
            // As the generated proxies: while the model constructor runs, defaults are written only
            // when accepted, and never into the fields the copy will set.
            if (!state.getAcceptDefaultValue$realm()) {
                return;
            }
            List<String> excluded = state.getExcludeFields$realm();
            if (excluded != null && excluded.contains(field)) {
                return;
            }
        } else {
            realm.checkIfValid();
        }
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        Column column = columnOf(field);
        if (column.primaryKey && !state.isUnderConstruction()) {
            throw new RealmException("Primary key field '" + field + "' cannot be changed after object was created.");
        }
        Row row = state.getRow$realm();
        long index = row.getColumnIndex(field);
        switch (column.type) {
            case OBJECT:
                if (value == null) {
                    row.nullifyLink(index);
                } else {
                    row.setLink(index, rowOf((Realm) realm, (RealmModel) value, false, new HashMap<RealmModel, RealmObjectProxy>()));
                }
                return;
            case LIST:
                setList((Realm) realm, row, index, (List<?>) value, false, new HashMap<RealmModel, RealmObjectProxy>());
                return;
            default:
                if (value == null) {
                    if (!row.getTable().isColumnNullable(index)) {
                        throw new IllegalArgumentException("Trying to set non-nullable field '" + field + "' to null.");
                    }
                    row.setNull(index);
                } else {
                    row.getTable().set(index, row.getIndex(), value);
                }
        }
    }

    // The row of value in realm: itself if already managed there, else a copy made through the mediator.
    private static long rowOf(Realm realm, RealmModel value, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (value instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) value).realmGet$proxyState();
            if (state.getRealm$realm() != null && state.getRealm$realm().getPath().equals(realm.getPath())) {
                return state.getRow$realm().getIndex();
            }
        }
        RealmObjectProxy managed = cache.get(value);
        if (managed == null) {
            Class<RealmModel> clazz = RealmProxyMediator.getModelClass(value);
            boolean hasKey = realm.getTable(clazz).hasPrimaryKey();
            managed = (RealmObjectProxy) realm.getConfiguration().getSchemaMediator()
                    .copyOrUpdate(realm, value, update && hasKey, cache);
        }
        return managed.realmGet$proxyState().getRow$realm().getIndex();
    }

    private static void setList(Realm realm, Row row, long index, List<?> values, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        LinkView view = row.getLinkList(index);
        // Rows first: values may be this very list, which clear() would empty.
        List<Long> rows = new ArrayList<>();
        if (values != null) {
            for (Object value : values) {
                rows.add(rowOf(realm, (RealmModel) value, update, cache));
            }
        }
        view.clear();
        for (Long target : rows) {
            view.add(target);
        }
    }

    // ---- the statics the mediator calls ----

    /** copyOrUpdate: the object itself if managed here, else a copy (an update when keyed and update). */
    @SuppressWarnings("unchecked")
    public E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            BaseRealm owner = state == null ? null : state.getRealm$realm();
            if (owner != null && owner.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (owner != null && owner.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (E) cached;
        }
        Table table = realm.getTable(model);
        E managed = null;
        Object key = primaryKey == null ? null : read(object, model, primaryKey.name);
        if (primaryKey != null && update) {
            long keyColumn = table.getColumnIndex(primaryKey.name);
            long found = table.findFirst(keyColumn, key);
            if (found != Table.NO_MATCH) {
                managed = realm.get(model, found, false, Collections.<String>emptyList());
            }
        }
        if (managed == null) {
            List<String> excluded = new ArrayList<>(columns.keySet());
            managed = primaryKey == null
                    ? realm.createObjectInternal(model, false, excluded)
                    : realm.createObjectInternal(model, key, false, excluded);
        }
        cache.put(object, (RealmObjectProxy) managed);
        Row row = ((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm();
        for (Column column : columns.values()) {
            if (column.primaryKey) {
                continue;
            }
            long index = row.getColumnIndex(column.name);
            Object value = read(object, model, column.name);
            switch (column.type) {
                case OBJECT:
                    if (value == null) {
                        row.nullifyLink(index);
                    } else {
                        row.setLink(index, rowOf(realm, (RealmModel) value, update, cache));
                    }
                    break;
                case LIST:
                    setList(realm, row, index, (List<?>) value, update, cache);
                    break;
                default:
                    if (value == null && !row.getTable().isColumnNullable(index)) {
                        throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
                    }
                    row.getTable().set(index, row.getIndex(), value);
            }
        }
        return managed;
    }

    /** createDetachedCopy: an unmanaged copy, links followed while currentDepth stays within maxDepth. */
    @SuppressWarnings("unchecked")
    public E createDetachedCopy(E object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || object == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        E copy;
        if (cached != null) {
            if (currentDepth >= cached.minDepth) {
                return (E) cached.object;
            }
            copy = (E) cached.object;
            cached.minDepth = currentDepth;
            cached.a = currentDepth;
        } else {
            copy = newModel(model);
            cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
        }
        for (Column column : columns.values()) {
            Object value = read(object, model, column.name);
            switch (column.type) {
                case OBJECT:
                    write(copy, model, column.name, detach((RealmModel) value, currentDepth + 1, maxDepth, cache));
                    break;
                case LIST:
                    if (currentDepth == maxDepth || value == null) {
                        write(copy, model, column.name, null);
                    } else {
                        RealmList<RealmModel> list = new RealmList<>();
                        for (Object element : (List<?>) value) {
                            list.add(detach((RealmModel) element, currentDepth + 1, maxDepth, cache));
                        }
                        write(copy, model, column.name, list);
                    }
                    break;
                default:
                    write(copy, model, column.name, value);
            }
        }
        return copy;
    }

    private static <T> T newModel(Class<T> model) {
        try {
            java.lang.reflect.Constructor<T> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException(model.getName() + " needs a no-argument constructor", e);
        }
    }

    // A linked object's detached copy: through its helper, or its generated proxy's static method.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RealmModel detach(RealmModel value, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (value == null || depth > maxDepth) {
            return null;
        }
        Class<RealmModel> clazz = RealmProxyMediator.getModelClass(value);
        ModelProxies helper;
        synchronized (ModelProxies.class) {
            helper = BY_MODEL.get(clazz);
        }
        if (helper != null) {
            return helper.createDetachedCopy(value, depth, maxDepth, cache);
        }
        for (Method method : value.getClass().getDeclaredMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if ((method.getName().equals("createDetachedCopy") || method.getName().equals("G"))
                    && java.lang.reflect.Modifier.isStatic(method.getModifiers()) && params.length == 4
                    && params[0] == clazz && params[1] == int.class && params[2] == int.class) {
                try {
                    method.setAccessible(true);
                    return (RealmModel) method.invoke(null, value, depth, maxDepth, cache);
                } catch (IllegalAccessException e) {
                    throw new RealmException("Cannot copy " + clazz, e);
                } catch (InvocationTargetException e) {
                    throw rethrow(e);
                }
            }
        }
        throw new RealmException("No createDetachedCopy for " + clazz);
    }

    /** createRealmObjectSchema: the class's schema, made (with its link targets) when missing. */
    public RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        if (schema.contains(className)) {
            return schema.get(className);
        }
        RealmObjectSchema objectSchema = schema.create(className);
        for (Column column : columns.values()) {
            if (column.isLink()) {
                String targetName = column.target.getSimpleName();
                if (!schema.contains(targetName)) {
                    schema.getSchemaMediator().createRealmObjectSchema(column.target, schema);
                }
                objectSchema.add(column.name, column.type, schema.get(targetName));
            } else {
                objectSchema.add(column.name, column.type, column.primaryKey, column.indexed, !nullable(column));
            }
        }
        return objectSchema;
    }

    /** validateTable: the stored table must have these columns, types, links, nullability and key. */
    public ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        String path = sharedRealm.getPath();
        if (!sharedRealm.hasTable(getTableName())) {
            throw new RealmMigrationNeededException(path, "The '" + className + "' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable(getTableName());
        long count = table.getColumnCount();
        if (count < columns.size()) {
            throw new RealmMigrationNeededException(path, "Field count is less than expected - expected " + columns.size() + " but was " + count);
        }
        if (count > columns.size()) {
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(path, "Field count is more than expected - expected " + columns.size() + " but was " + count);
            }
            io.realm.log.RealmLog.warn("Field count is more than expected - expected %d but was %d", columns.size(), count);
        }
        for (Column column : columns.values()) {
            long index = table.getColumnIndex(column.name);
            if (index == Table.NO_MATCH) {
                throw new RealmMigrationNeededException(path, "Missing field '" + column.name + "' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (table.getColumnType(index) != column.type) {
                throw new RealmMigrationNeededException(path, "Invalid type '" + column.type + "' for field '" + column.name + "' in existing Realm file.");
            }
            if (column.isLink()) {
                String expected = "class_" + column.target.getSimpleName();
                if (!table.getLinkTarget(index).getName().equals(expected)) {
                    throw new RealmMigrationNeededException(path, "Invalid RealmObject for field '" + column.name + "': '"
                            + table.getLinkTarget(index).getName() + "' expected - was '" + expected + "'");
                }
            } else if (table.isColumnNullable(index) != nullable(column)) {
                throw new RealmMigrationNeededException(path, "Field '" + column.name + "' does not match the nullability of the existing Realm file. "
                        + "Either set @Required or migrate using RealmObjectSchema.setNullable().");
            }
            if (column.primaryKey && table.getPrimaryKey() != index) {
                throw new RealmMigrationNeededException(path, "Primary key not defined for field '" + column.name + "' in existing Realm file. Add @PrimaryKey.");
            }
            if (column.indexed && !table.hasSearchIndex(index)) {
                throw new RealmMigrationNeededException(path, "Index not defined for field '" + column.name + "' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
        }
        if (primaryKey == null && table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(path, "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        return new Columns(table, new ArrayList<>(columns.values()));
    }

    /** The column indices of a helper-based proxy; the accessors look columns up by name. */
    static final class Columns extends ColumnInfo {
        private final List<Column> columns;

        Columns(Table table, List<Column> columns) {
            super(columns.size());
            this.columns = columns;
            for (Column column : columns) {
                addColumnDetails(table, column.name, column.type);
            }
        }

        Columns(Columns src, boolean mutable) {
            super(src, mutable);
            this.columns = src.columns;
        }

        @Override
        public ColumnInfo copy(boolean mutable) {
            return new Columns(this, mutable);
        }

        @Override
        public void copy(ColumnInfo src, ColumnInfo dst) {
            // The indices live in the base class map, which copyFrom has already taken over.
        }
    }
}
