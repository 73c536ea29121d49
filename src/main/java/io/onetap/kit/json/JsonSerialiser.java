/*
 * Pluggable converter: canSerialise tells whether serialise applies to an object.
 */
package io.onetap.kit.json;

import io.onetap.kit.json.formatter.FormatProvider;

public interface JsonSerialiser {
	boolean canSerialise(Object object);
	Object serialise(Object object, JsonSchema schema, FormatProvider formatProvider) throws JsonException;

}
