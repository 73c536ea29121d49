package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

/**
 * Strings, booleans and numbers. For a string the value is first unformatted (a Date, a tag name
 * object) and then written with toString.
 */
public class ValueDeserialiser extends AbstractDeserialiser<Object, Object> {

    @SuppressWarnings("unchecked")
    public ValueDeserialiser(Class<?> objectClass) {
        super((Class<Object>) objectClass, Object.class);
    }

    public static ValueDeserialiser integers() {
        return new ValueDeserialiser(Number.class) {
            @Override
            public boolean canDeserialise(Object object) {
                return object instanceof Integer || object instanceof Long
                        || object instanceof Short || object instanceof Byte;
            }
        };
    }

    @Override
    public Object deserialise(Object object, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {
        Object value = unformat(object, schema, formatProvider);
        if (value == null) {
            return JsonObject.NULL;
        }
        // "string" takes any Java value; the others keep theirs.
        if (objectClass == Object.class) {
            return value.toString();
        }
        return value;
    }
}
