package app.realm;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.deserialiser.ObjectDeserialiser;
import io.onetap.kit.json.serialiser.ObjectSerialiser;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.List;

/**
 * The JSON <-> Realm mapper of the handlers and the kit (also named Serialiser and
 * RealmJsonMapper). Each model class is read and written through its schema from SchemaRegistry:
 * reading finds the stored object by its @Unique fields or creates it (RealmObjectMapper), then
 * sets the schema's properties that the JSON holds; writing gives the schema's properties that
 * are not readOnly. Writes to Realm, so reading must run inside a transaction.
 * Like RealmObjectMapper, reading removes the unique keys it matched or set from the JSON.
 */
public class JsonRealmMapper {

    public final Realm realm;
    public final JsonFormatProvider formatProvider;

    public JsonRealmMapper(Realm realm) {
        this.realm = realm;
        this.formatProvider = new JsonFormatProvider(realm);
    }

    @SuppressWarnings("unchecked")
    public <T extends RealmModel> T fromJson(JsonObject json, Class<T> modelClass) throws JsonException {
        return (T) new ObjectSerialiser().serialise(json, schemaOf(modelClass), formatProvider);
    }

    public <T extends RealmModel> T fromJsonObject(JsonObject json, Class<T> modelClass) throws JsonException {
        return fromJson(json, modelClass);
    }

    /**
     * An empty JSON gives a new object with its @Default values.
     */
    public <T extends RealmModel> T create(JsonObject json, Class<T> modelClass) throws JsonException {
        return fromJson(json, modelClass);
    }

    public <T extends RealmModel> T createObject(JsonObject json, Class<T> modelClass) throws JsonException {
        return fromJson(json, modelClass);
    }

    /**
     * A RealmList (not yet managed) of the stored objects, in the array's order.
     */
    public <T extends RealmModel> List<T> fromJsonArray(JsonArray array, Class<T> modelClass) throws JsonException {
        RealmList<T> list = new RealmList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(fromJson(array.getJsonObject(i), modelClass));
        }
        return list;
    }

    public <T extends RealmModel> List<T> fromJsonList(JsonArray array, Class<T> modelClass) throws JsonException {
        return fromJsonArray(array, modelClass);
    }

    public <T extends RealmModel> List<T> deserializeList(JsonArray array, Class<T> modelClass) throws JsonException {
        return fromJsonArray(array, modelClass);
    }

    /**
     * Sets the JSON's properties on an object that is already stored; the others keep their
     * values.
     */
    public <T> T applyJson(JsonObject json, T object) throws JsonException {
        new ObjectSerialiser().serialise(json, schemaOf(object.getClass()), formatProvider, object);
        return object;
    }

    /**
     * The object's writable properties, for the server's create and update endpoints.
     */
    public JsonObject toJson(Object object) throws JsonException {
        return new ObjectDeserialiser().deserialise(object, schemaOf(object.getClass()), formatProvider);
    }

    public JsonObject serialize(Object object) throws JsonException {
        return toJson(object);
    }

    /**
     * Walks up from a managed proxy class to the model class that has a schema.
     */
    public static JsonSchema schemaOf(Class type) throws JsonException {
        SchemaRegistry registry = SchemaRegistry.getInstance();
        if (registry == null) {
            throw new IllegalStateException("SchemaRegistry.init(context) has not run");
        }
        for (Class c = type; c != null; c = c.getSuperclass()) {
            JsonSchema schema = registry.getSchema(c);
            if (schema != null) {
                return schema;
            }
        }
        throw new JsonException("No schema for " + type);
    }
}
