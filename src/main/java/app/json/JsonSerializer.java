package app.json;

import java.lang.reflect.Type;

/**
 * Converts a value of type T into a JSON tree element.
 */
public interface JsonSerializer<T> {
    JsonElement serialize(T t, Type type, JsonSerializationContext context);
}
