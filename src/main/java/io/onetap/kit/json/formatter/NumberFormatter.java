package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;

/**
 * Gives a JSON number the boxed type of the field it is set on: org.json reads 42 as an Integer,
 * and a Long setter invoked by reflection will not take one.
 */
public class NumberFormatter implements JsonSchemaFormatter<Number, Number> {

    @Override
    public Number format(String format, Number value) throws JsonException {
        if (value == null) {
            return null;
        }
        switch (format) {
            case "long":
                return value.longValue();
            case "int":
                return value.intValue();
            case "double":
                return value.doubleValue();
            case "float":
                return value.floatValue();
            default:
                throw new JsonException("Unknown number format " + format);
        }
    }

    @Override
    public Number unformat(String format, Number value) {
        return value;
    }
}
