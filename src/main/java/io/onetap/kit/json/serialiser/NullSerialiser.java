/*
 * Maps a JSON null, or a Java null, to null for the field.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

/**
 * A JSON null clears the field.
 */
public class NullSerialiser extends AbstractSerialiser<Object> {

    public NullSerialiser() {
        super(Object.class);
    }

    @Override
    public boolean canSerialise(Object object) {
        // Overridden because Object.class.isInstance would accept every non-null value and refuse
        // null.
        return object == null || object == JsonObject.NULL;
    }

    @Override
    public Object serialise(Object object, JsonSchema schema, FormatProvider formatProvider) {
        return null;
    }
}
