/*
 * Resolves JSON references by filename for the JSON kit. Each load goes through SchemaRegistry
 * with the Android Context captured at construction, and any JsonException reaches the caller.
 * create returns the loader typed as the ReferenceLoader interface.
 */
package app.realm;

import android.content.Context;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.ReferenceLoader;

public final class ContextReferenceLoader implements ReferenceLoader
{
    public final Context context;

    public ContextReferenceLoader(Context context)
    {
        this.context = context;
    }

    public static ReferenceLoader create(Context context)
    {
        return new ContextReferenceLoader(context);
    }

    @Override
    public JsonObject load(String filename) throws JsonException
    {
        return SchemaRegistry.loadSchemaStream(context, filename);
    }
}
