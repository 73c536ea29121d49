/*
 * An invitation link that adds the invitee email and invitation token, read with optString so a
 * missing key gives an empty string; getType returns 1. Lombok equality covers only these two
 * fields, not the inherited ones.
 */
package app.branch.link;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.json.JSONObject;

@Getter
@ToString
@EqualsAndHashCode
public class InvitationBranchLink extends BranchLink {
    private final String inviteeEmail;
    private final String invitationToken;

    public InvitationBranchLink(JSONObject json) {
        super(json);

        inviteeEmail = json.optString("invitee_email");
        invitationToken = json.optString("invitation_token");
    }

    @Override
    public int getType() {
        return 1;
    }
}
