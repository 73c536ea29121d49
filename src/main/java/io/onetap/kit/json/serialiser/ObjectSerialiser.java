/*
 * Builds or updates a Java object from a JsonObject using its schema: the schema's format names
 * the target class, and an existing instance is reused or a new one comes from a registered
 * formatter or the no-argument constructor. applyProperties then copies each JSON property into
 * that object through reflective setters. Nested OBJECT properties recurse through serialise with
 * the instance's current field value, so an existing nested object is filled in and set back
 * rather than replaced. Reflection failures surface as JsonException.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonSerialiser;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import app.realm.QueryMethods;

public class ObjectSerialiser
        extends AbstractSerialiser<JsonObject> {

    public ObjectSerialiser() {
        super(JsonObject.class);
    }

    /**
     * Only properties present in the JSON are touched; fields for absent keys keep their current
     * values. A null instance makes this a no-op.
     */
    public void applyProperties(Class clazz,
                                Object instance,
                                JsonObject jsonObject,
                                Map<String, JsonSchema> properties,
                                FormatProvider formatProvider)

            throws JsonException {

        if (instance == null)
            return;

        for (Map.Entry<String, JsonSchema> entry : properties.entrySet()) {
            String propertyName = entry.getKey();
            if (!jsonObject.has(propertyName)) {
                continue;
            }
            JsonSchema propertySchema = entry.getValue();
            Object value = jsonObject.get(propertyName);
            // The first type whose serialiser accepts the value is used, and the setter is called
            // once.
            for (JsonType type : propertySchema.getType()) {
                JsonSerialiser serialiser = type.getSerialiser();
                if (serialiser.canSerialise(value)) {
                    Object serialised = null;
                    // Stays "unknown" when the failure comes before the setter name is computed,
                    // such as a missing field or a failing getter.
                    String methodName = "unknown";
                    // The schema alias, when present, names both the Java field and its setter;
                    // otherwise the JSON key is used for both.
                    String field =
                            propertySchema.getAlias() != null ?
                                    propertySchema.getAlias()
                                    : propertyName;
                    try {
                        Field declaredField = clazz.getDeclaredField(field);
                        // The serialiser for OBJECT is cast to ObjectSerialiser to reach the
                        // overload that accepts an existing instance.
                        if (type == JsonType.OBJECT) {
                            ObjectSerialiser objectSerialiser = (ObjectSerialiser) serialiser;
                            // reuse the value the instance already holds for this field
                            Method getter = QueryMethods.findGetter(declaredField, clazz);
                            // If the field is currently null, the nested serialise call creates a
                            // new instance instead.
                            Object fieldVal = getter.invoke(instance);
                            serialised = objectSerialiser.serialise(value, propertySchema,
                                    formatProvider, fieldVal);
                        } else {
                            serialised = serialiser.serialise(value, propertySchema, formatProvider);
                        }
                        methodName = QueryMethods.setterName(field);
                        // getDeclaredField and getDeclaredMethod search only clazz itself, not its
                        // superclasses, and the setter's parameter type must equal the field's
                        // declared type exactly.
                        Method setter = clazz.getDeclaredMethod(methodName,
                                declaredField.getType());
                        // Lets non-public setters be called.
                        setter.setAccessible(true);
                        setter.invoke(instance, serialised);
                        break;
                    } catch (NoSuchMethodException e) {
                        throw new JsonException(
                                String.format("Failed to set property %s with value %s in class %s",
                                        methodName, serialised, instance),
                                e);
                    } catch (InvocationTargetException e) {
                        throw new JsonException(
                                String.format("Failed to set property %s with value %s in class %s",
                                        methodName, serialised, instance),
                                e);
                    } catch (IllegalAccessException e) {
                        throw new JsonException(
                                String.format("Failed to set property %s with value %s in class %s",
                                        methodName, serialised, instance),
                                e);
                    } catch (NoSuchFieldException e) {
                        throw new JsonException(
                                String.format("Class %s has no field named %s", clazz, field),
                                e);
                    }
                }
            }
        }
    }

    public Object serialise(Object object,
                            JsonSchema schema,
                            FormatProvider formatProvider,
                            Object instance)
            throws JsonException {

        if (!(object instanceof JsonObject)) {
            throw new JsonException("Expecting JsonObject but got " + object);
        }
        JsonObject jsonObject = (JsonObject) object;

        String format = schema.getFormat();
        // Without a format there is no target class, so the JsonObject itself is returned
        // unchanged.
        if (format == null) {
            return jsonObject;
        }
        JsonSchemaFormatter formatter = formatProvider.provideFormatter(format);

        Class clazz;
        try {
            // The format string must be a fully qualified class name, even when a formatter is
            // registered for it.
            clazz = Class.forName(format);
        } catch (ClassNotFoundException e) {
            throw new JsonException("Failed to find class for format " + format, e);
        }

        // A caller-supplied instance skips both creation paths and is only filled in.
        if (instance == null) {
            if (formatter == null) {
                try {
                    instance = clazz.newInstance();
                } catch (Exception e) {
                    throw new JsonException("Failed to initialise a new instance of " + format, e);
                }
            } else {
                // The formatter receives the whole JsonObject; properties are still applied
                // afterwards and overwrite whatever it set for keys present in the JSON.
                instance = formatter.format(format, object);
            }
        }
        applyProperties(clazz, instance, jsonObject, schema.getProperties(), formatProvider);
        return instance;
    }

    @Override
    public Object serialise(Object object, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {

        // Always starts without an instance, so each call creates a new object whenever a format
        // is set.
        return serialise(object, schema, formatProvider, null);
    }
}
