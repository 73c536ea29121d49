/*
 * Wraps a refresh token as a Credential; toJson writes type "refresh_token" and the token,
 * printing and swallowing any JsonException so an object is still returned.
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

public class RefreshTokenCredential implements Credential {

  public String refresh_token;

  public RefreshTokenCredential(String refresh_token) {
    this.refresh_token = refresh_token;
  }

  @Override public JsonObject toJson() {
    JsonObject jsonObject = new JsonObject();
    try {
      jsonObject.put("type", "refresh_token");
      jsonObject.put("refresh_token", refresh_token);
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
