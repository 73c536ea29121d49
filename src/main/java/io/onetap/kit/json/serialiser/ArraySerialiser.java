package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonSerialiser;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds a list from a JsonArray. The schema's format may supply the list (a "RealmList" gives a
 * RealmList); each element goes through its items schema, the first accepting type wins.
 */
public class ArraySerialiser extends AbstractSerialiser<JsonArray> {

    public ArraySerialiser() {
        super(JsonArray.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object serialise(Object object, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {
        JsonArray array = (JsonArray) object;
        Object target = format(array, schema, formatProvider);
        Collection<Object> list = target instanceof Collection ? (Collection<Object>) target : new ArrayList<>();
        JsonSchema[] items = schema.getItems();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            // One items schema applies to every element; several are positional.
            JsonSchema itemSchema = items == null || items.length == 0 ? null
                    : items[items.length == 1 ? 0 : Math.min(i, items.length - 1)];
            list.add(itemSchema == null ? value : serialiseItem(value, itemSchema, formatProvider));
        }
        return list;
    }

    static Object serialiseItem(Object value, JsonSchema schema, FormatProvider formatProvider)
            throws JsonException {
        for (JsonType type : schema.getType()) {
            JsonSerialiser serialiser = type.getSerialiser();
            if (serialiser.canSerialise(value)) {
                return serialiser.serialise(value, schema, formatProvider);
            }
        }
        throw new JsonException(String.format("No type of %s accepts %s", schema.getSchema(), value));
    }
}
