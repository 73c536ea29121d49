package io.onetap.kit.json.formatter;

/**
 * The formatters that need no Realm: dates and the boxed number types. Any other format gets
 * null, and the value is used as it is.
 */
public class DefaultFormatProvider implements FormatProvider {

    private final DateFormatter dateFormatter = new DateFormatter();
    private final NumberFormatter numberFormatter = new NumberFormatter();

    @Override
    public JsonSchemaFormatter provideFormatter(String format) {
        if (format == null) {
            return null;
        }
        switch (format) {
            case "date":
            case "date-time":
                return dateFormatter;
            case "long":
            case "int":
            case "double":
            case "float":
                return numberFormatter;
            default:
                return null;
        }
    }
}
