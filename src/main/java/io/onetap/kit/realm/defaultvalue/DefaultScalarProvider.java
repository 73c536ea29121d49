/*
 * Gives the default for a scalar field. A value present in the JSON object wins, and Date fields
 * are parsed from ISO 8601 text. Otherwise the annotation's value string is converted by field
 * type: String, Integer/int, Short/short, Long/long, Boolean/boolean, or the word now for Date.
 * Any other type throws ErdException.
 */
package io.onetap.kit.realm.defaultvalue;

import com.google.gson.internal.bind.util.ISO8601Utils;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.realm.Realm;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

public class DefaultScalarProvider<T> extends DefaultProvider<T> {

    public DefaultScalarProvider(Field field, Default erdDefaultValue) {
        super(field, erdDefaultValue);
    }

    @Override
    public T getDefaultValue(JsonObject jsonObject, Realm realm) throws ErdException {
        // if the jsonObject contains the value use it (like id) otherwise use the annotation default
        if (jsonObject != null && jsonObject.has(field.getName())) {
            Object value = null;
            try {
                value = jsonObject.get(field.getName());
                if (field.getType() == Date.class) {

                    // For a Date field, a JSON value that is not a string, or an empty string,
                    // gives null instead of an error.
                    if (!(value instanceof String) || "".equals(value)) {
                        return null;
                    }

                    return (T) ISO8601Utils.parse((String) value, new ParsePosition(0));
                }
                // For fields that are not Date, the value is returned as the JSON object holds it,
                // with no conversion to the field type.
                return (T) value;
            } catch (JsonException e) {
                throw new ErdException(e, "Failed to get default for key %s value from %s", field.getName(), jsonObject);
            } catch (ClassCastException e) {
                throw new ErdException(e, "Failed to cast %s to type %s", value, field.getType());
            } catch (ParseException e) {
                throw new ErdException(e, "Failed to parse %s to iso8601 date for field", value, field.getName());
            }
        }

        if (field.getType() == String.class) {
            return (T) erdDefaultValue.value();
        }

        if (field.getType() == Integer.class || field.getType() == int.class) {
            // parseInt, and the parseShort and parseLong calls below, throw NumberFormatException
            // on non-numeric annotation text, and that exception is not wrapped in ErdException.
            return (T) (Integer) Integer.parseInt(erdDefaultValue.value());
        }
        if (field.getType() == Short.class || field.getType() == short.class) {
            return (T) (Short) Short.parseShort(erdDefaultValue.value());
        }
        if (field.getType() == Long.class || field.getType() == long.class) {
            return (T) (Long) Long.parseLong(erdDefaultValue.value());
        }
        if (field.getType() == Boolean.class || field.getType() == boolean.class) {
            // Boolean.parseBoolean returns true only for "true", in any case; any other text,
            // including "1", gives false.
            return (T) (Boolean) Boolean.parseBoolean(erdDefaultValue.value());
        }
        if (field.getType() == Date.class) {
            // only `now` is supported as a date default
            String format = erdDefaultValue.value();
            if ("now".equals(format)) {
                // A new Date is made on each call, so each object gets the time at which its
                // default was computed.
                return (T) new Date();
            } else {
                throw new ErdException("`%s` is not a supported format for date. Currently supported format are: `now`", format);
            }
        }
        throw new ErdException("Default value for type %s is currently not" + " supported", field.getType());
    }
}
