package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonDeserialiser;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;

/**
 * A deserialiser that accepts Java values of one class (O) and gives JSON values of another (J).
 */
public abstract class AbstractDeserialiser<O, J> implements JsonDeserialiser {

    protected final Class<O> objectClass;
    protected final Class<J> jsonClass;

    protected AbstractDeserialiser(Class<O> objectClass, Class<J> jsonClass) {
        this.objectClass = objectClass;
        this.jsonClass = jsonClass;
    }

    protected AbstractDeserialiser(Class<O> objectClass) {
        this(objectClass, null);
    }

    @Override
    public boolean canDeserialise(Object object) {
        return objectClass.isInstance(object);
    }

    @Override
    public abstract J deserialise(Object object, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException;

    /**
     * The value through the schema's formatter in reverse, or unchanged when there is none.
     */
    @SuppressWarnings("unchecked")
    protected static Object unformat(Object value, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {
        String format = schema.getFormat();
        if (format == null || formatProvider == null) {
            return value;
        }
        JsonSchemaFormatter formatter = formatProvider.provideFormatter(format);
        return formatter == null ? value : formatter.unformat(format, value);
    }
}
