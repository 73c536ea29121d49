/*
 * JSON schema formatter for RealmList fields that ignores its input. format always yields a new
 * empty RealmList, and unformat always yields null.
 */
package app.realm;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;
import io.realm.RealmList;

public class RealmListFormatter implements JsonSchemaFormatter
{
    /**
     * Constructor.
     */
    public RealmListFormatter()
    {
    }

    @Override
    public Object format(String name, Object value) throws JsonException
    {
        return new RealmList<>();
    }

    @Override
    public Object unformat(String name, Object value) throws JsonException
    {
        return null;
    }
}
