/*
 * A String default provider that uses neither the realm nor the annotation value.
 */
package io.onetap.kit.realm.defaultvalue;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.UUID;

/**
 * Provides a random UUID value unless the JSON object already holds a value
 * for the field
 */
public class UuidProvider extends DefaultProvider<String> {

    public UuidProvider(Field field, Default erdDefaultValue) {
        super(field, erdDefaultValue);
    }

    @Override
    public String getDefaultValue(JsonObject jsonObject, Realm realm) throws ErdException {
        String value;
        if (jsonObject != null && jsonObject.has(field.getName())) {
            try {
                value = jsonObject.getString(field.getName());
            } catch (JsonException e) {
                throw new ErdException(e, "Failed to get default for key %s value from %s", field.getName(), jsonObject);
            }
            // A key that is present but null falls through, so it gets a fresh UUID.
            if (value != null) {
                return value;
            }
        }
        // Each call makes a new random UUID in its 36-character text form, 8-4-4-4-12 hex digits,
        // so two objects without a JSON value never share one by design.
        return UUID.randomUUID().toString();
    }
}
