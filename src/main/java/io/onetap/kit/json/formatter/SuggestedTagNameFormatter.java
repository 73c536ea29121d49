/*
 * Maps a tag name string to a stored RSuggestedTagName by finding or creating it in the given
 * Realm, and maps a tag back to its name.
 */
package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.model.RSuggestedTagName;
import io.realm.Realm;

import app.realm.RealmObjectMapper;

public class SuggestedTagNameFormatter
        implements JsonSchemaFormatter<String, RSuggestedTagName> {

    private Realm realm;

    public SuggestedTagNameFormatter(Realm realm) {
        this.realm = realm;
    }

    @Override
    public RSuggestedTagName format(String format, String value) throws JsonException {
        // The lookup is keyed by a JsonObject whose only entry is "name"; the format argument
        // plays no part except in the error message.
        JsonObject object = new JsonObject();
        object.put("name", value);
        try {
            return RealmObjectMapper.findOrCreate(RSuggestedTagName.class, realm, object);
        } catch (ErdException e) {
            throw new JsonException(
                    String.format(
                            "Error finding or creating class: %s  with object: %s for format %s",
                            RSuggestedTagName.class, value, format
                    ),
                    e
            );
        }
    }

    @Override
    public String unformat(String format, RSuggestedTagName value) throws JsonException {
        // A null tag yields null.
        return value != null ? value.getName() : null;
    }
}
