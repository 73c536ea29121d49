package app.json;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

/**
 * The changes from a stored object's JSON to its edited copy's, for the server's PATCH calls.
 */
public final class JsonDiff {

    /**
     * Every key of the edited JSON whose value differs from the stored one, or that the stored
     * JSON lacks, with its edited value; a nested object or array that changed is sent whole.
     * A cleared field reaches the server as the JSON null the mapper writes for it. A key that
     * only the stored JSON holds is left out: the mapper drops a null it may not send. Unchanged
     * objects give an empty result.
     */
    public static JsonObject diff(JsonObject stored, JsonObject edited) throws JsonException {
        JsonObject changes = new JsonObject();
        for (String key : edited.keySet()) {
            Object value = edited.opt(key);
            if (!stored.has(key) || !value.equals(stored.opt(key))) {
                changes.put(key, value);
            }
        }
        return changes;
    }
}
