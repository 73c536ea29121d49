/*
 * Carries a Facebook access token as a Credential; toJson writes type "facebook" plus the token,
 * printing and swallowing any JsonException so the object is still returned.
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

public class FacebookCredential implements Credential {

  public String access_token;

  public FacebookCredential(String access_token) {
    this.access_token = access_token;
  }

  @Override public JsonObject toJson() {
    JsonObject jsonObject = new JsonObject();
    try {
      jsonObject.put("type", "facebook");
      jsonObject.put("access_token", access_token);
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
