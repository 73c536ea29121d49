/*
 * Lets every credential kind be sent the same way, as a JSON object built by toJson.
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonObject;

public interface Credential {
  JsonObject toJson();
}
