package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

/**
 * A null field is written as a JSON null when the schema allows "null"; otherwise no type accepts
 * it and the key is left out.
 */
public class NullDeserialiser extends AbstractDeserialiser<Object, Object> {

    public NullDeserialiser() {
        super(Object.class, Object.class);
    }

    @Override
    public boolean canDeserialise(Object object) {
        return object == null || object == JsonObject.NULL;
    }

    @Override
    public Object deserialise(Object object, JsonSchema schema, FormatProvider formatProvider) {
        return JsonObject.NULL;
    }
}
