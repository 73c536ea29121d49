package io.onetap.kit.json;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The kit's JSON object: org.json's API (get throws, opt returns a fallback, NULL for a JSON null)
 * with getJsonObject/getJsonArray for the nested kit types. Parsing and quoting go through the
 * platform's org.json; the values live here, so nested objects are shared, not copied, and
 * {@code get} returns JsonObject/JsonArray for the instanceof checks of the schema code.
 * Keys keep their insertion order.
 */
public class JsonObject {

    /**
     * The value of a JSON null. It is org.json's own sentinel, so it equals null and prints "null".
     */
    public static final Object NULL = JSONObject.NULL;

    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public JsonObject() {
    }

    public JsonObject(String json) throws JsonException {
        Object value = parse(json);
        if (!(value instanceof JsonObject)) {
            throw new JsonException("Value " + json + " cannot be converted to JsonObject");
        }
        values.putAll(((JsonObject) value).values);
    }

    /**
     * Reads the stream to its end as UTF-8 and closes it.
     */
    public JsonObject(InputStream stream) throws JsonException {
        this(readFully(stream));
    }

    /**
     * Null keys are not allowed; nested maps and collections become JsonObject and JsonArray.
     */
    public JsonObject(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getKey() == null) {
                throw new NullPointerException("key == null");
            }
            values.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
        }
    }

    public int length() {
        return values.size();
    }

    public JsonObject put(String name, boolean value) throws JsonException {
        values.put(checkName(name), value);
        return this;
    }

    public JsonObject put(String name, double value) throws JsonException {
        values.put(checkName(name), checkDouble(value));
        return this;
    }

    public JsonObject put(String name, int value) throws JsonException {
        values.put(checkName(name), value);
        return this;
    }

    public JsonObject put(String name, long value) throws JsonException {
        values.put(checkName(name), value);
        return this;
    }

    /**
     * A null value removes the key, as in org.json; use NULL to store a JSON null.
     */
    public JsonObject put(String name, Object value) throws JsonException {
        if (value == null) {
            values.remove(name);
            return this;
        }
        if (value instanceof Number) {
            checkDouble(((Number) value).doubleValue());
        }
        values.put(checkName(name), wrap(value));
        return this;
    }

    /**
     * Puts only when both name and value are non-null.
     */
    public JsonObject putOpt(String name, Object value) throws JsonException {
        if (name == null || value == null) {
            return this;
        }
        return put(name, value);
    }

    public Object remove(String name) {
        return values.remove(name);
    }

    /**
     * True when the key is missing or holds NULL.
     */
    public boolean isNull(String name) {
        Object value = values.get(name);
        return value == null || value == NULL;
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public Object get(String name) throws JsonException {
        Object value = values.get(name);
        if (value == null) {
            throw new JsonException("No value for " + name);
        }
        return value;
    }

    public Object opt(String name) {
        return values.get(name);
    }

    public boolean getBoolean(String name) throws JsonException {
        Boolean result = toBoolean(get(name));
        if (result == null) {
            throw typeMismatch(name, get(name), "boolean");
        }
        return result;
    }

    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    public boolean optBoolean(String name, boolean fallback) {
        Boolean result = toBoolean(opt(name));
        return result != null ? result : fallback;
    }

    public double getDouble(String name) throws JsonException {
        Double result = toDouble(get(name));
        if (result == null) {
            throw typeMismatch(name, get(name), "double");
        }
        return result;
    }

    public double optDouble(String name) {
        return optDouble(name, Double.NaN);
    }

    public double optDouble(String name, double fallback) {
        Double result = toDouble(opt(name));
        return result != null ? result : fallback;
    }

    public int getInt(String name) throws JsonException {
        Double result = toDouble(get(name));
        if (result == null) {
            throw typeMismatch(name, get(name), "int");
        }
        return result.intValue();
    }

    public int optInt(String name) {
        return optInt(name, 0);
    }

    public int optInt(String name, int fallback) {
        Double result = toDouble(opt(name));
        return result != null ? result.intValue() : fallback;
    }

    /**
     * A long written as a string is read exactly, not through a double.
     */
    public long getLong(String name) throws JsonException {
        Long result = toLong(get(name));
        if (result == null) {
            throw typeMismatch(name, get(name), "long");
        }
        return result;
    }

    public long optLong(String name) {
        return optLong(name, 0L);
    }

    public long optLong(String name, long fallback) {
        Long result = toLong(opt(name));
        return result != null ? result : fallback;
    }

    /**
     * Any non-null value is returned as its string form, as org.json does.
     */
    public String getString(String name) throws JsonException {
        return String.valueOf(get(name));
    }

    /**
     * "" for a missing key, as org.json. Unlike org.json, a JSON null gives the fallback too, not
     * the text "null": the server sends null for an absent value (an image_url, say), and the
     * callers read "" as "none".
     */
    public String optString(String name) {
        return optString(name, "");
    }

    public String optString(String name, String fallback) {
        Object value = opt(name);
        return value != null && value != NULL ? String.valueOf(value) : fallback;
    }

    public JsonArray getJsonArray(String name) throws JsonException {
        Object value = get(name);
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        throw typeMismatch(name, value, "JsonArray");
    }

    public JsonArray optJsonArray(String name) {
        Object value = opt(name);
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    public JsonObject getJsonObject(String name) throws JsonException {
        Object value = get(name);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        throw typeMismatch(name, value, "JsonObject");
    }

    public JsonObject optJsonObject(String name) {
        Object value = opt(name);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    public Iterator<String> keys() {
        return values.keySet().iterator();
    }

    public Set<String> keySet() {
        return values.keySet();
    }

    /**
     * The keys as an array, or null when there are none, as org.json.
     */
    public JsonArray names() {
        return values.isEmpty() ? null : new JsonArray(values.keySet());
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out, this);
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonObject && values.equals(((JsonObject) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * A JSON string literal for the given text, quotes included.
     */
    public static String quote(String data) {
        return JSONObject.quote(data);
    }

    /**
     * Parses any JSON value; objects and arrays come back as the kit's types. Lenient as org.json
     * is, so "{uuid:abc}" reads.
     */
    static Object parse(String json) throws JsonException {
        if (json == null) {
            throw new JsonException("Cannot parse null");
        }
        try {
            return fromOrgJson(new JSONTokener(json).nextValue());
        } catch (org.json.JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    private static Object fromOrgJson(Object value) throws org.json.JSONException {
        if (value instanceof JSONObject) {
            JSONObject source = (JSONObject) value;
            JsonObject result = new JsonObject();
            for (Iterator<String> it = source.keys(); it.hasNext(); ) {
                String key = it.next();
                result.values.put(key, fromOrgJson(source.get(key)));
            }
            return result;
        }
        if (value instanceof JSONArray) {
            JSONArray source = (JSONArray) value;
            JsonArray result = new JsonArray();
            for (int i = 0; i < source.length(); i++) {
                result.add(fromOrgJson(source.get(i)));
            }
            return result;
        }
        return value;
    }

    /**
     * Maps, collections and arrays become kit objects; everything else is kept as it is.
     */
    static Object wrap(Object value) {
        if (value == null) {
            return NULL;
        }
        if (value instanceof JsonObject || value instanceof JsonArray || value == NULL) {
            return value;
        }
        if (value instanceof Map) {
            return new JsonObject((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            return new JsonArray((Collection<?>) value);
        }
        if (value.getClass().isArray()) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.add(wrap(Array.get(value, i)));
            }
            return array;
        }
        return value;
    }

    static void write(StringBuilder out, Object value) {
        if (value instanceof JsonObject) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> entry : ((JsonObject) value).values.entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                out.append(quote(entry.getKey())).append(':');
                write(out, entry.getValue());
            }
            out.append('}');
        } else if (value instanceof JsonArray) {
            out.append('[');
            JsonArray array = (JsonArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (i > 0) {
                    out.append(',');
                }
                write(out, array.opt(i));
            }
            out.append(']');
        } else if (value == null || value == NULL) {
            out.append("null");
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            try {
                out.append(JSONObject.numberToString((Number) value));
            } catch (org.json.JSONException e) {
                // put() refuses non-finite numbers, so only a number changed behind its back gets
                // here.
                out.append("null");
            }
        } else {
            out.append(quote(value.toString()));
        }
    }

    static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String s = (String) value;
            if ("true".equalsIgnoreCase(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s)) {
                return false;
            }
        }
        return null;
    }

    static Double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    static Long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.valueOf((String) value);
            } catch (NumberFormatException e) {
                Double d = toDouble(value);
                return d != null ? d.longValue() : null;
            }
        }
        return null;
    }

    static double checkDouble(double d) throws JsonException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JsonException("Forbidden numeric value: " + d);
        }
        return d;
    }

    static JsonException typeMismatch(Object indexOrName, Object actual, String requiredType) {
        return new JsonException("Value " + actual + " at " + indexOrName + " of type "
                + (actual == null ? "null" : actual.getClass().getName())
                + " cannot be converted to " + requiredType);
    }

    private static String checkName(String name) throws JsonException {
        if (name == null) {
            throw new JsonException("Names must be non-null");
        }
        return name;
    }

    private static String readFully(InputStream stream) throws JsonException {
        try {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = stream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, count);
                }
                return bytes.toString("UTF-8");
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            throw new JsonException("Cannot read JSON stream", e);
        }
    }
}
