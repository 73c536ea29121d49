package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;

/**
 * Converts between a JSON value (A) and the Java value (B) that a schema's "format" names.
 * format goes from JSON to Java, unformat back.
 */
public interface JsonSchemaFormatter<A, B> {
    B format(String format, A value) throws JsonException;

    A unformat(String format, B value) throws JsonException;
}
