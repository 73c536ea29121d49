/*
 * Immutable state record of a code and a name whose toString gives a JSON object keyed state and
 * state_name; Country adds these strings to its states array.
 */
package app.model;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import lombok.Data;

public @Data class State {

    public final String stateCode;
    public final String stateName;

    @Override
    public String toString() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("state", stateCode);
            jsonObject.put("state_name", stateName);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
