/*
 * Wraps a cross-app token as a Credential whose JSON holds a "cross_app_token" type tag and the
 * token itself.
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

public class CrossAppTokenCredential implements Credential {

  public String cross_app_token;

  public CrossAppTokenCredential(String cross_app_token) {
    this.cross_app_token = cross_app_token;
  }

  @Override
  public JsonObject toJson() {
    // A JsonException from put is printed and swallowed, so the object is returned holding
    // whatever keys were added.
    JsonObject jsonObject = new JsonObject();
    try {
      jsonObject.put("type", "cross_app_token");
      jsonObject.put("cross_app_token", cross_app_token);
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
