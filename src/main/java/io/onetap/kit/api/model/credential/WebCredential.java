/*
 * Wraps a web sign-in token, held privately, and serialises it with type "web_sign_in_token" under
 * the key login_token.
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

public class WebCredential implements Credential {

  private String loginToken;

  public WebCredential(String token) {
    this.loginToken = token;
  }

  @Override public JsonObject toJson() {
    JsonObject jsonObject = new JsonObject();
    try {
      jsonObject.put("type", "web_sign_in_token");
      jsonObject.put("login_token", loginToken);
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
