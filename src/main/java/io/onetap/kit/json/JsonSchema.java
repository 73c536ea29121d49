/*
 * Parses a JSON schema object into a tree of JsonSchema nodes holding its title, description,
 * alias, readOnly flag, types, default, format, properties and items. If the object holds a $ref,
 * the given ReferenceLoader supplies the schema that is read in its place. Nested properties and
 * items are built recursively with the same loader. Construction fails with JsonException on a
 * missing or malformed type, an incompatible default, or items on a non-array type.
 */
package io.onetap.kit.json;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@lombok.Getter
@lombok.EqualsAndHashCode
@lombok.ToString
public class JsonSchema {
	public static final String REF = "$ref";
	public static final String TYPE = "type";
	public static final String READONLY = "readOnly";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String ALIAS = "alias";
	public static final String DEFAULT = "default";
	public static final String FORMAT = "format";
	public static final String PROPERTIES = "properties";
	public static final String ITEMS = "items";
	public static ReferenceLoader LOADER;

	private JsonObject schema;
	private String title;
	private String description;
	private Object defaultValue;
	private String alias;
	private JsonType[] type;
	private boolean readOnly = false;
	private JsonSchema[] items;
	@lombok.Setter
	private String format;
	@lombok.Setter
	private Map<String, JsonSchema> properties = new LinkedHashMap<>();

	public JsonSchema(JsonObject schema) throws JsonException {
		this(schema, null);
	}

	public JsonSchema(String json) throws JsonException {
		this(json, null);
	}

	public JsonSchema(String json, ReferenceLoader loader) throws JsonException {
		this(new JsonObject(json), loader);
	}

	/**
	 * Type is parsed before the default and items checks because both of them inspect this.type.
	 */
	public JsonSchema(JsonObject schema, ReferenceLoader loader) throws JsonException {
		if (schema.has(REF)) {
			if (loader == null) {
				throw new JsonException(String.format("Schema %s has a reference but loader is null", schema));
			}
			// Keys beside $ref are dropped, and a $ref inside the loaded schema is not followed
			// again here.
			schema = loader.load(schema.getString(REF));
		}
		this.schema = schema;

		if (schema.has(TITLE)) {
			this.title = schema.getString(TITLE);
		}
		if (schema.has(DESCRIPTION)) {
			this.description = schema.getString(DESCRIPTION);
		}
		if (schema.has(ALIAS)) {
			this.alias = schema.getString(ALIAS);
		}
		if (schema.has(READONLY)) {
			this.readOnly = schema.getBoolean(READONLY);
		}

		if (!schema.has(TYPE)) {
			throw new JsonException("Type is required " + schema);
		}
		Object type = schema.get(TYPE);
		// Type may be one string or an array of strings, and either way it is stored as an array:
		// ["string","null"] gives two entries.
		if (type instanceof JsonArray) {
			JsonArray types = (JsonArray) type;
			this.type = new JsonType[types.length()];
			for (int i = 0; i < types.length(); i++) {
				Object t = types.get(i);
				if (t instanceof String) {
					this.type[i] = JsonType.fromString((String) t);
				} else {
					throw new JsonException("Unknown type: " + t);
				}
			}
		} else {
			if (type instanceof String) {
				this.type = new JsonType[]{JsonType.fromString((String) type)};
			} else {
				throw new JsonException("Unknown type: " + type);
			}
		}

		if (schema.has(DEFAULT)) {
			this.defaultValue = schema.get(DEFAULT);
			final JsonType[] jsonTypes = this.getType();
			boolean compatible = false;
			for (JsonType jsonType : jsonTypes) {
				// The default passes if its runtime class is assignable to any listed type's
				// class, and the loop stops at the first match.
				compatible = jsonType.getType().isAssignableFrom(this.defaultValue.getClass());
				if (compatible) {
					break;
				}
			}
			if (!compatible) {
				throw new JsonException(String.format("No matching type for default value %s among %s", this.defaultValue, Arrays.toString(this.getType())));
			}
		}
		if (schema.has(PROPERTIES)) {
			JsonObject properties = schema.getJsonObject(PROPERTIES);
			// The LinkedHashMap keeps properties in the order the iterator yields the keys.
			for (Iterator<String> iterator = properties.keys(); iterator.hasNext(); ) {
				String propName = iterator.next();
				this.properties.put(propName, new JsonSchema(properties.getJsonObject(propName), loader));
			}
		}
		if (schema.has(FORMAT)) {
			this.format = schema.getString(FORMAT);
		}
		if (schema.has(ITEMS)) {
			boolean hasArray = false;
			for (JsonType jsonType : this.getType()) {
				if (jsonType == JsonType.ARRAY) {
					hasArray = true;
					break;
				}
			}
			if (!hasArray) {
				throw new JsonException("Items can only be specified for type array types");
			}
			Object item = schema.get(ITEMS);
			// A single object gives a one-element items array, while an array gives one schema per
			// position.
			if (item instanceof JsonObject) {
				items = new JsonSchema[]{new JsonSchema((JsonObject) item, loader)};
			} else if (item instanceof JsonArray) {
				JsonArray array = (JsonArray) item;
				items = new JsonSchema[array.length()];
				for (int i = 0; i < array.length(); i++) {
					items[i] = new JsonSchema(array.getJsonObject(i), loader);
				}
			} else {
				throw new JsonException("Expecting JsonObject or JsonArray, got " + item);
			}
		}
	}

	/**
	 * An unknown key throws instead of returning null, and the message lists the known keys.
	 */
	public JsonSchema getProperty(String key) throws JsonException {
		if (!properties.containsKey(key)) {
			throw new JsonException(String.format("Unknown property %s in Schema %s. Known properties: %s", key, this, Arrays.toString(properties.keySet().toArray())));
		}
		return properties.get(key);
	}
}
