/*
 * Uses reflection to read model fields through get-prefixed getters and to pick the RealmQuery
 * method that matches an Operation and its values. resolveQueryMethod checks the value count and
 * rejects nulls and mixed types. It then searches RealmQuery for a method named op.toString()
 * whose first parameter is a String field name. Failures surface as OperationException.
 */
package app.realm;

import io.realm.internal.RealmObjectProxy;
import io.onetap.kit.data.store.Operation;
import io.onetap.kit.data.store.OperationException;
import io.realm.RealmQuery;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class QueryMethods {
    public static OperationException unsupportedParameterCount(int given, int required, Operation operation) {
        return new OperationException(String.format("Unsupported number of parameters %s for operation %s. %s is required",
                given, operation, required));
    }

    /**
     * Resolves the getter on the model's own class, unwrapping Realm proxies through realClassOf,
     * but invokes it on the given object, so any override in the proxy subclass is what runs.
     */
    public static Object invokeFieldGetter(String key, Object object) throws Exception {
        Class aClass = realClassOf(object);
        Method getter = findFieldGetter(key, aClass);
        return getter.invoke(object);
    }

    /**
     * getDeclaredField sees only fields declared directly on aClass, so an inherited field throws
     * NoSuchFieldException. The field has to exist even though only its name is used to find the
     * getter.
     */
    public static Method findFieldGetter(String fieldName, Class aClass) throws NoSuchMethodException, NoSuchFieldException {
        Field field = aClass.getDeclaredField(fieldName);

        return findGetter(field, aClass);

    }

    public static Method findGetter(Field field, Class clazz) throws NoSuchMethodException {
        return clazz.getDeclaredMethod(getterName(field.getName()));
    }

    public static Method resolveQueryMethod(Object[] parameter, Operation op) {

        // A count mismatch is rejected first. For example, two values for an operation whose
        // operandCount() is 1 throw the unsupported-count exception with given 2 and required 1.
        if (op.operandCount() != parameter.length) {
            throw unsupportedParameterCount(parameter.length, op.operandCount(), op);
        }

        switch (parameter.length) {
            case 0:
                return findQueryMethodNoArg(op);
            case 1:
                Object v = parameter[0];
                if (v == null) throw nullParameterException();
                return findQueryMethodOneArg(v.getClass(), op);
            case 2:
                Object o1 = parameter[0];
                if (o1 == null) throw nullParameterException();
                Object o2 = parameter[1];
                if (o2 == null) throw nullParameterException();
                // Both values need exactly the same runtime class. Integer 1 with Long 5 is
                // rejected even though both are numbers, because one resolved type fills both
                // operand slots.
                if (!o1.getClass().equals(o2.getClass())) {
                    throw new OperationException(String
                            .format("Parameters miss match. Parameters one and two must match. %s and %s given", o1, o2));
                }

                return findQueryMethodTwoArgs(o1.getClass(), op);
        }

        // Reached only when the count matches operandCount() but is three or more, which none of
        // the lookups handles.
        throw unsupportedParameterCount(parameter.length, op.operandCount(), op);


    }

    public static Method findQueryMethodNoArg(Operation op) throws OperationException {
        try {
            return RealmQuery.class.getDeclaredMethod(op.toString(), String.class);
        } catch (NoSuchMethodException e) {
            throw new OperationException(e.getMessage());
        }
    }

    public static Method findQueryMethodOneArg(Class aClass, Operation op) throws OperationException {

        Class dataClass = op.resolveOperandType(aClass);
        if (dataClass == null) {
            throw new OperationException(String.format("%s is not supported by %s", aClass, op));
        }

        try {
            return RealmQuery.class.getDeclaredMethod(op.toString(), String.class, dataClass);
        } catch (NoSuchMethodException e) {
            throw new OperationException(e.getMessage());
        }
    }

    public static Class realClassOf(Object o) {
        // Realm proxy classes implement RealmObjectProxy and extend the model class, so the
        // superclass is where the declared fields and getters live.
        if (RealmObjectProxy.class.isAssignableFrom(o.getClass())) {
            return o.getClass().getSuperclass();
        }
        return o.getClass();
    }

    public static Method findQueryMethodTwoArgs(Class aClass, Operation op) throws OperationException {

        Class dataClass = op.resolveOperandType(aClass);
        if (dataClass == null) {
            throw new OperationException(String.format("%s is not supported by %s", aClass, op));
        }

        try {
            return RealmQuery.class.getDeclaredMethod(op.toString(), String.class, dataClass, dataClass);
        } catch (NoSuchMethodException e) {
            throw new OperationException(e.getMessage());
        }
    }

    public static String capitalize(String s) {
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    public static OperationException nullParameterException() {
        return new OperationException("Null parameters are not supported. Use IS_NULL or IS_NOT_NULL instead");
    }

    /**
     * Produces only get-prefixed names, so a boolean getter named isX is not found. For example,
     * "amount" gives "getAmount". capitalize needs at least one character, and an empty name
     * throws StringIndexOutOfBoundsException.
     */
    public static String getterName(String name) {
        return "get" + capitalize(name);
    }

    public static String setterName(String name) {
        return "set" + capitalize(name);
    }
}
