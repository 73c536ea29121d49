/*
 * Converts between date strings and Date objects with DateUtils, ignoring the format argument in
 * both directions.
 */
package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;

import java.text.ParseException;
import java.util.Date;

import conversion.DateUtils;

public class DateFormatter implements JsonSchemaFormatter<String, Date> {

    @Override
    public Date format(String format, String value) {
        try {
            return DateUtils.parse(value);
        } catch (ParseException e) {
            // An unparsable string yields null instead of an exception.
            return null;
        }
    }

    @Override
    public String unformat(String format, Date value) throws JsonException {
        return value == null ? null : DateUtils.format(value);
    }
}
