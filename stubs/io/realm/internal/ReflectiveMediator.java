package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in helper (no Realm counterpart): the mediator of a @RealmModule whose generated mediator
 * is missing, built over the classes the module lists. Each class's proxy is
 * io.realm.&lt;Model&gt;RealmProxy, and its statics are called by their real names.
 */
public class ReflectiveMediator extends RealmProxyMediator {

    private final Set<Class<? extends RealmModel>> classes;

    @SuppressWarnings("unchecked")
    public ReflectiveMediator(List<Class<?>> modelClasses) {
        Set<Class<? extends RealmModel>> set = new LinkedHashSet<>();
        for (Class<?> clazz : modelClasses) {
            set.add((Class<? extends RealmModel>) clazz);
        }
        this.classes = Collections.unmodifiableSet(set);
    }

    /**
     * The proxy name is built from the simple name alone, so model classes that share a simple
     * name in different packages resolve to the same proxy class.
     */
    private Class<?> proxyOf(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (!classes.contains(clazz)) {
            throw getMissingProxyClassException(clazz);
        }
        try {
            return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
        } catch (ClassNotFoundException e) {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Picks the first declared static method with that name and argument count, without checking
     * parameter types; getDeclaredMethods has no fixed order, so if the proxy declares two such
     * methods with equal arity, either one may run. Unchecked exceptions from the target are
     * rethrown as they are.
     */
    private Object call(Class<? extends RealmModel> clazz, String name, Object... args) {
        Class<?> proxy = proxyOf(clazz);
        for (Method method : proxy.getDeclaredMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterTypes().length == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                } catch (IllegalAccessException e) {
                    throw new RealmException("Cannot call " + proxy.getName() + "." + name, e);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new RealmException(proxy.getName() + "." + name + " failed", e.getCause());
                }
            }
        }
        throw new RealmException(proxy.getName() + " has no static " + name);
    }

    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        return (RealmObjectSchema) call(clazz, "createRealmObjectSchema", realmSchema);
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        return (ColumnInfo) call(clazz, "validateTable", sharedRealm, allowExtraColumns);
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        return (String) call(clazz, "getTableName");
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try {
            context.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            Constructor<?> constructor = proxyOf(clazz).getDeclaredConstructor();
            constructor.setAccessible(true);
            return clazz.cast(constructor.newInstance());
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RealmException("Cannot create the proxy of " + clazz, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create the proxy of " + clazz, e);
        } finally {
            context.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return classes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return (E) call(getModelClass(object), "copyOrUpdate", realm, object, update, cache);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return (E) call(getModelClass(realmObject), "createDetachedCopy", realmObject, 0, maxDepth, cache);
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
