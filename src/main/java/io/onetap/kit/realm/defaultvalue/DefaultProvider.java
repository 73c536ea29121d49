/*
 * Base class for field default providers. Each provider keeps the reflected field and its Default
 * annotation and computes a value from an optional JSON object and a realm. getProvider creates
 * the provider class named in the annotation through reflection.
 */
package io.onetap.kit.realm.defaultvalue;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.realm.Realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public abstract class DefaultProvider<T> {
    public Field field;
    public Default erdDefaultValue;

    public DefaultProvider(Field field, Default erdDefaultValue) {
        super();
        this.field = field;
        this.erdDefaultValue = erdDefaultValue;
    }

    public String getName() {
        return field.getName();
    }

    public Class getType() {
        return field.getType();
    }

    public Default getErdDefaultValue() {
        return erdDefaultValue;
    }

    /**
     * Subclasses in this package accept a null jsonObject and then fall back to their own default.
     */
    public abstract T getDefaultValue(JsonObject jsonObject, Realm realm) throws ErdException;

    public static DefaultProvider getProvider(Field field, Default erdDefaultValue) throws ErdException {
        try {
            // The provider class must declare a (Field, Default) constructor. setAccessible lets
            // non-public constructors of package-private providers be used, and each of the four
            // reflective failures is rethrown as an ErdException.
            Constructor<? extends DefaultProvider> constructor = erdDefaultValue.provider().getDeclaredConstructor(Field.class, Default.class);
            constructor.setAccessible(true);

            return constructor.newInstance(field, erdDefaultValue);
        } catch (NoSuchMethodException e) {
            throw new ErdException(e, "Cannot find constructor for %s", erdDefaultValue.provider());
        } catch (IllegalAccessException e) {
            throw new ErdException(e, "Cannot create new instance of %s", erdDefaultValue.provider());
        } catch (InstantiationException e) {
            throw new ErdException(e, "Cannot create new instance of %s", erdDefaultValue.provider());
        } catch (InvocationTargetException e) {
            throw new ErdException(e, "Cannot create new instance of %s", erdDefaultValue.provider());
        }
    }
}
