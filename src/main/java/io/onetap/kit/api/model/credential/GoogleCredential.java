/*
 * Carries a Google ID token as a Credential; toJson writes type "google" and the id_token,
 * printing and swallowing any JsonException.
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

public class GoogleCredential implements Credential {

  public String id_token;

  public GoogleCredential(String id_token) {
    this.id_token = id_token;
  }

  @Override public JsonObject toJson() {
    JsonObject jsonObject = new JsonObject();
    try {
      jsonObject.put("type", "google");
      jsonObject.put("id_token", id_token);
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
