/*
 * Pairs an invitee email with an invitation token; toJson sends both under type
 * "invitation_token".
 */
package io.onetap.kit.api.model.credential;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

public class InvitationCredential implements Credential {

	public String inviteeEmail;
	public String invitationToken;

	public InvitationCredential(String inviteeEmail, String invitationToken) {
		this.inviteeEmail = inviteeEmail;
		this.invitationToken = invitationToken;
	}

	@Override
	public JsonObject toJson() {
		// If a put fails, the error is printed, later keys are skipped and the partly filled
		// object is returned.
		JsonObject jsonObject = new JsonObject();
		try {
			jsonObject.put("type", "invitation_token");
			jsonObject.put("invitee_email", inviteeEmail);
			jsonObject.put("invitation_token", invitationToken);
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
