package io.onetap.kit.json;

/**
 * Resolves the target of a schema's "$ref" to the schema object it names.
 */
public interface ReferenceLoader {
    JsonObject load(String reference) throws JsonException;
}
