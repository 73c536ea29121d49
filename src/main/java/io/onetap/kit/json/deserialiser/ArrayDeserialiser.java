/*
 * Turns a Java collection into a JsonArray: each element, in iteration order, gets an items schema
 * by position and goes through deserialiseItem, where the first of the schema's types whose
 * deserialiser accepts it converts it.
 */
package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonDeserialiser;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;

import java.util.Collection;

/**
 * Writes a list (a RealmList too) as a JsonArray, each element through its items schema. The
 * list's own format is not used on the way out: RealmListFormatter has nothing to give back.
 */
public class ArrayDeserialiser extends AbstractDeserialiser<Collection, JsonArray> {

    public ArrayDeserialiser() {
        super(Collection.class, JsonArray.class);
    }

    @Override
    public JsonArray deserialise(Object object, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {
        JsonArray array = new JsonArray();
        JsonSchema[] items = schema.getItems();
        int i = 0;
        for (Object value : (Collection<?>) object) {
            // One items schema covers every element; with several, later elements reuse the last,
            // so three schemas at index 5 give min(5, 2) = 2.
            JsonSchema itemSchema = items == null || items.length == 0 ? null
                    : items[items.length == 1 ? 0 : Math.min(i, items.length - 1)];
            array.put(itemSchema == null ? value : deserialiseItem(value, itemSchema, formatProvider));
            i++;
        }
        return array;
    }

    static Object deserialiseItem(Object value, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {
        // The listed type order decides; a null element passes only when "null" is listed, as
        // isInstance refuses null.
        for (JsonType type : schema.getType()) {
            JsonDeserialiser deserialiser = type.getDeserialiser();
            if (deserialiser.canDeserialise(value)) {
                return deserialiser.deserialise(value, schema, formatProvider);
            }
        }
        throw new JsonException(String.format("No type of %s accepts %s", schema.getSchema(), value));
    }
}
