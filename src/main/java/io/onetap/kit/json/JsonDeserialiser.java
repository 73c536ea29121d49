package io.onetap.kit.json;

import io.onetap.kit.json.formatter.FormatProvider;

/**
 * The reverse of JsonSerialiser: turns a Java value into its JSON form under a schema.
 */
public interface JsonDeserialiser {
	boolean canDeserialise(Object object);
	/**
	 * Conversion failures are reported as JsonException.
	 */
	Object deserialise(Object object, JsonSchema schema, FormatProvider formatProvider) throws JsonException;

}
