package app.json;

import jsonreflect.TypeToken;

/**
 * Returns an adapter for the requested type.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> type);
}
