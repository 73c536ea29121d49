package io.onetap.kit.json;

import io.onetap.kit.json.deserialiser.ArrayDeserialiser;
import io.onetap.kit.json.deserialiser.NullDeserialiser;
import io.onetap.kit.json.deserialiser.ObjectDeserialiser;
import io.onetap.kit.json.deserialiser.ValueDeserialiser;
import io.onetap.kit.json.serialiser.ArraySerialiser;
import io.onetap.kit.json.serialiser.NullSerialiser;
import io.onetap.kit.json.serialiser.ObjectSerialiser;
import io.onetap.kit.json.serialiser.ValueSerialiser;

/**
 * The JSON Schema types. Each knows the Java class its JSON values have (checked against a
 * schema's "default") and the pair that converts its values to Java and back.
 * OBJECT's serialiser must stay an ObjectSerialiser: ObjectSerialiser casts it to merge nested
 * objects.
 */
public enum JsonType {
    ARRAY("array", JsonArray.class, new ArraySerialiser(), new ArrayDeserialiser()),
    BOOLEAN("boolean", Boolean.class, new ValueSerialiser(Boolean.class), new ValueDeserialiser(Boolean.class)),
    // Whole numbers only; org.json reads them as Integer, or Long when they do not fit.
    INTEGER("integer", Integer.class, ValueSerialiser.integers(), ValueDeserialiser.integers()),
    NUMBER("number", Number.class, new ValueSerialiser(Number.class), new ValueDeserialiser(Number.class)),
    NULL("null", JsonObject.NULL.getClass(), new NullSerialiser(), new NullDeserialiser()),
    OBJECT("object", JsonObject.class, new ObjectSerialiser(), new ObjectDeserialiser()),
    // Any value can be written as a string (dates and tag names through their formatter).
    STRING("string", String.class, new ValueSerialiser(String.class), new ValueDeserialiser(Object.class));

    private final String name;
    private final Class<?> type;
    private final JsonSerialiser serialiser;
    private final JsonDeserialiser deserialiser;

    JsonType(String name, Class<?> type, JsonSerialiser serialiser, JsonDeserialiser deserialiser) {
        this.name = name;
        this.type = type;
        this.serialiser = serialiser;
        this.deserialiser = deserialiser;
    }

    public static JsonType fromString(String name) throws JsonException {
        for (JsonType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        throw new JsonException("Unknown type: " + name);
    }

    public Class<?> getType() {
        return type;
    }

    public JsonSerialiser getSerialiser() {
        return serialiser;
    }

    public JsonDeserialiser getDeserialiser() {
        return deserialiser;
    }

    @Override
    public String toString() {
        return name;
    }
}
