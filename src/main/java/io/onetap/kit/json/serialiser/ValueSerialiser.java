package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

/**
 * Strings, booleans and numbers: the value itself, or what the schema's formatter makes of it.
 */
public class ValueSerialiser extends AbstractSerialiser<Object> {

    @SuppressWarnings("unchecked")
    public ValueSerialiser(Class<?> jsonClass) {
        super((Class<Object>) jsonClass);
    }

    /**
     * Accepts whole numbers only, as JSON Schema's "integer".
     */
    public static ValueSerialiser integers() {
        return new ValueSerialiser(Number.class) {
            @Override
            public boolean canSerialise(Object object) {
                return object instanceof Integer || object instanceof Long;
            }
        };
    }

    @Override
    public Object serialise(Object object, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {
        return format(object, schema, formatProvider);
    }
}
