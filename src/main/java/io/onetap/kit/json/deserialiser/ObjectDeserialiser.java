/*
 * Turns a plain object into a JsonObject by walking the property names in its schema, reading each
 * value through a reflective getter lookup and handing it to the first deserialiser, among the
 * property's declared types, that accepts it. Read-only properties are skipped, and any failure
 * while reading or converting a property is rethrown as a JsonException naming the key and the
 * object.
 */
package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonDeserialiser;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;

import java.util.Set;

import app.realm.QueryMethods;

public class ObjectDeserialiser
        extends AbstractDeserialiser<Object, JsonObject> {

    public ObjectDeserialiser() {
        super(Object.class, JsonObject.class);
    }

    @Override
    public JsonObject deserialise(Object object, JsonSchema schema,
                                  FormatProvider formatProvider)
            throws JsonException {

        // A null source yields null rather than an empty JsonObject.
        if (object == null)
            return null;
        else {
            JsonObject jsonObject = new JsonObject();

            Set<String> keys = schema.getProperties().keySet();
            for (String key : keys) {
                JsonSchema propertySchema = schema.getProperty(key);
                if (!propertySchema.isReadOnly()) {
                    try {
                        Object value = QueryMethods.invokeFieldGetter(key, object);
                        JsonType[] types = propertySchema.getType();
                        for (JsonType type : types) {
                            JsonDeserialiser deserialiser = type.getDeserialiser();
                            // Types are tried in schema order; if none of them accepts the value,
                            // the key is simply left out of the result.
                            if (deserialiser.canDeserialise(value)) {
                                jsonObject.put(key, deserialiser.deserialise(
                                                value,
                                                propertySchema,
                                                formatProvider)
                                );
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // This catches Exception, so a JsonException thrown by a nested
                        // deserialiser is wrapped a second time here.
                        throw new JsonException(
                                String.format("Failed to get property %s in %s", key, object),
                                e
                        );
                    }
                }
            }

            return jsonObject;
        }
    }

}
