/*
 * Keeps the elements in an ordered list and leaves parsing, wrapping, type conversion and writing
 * to JsonObject's static helpers. Each get method throws JsonException for an index out of range
 * or a value it cannot convert. Each opt method instead returns a default: null, false, NaN, 0 or
 * "".
 */
package io.onetap.kit.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The kit's JSON array, the list counterpart of JsonObject with the same get/opt conventions.
 */
public class JsonArray {

    /**
     * A JSON null is held as the JsonObject.NULL sentinel, which opt tells apart from the Java
     * null it returns for a missing index.
     */
    private final List<Object> values = new ArrayList<>();

    public JsonArray() {
    }

    public JsonArray(String json) throws JsonException {
        // Text that parses to anything but an array is rejected; an array's elements are copied
        // over.
        Object value = JsonObject.parse(json);
        if (!(value instanceof JsonArray)) {
            throw new JsonException("Value " + json + " cannot be converted to JsonArray");
        }
        values.addAll(((JsonArray) value).values);
    }

    public JsonArray(Collection<?> collection) {
        // A null collection gives an empty array; each element is wrapped before it is stored.
        if (collection != null) {
            for (Object value : collection) {
                values.add(JsonObject.wrap(value));
            }
        }
    }

    public int length() {
        return values.size();
    }

    public JsonArray put(boolean value) {
        values.add(value);
        return this;
    }

    public JsonArray put(double value) throws JsonException {
        // If JsonObject.checkDouble throws, add is never reached and the array is unchanged.
        values.add(JsonObject.checkDouble(value));
        return this;
    }

    public JsonArray put(int value) {
        values.add(value);
        return this;
    }

    public JsonArray put(long value) {
        values.add(value);
        return this;
    }

    /**
     * Unlike JsonObject.put, a null is kept, as NULL, so positions do not shift.
     */
    public JsonArray put(Object value) {
        values.add(JsonObject.wrap(value));
        return this;
    }

    /**
     * Sets the value at index, padding with NULL when index is past the end.
     */
    public JsonArray put(int index, Object value) throws JsonException {
        if (index < 0) {
            throw new JsonException("Index " + index + " out of range");
        }
        // Padding example: with length 2, put(4, x) appends NULL at 2, 3 and 4, then sets 4, for a
        // length of 5.
        while (values.size() <= index) {
            values.add(JsonObject.NULL);
        }
        values.set(index, JsonObject.wrap(value));
        return this;
    }

    /**
     * Appends the value as it comes, without JsonObject.wrap, unlike the public put methods.
     */
    void add(Object value) {
        values.add(value);
    }

    public boolean isNull(int index) {
        Object value = opt(index);
        // True both for a stored JSON null and for an index that does not exist.
        return value == null || value == JsonObject.NULL;
    }

    public Object get(int index) throws JsonException {
        if (index < 0 || index >= values.size()) {
            // Index 3 on a three-element array gives "Index 3 out of range [0..3)".
            throw new JsonException("Index " + index + " out of range [0.." + values.size() + ")");
        }
        return values.get(index);
    }

    public Object opt(int index) {
        return index < 0 || index >= values.size() ? null : values.get(index);
    }

    public Object remove(int index) {
        // An out-of-range index returns null instead of throwing; a real removal shifts the later
        // elements down by one.
        return index < 0 || index >= values.size() ? null : values.remove(index);
    }

    public boolean getBoolean(int index) throws JsonException {
        Boolean result = JsonObject.toBoolean(get(index));
        if (result == null) {
            // A null from toBoolean means the value cannot be converted; get runs again only to
            // build the message.
            throw JsonObject.typeMismatch(index, get(index), "boolean");
        }
        return result;
    }

    public boolean optBoolean(int index) {
        Boolean result = JsonObject.toBoolean(opt(index));
        return result != null && result;
    }

    public double getDouble(int index) throws JsonException {
        Double result = JsonObject.toDouble(get(index));
        if (result == null) {
            throw JsonObject.typeMismatch(index, get(index), "double");
        }
        return result;
    }

    public double optDouble(int index) {
        Double result = JsonObject.toDouble(opt(index));
        return result != null ? result : Double.NaN;
    }

    public int getInt(int index) throws JsonException {
        Double result = JsonObject.toDouble(get(index));
        if (result == null) {
            throw JsonObject.typeMismatch(index, get(index), "int");
        }
        return result.intValue();
    }

    public int optInt(int index) {
        Double result = JsonObject.toDouble(opt(index));
        return result != null ? result.intValue() : 0;
    }

    public long getLong(int index) throws JsonException {
        // Unlike getInt, this goes through JsonObject.toLong rather than through a double.
        Long result = JsonObject.toLong(get(index));
        if (result == null) {
            throw JsonObject.typeMismatch(index, get(index), "long");
        }
        return result;
    }

    public long optLong(int index) {
        Long result = JsonObject.toLong(opt(index));
        return result != null ? result : 0L;
    }

    public String getString(int index) throws JsonException {
        // For an index in range this never fails: String.valueOf turns any value into text, a JSON
        // null included.
        return String.valueOf(get(index));
    }

    /**
     * "" for a missing index or a JSON null, as JsonObject.optString.
     */
    public String optString(int index) {
        Object value = opt(index);
        return value != null && value != JsonObject.NULL ? String.valueOf(value) : "";
    }

    public JsonArray getJsonArray(int index) throws JsonException {
        Object value = get(index);
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        // Any other kind of value, a JSON null included, is a type mismatch.
        throw JsonObject.typeMismatch(index, value, "JsonArray");
    }

    public JsonArray optJsonArray(int index) {
        Object value = opt(index);
        // Null both for a missing index and for a value of another kind.
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        Object value = get(index);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        throw JsonObject.typeMismatch(index, value, "JsonObject");
    }

    public JsonObject optJsonObject(int index) {
        Object value = opt(index);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        JsonObject.write(out, this);
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Equal when both hold equal elements in the same order, which agrees with hashCode.
        return o instanceof JsonArray && values.equals(((JsonArray) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
