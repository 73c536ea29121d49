/*
 * Schema formatter that turns a JsonObject into a Realm model instance. The format string names
 * the model class, and RealmObjectMapper.findOrCreate reuses an object matching the unique fields
 * or creates one in the held Realm. unformat always returns null, so only the inbound direction is
 * handled.
 */
package app.realm;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;
import io.onetap.kit.realm.ErdException;
import io.realm.Realm;
import io.realm.RealmModel;

public class RealmModelFormatter implements JsonSchemaFormatter {
    public Realm realm;

    public RealmModelFormatter(Realm realm) {
        this.realm = realm;
    }

    @Override
    public RealmModel format(String format, Object value) throws JsonException {
        try {

            Class<RealmModel> modelClass = RealmModel.class;
            // format has to be a fully qualified class name. An unknown class, a class that is not
            // a RealmModel subtype, or a value that is not a JsonObject all end as JsonException.
            Class aClass = Class.forName(format);
            if(!modelClass.isAssignableFrom(aClass)) {
                throw new JsonException("Expecting descendant of RealmModule. Got " + format);
            }
            if(!(value instanceof JsonObject)) {
                throw new JsonException("Expecting JsonObject. Got "+ value);
            }
            try {
                return RealmObjectMapper.findOrCreate(aClass, realm, (JsonObject) value);
            } catch (ErdException e) {
                throw new JsonException(String.format("Error finding or creating class: %s  with object: %s for format %s", aClass, value, format), e);
            }
        } catch (ClassNotFoundException e) {
            throw new JsonException(String.format("Error formatting %s", format), e);
        }
    }

    @Override
    public Object unformat(String format, Object value) throws JsonException {
        return null;
    }
}
