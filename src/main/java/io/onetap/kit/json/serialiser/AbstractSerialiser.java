package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonSerialiser;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;

/**
 * A serialiser that accepts the JSON values of one class (J).
 */
public abstract class AbstractSerialiser<J> implements JsonSerialiser {

    protected final Class<J> jsonClass;

    protected AbstractSerialiser(Class<J> jsonClass) {
        this.jsonClass = jsonClass;
    }

    @Override
    public boolean canSerialise(Object object) {
        return jsonClass.isInstance(object);
    }

    /**
     * The value through the formatter that the schema's format names, or unchanged when there is
     * no format or no formatter for it.
     */
    @SuppressWarnings("unchecked")
    protected static Object format(Object value, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {
        String format = schema.getFormat();
        if (format == null || formatProvider == null) {
            return value;
        }
        JsonSchemaFormatter formatter = formatProvider.provideFormatter(format);
        return formatter == null ? value : formatter.format(format, value);
    }
}
