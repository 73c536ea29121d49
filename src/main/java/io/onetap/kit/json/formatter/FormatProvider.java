package io.onetap.kit.json.formatter;

/**
 * Chooses the formatter for a schema's "format"; null when the format needs none.
 */
public interface FormatProvider {
    JsonSchemaFormatter provideFormatter(String format);
}
