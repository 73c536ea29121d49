/*
 * Email credential, with or without a password; toJson tags it "email" and adds the password only
 * when one was given.
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

public class EmailCredential implements Credential {

  public String email;
  public String password;

  /**
   * Leaves password null, so toJson sends only the type and email.
   */
  public EmailCredential(String email) {
    this.email = email;
  }

  public EmailCredential(String email, String password) {
    this.email = email;
    this.password = password;
  }

  @Override public JsonObject toJson() {
    JsonObject jsonObject = new JsonObject();
    try {
      jsonObject.put("type", "email");
      jsonObject.put("email", email);
      // Skipping null keeps the password key out of the JSON entirely.
      if (password != null) {
        jsonObject.put("password", password);
      }
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
