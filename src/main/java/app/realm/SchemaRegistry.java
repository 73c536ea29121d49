/*
 * Loads every JSON schema file under the schema asset folder at construction and indexes each
 * JsonSchema by the Java class its format names. init creates the shared instance and has to run
 * before getInstance, which otherwise returns null. getSchema then looks schemas up by class, and
 * resolveClass maps array schemas to array classes.
 */
package app.realm;

import android.content.Context;
import android.content.res.AssetManager;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.ReferenceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.HashMap;

public class SchemaRegistry {
    public static SchemaRegistry instance;

    /**
     * Keyed by the class that resolveClass returns; when two files resolve to the same class, only
     * the one loaded later is kept.
     */
    public HashMap<Class, JsonSchema> schemas = new HashMap<>();

    public ReferenceLoader referenceLoader;

    public SchemaRegistry(Context applicationContext) {
        referenceLoader = ContextReferenceLoader.create(applicationContext);
        try {
            // A file that fails to open, parse or resolve aborts the whole constructor with a
            // RuntimeException, because loadSchemaFile wraps every exception.
            String[] files = applicationContext.getAssets().list("schema");
            for (String file : files) {
                loadSchemaFile("schema/" + file, applicationContext.getAssets());
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot list schema files", e);
        }
    }

    /**
     * Reads one schema by its file name relative to the schema folder without registering it; an
     * IOException becomes a RuntimeException.
     */
    public static JsonObject loadSchemaStream(Context ctx, String schemaFile) throws JsonException {
        try {
            InputStream inputStream = ctx.getAssets().open("schema/" + schemaFile);
            return new JsonObject(inputStream);
        } catch (IOException ex) {
            throw new RuntimeException(String.format("Failed to load resource for %s", schemaFile), ex);
        }
    }

    public final void loadSchemaFile(String schemaFileName, AssetManager assets) {
        try {
            JsonObject object = new JsonObject(assets.open(schemaFileName));
            Class aClassForegn = resolveClass(new JsonSchema(object, referenceLoader));
            schemas.put(aClassForegn, new JsonSchema(object, referenceLoader));
        } catch (Exception ex) {
            throw new RuntimeException(String.format("Failed to load resource for %s", schemaFileName), ex);
        }
    }


    public Class resolveClass(JsonSchema schema) throws JsonException {
        // An array schema with exactly one item schema maps to an array of that item's format
        // class, so item format app.model.User gives User[].class. Any other item count gives
        // Object[].class.
        if (hasArrayType(schema.getType())) {
            JsonSchema[] items = schema.getItems();
            if (items.length == 1) {
                String format = items[0].getFormat();
                try {
                    return Array.newInstance(Class.forName(format), 0).getClass();
                } catch (ClassNotFoundException e) {
                    throw new JsonException(String.format("Failed to load class for %s", format), e);
                }
            } else {
                return Object[].class;
            }
        } else {
            String format = schema.getFormat();
            if (format == null) throw new JsonException("Format cannot be null: " + schema.getSchema());
            try {
                return Class.forName(schema.getFormat());
            } catch (ClassNotFoundException e) {
                throw new JsonException(String.format("Failed to load class for %s", format), e);
            }
        }

    }

    /**
     * True when any entry is JsonType.ARRAY, as in [NULL, ARRAY]; false for an empty array.
     */
    public boolean hasArrayType(JsonType[] types) {
        boolean has = false;
        for (JsonType type : types) {
            if (type == JsonType.ARRAY) {
                has = true;
            } else {
                has = false;
            }
            if (has) {
                break;
            }
        }
        return has;
    }

    public static SchemaRegistry getInstance() {
        return instance;
    }

    /**
     * Each call replaces the previous instance and rescans all schema assets.
     */
    public static void init(Context applicationContext) {
        SchemaRegistry.instance = new SchemaRegistry(applicationContext);
    }

    public JsonSchema getSchema(Class aClass) {
        return schemas.get(aClass);
    }
}
