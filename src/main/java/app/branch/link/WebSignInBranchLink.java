/*
 * A sign-in link holding the login_token value, read after the base link fields. parse builds it
 * when login_token is present but the invitation keys are not, and getType returns 3.
 */
package app.branch.link;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.json.JSONObject;

@Getter
@ToString
@EqualsAndHashCode
public class WebSignInBranchLink extends BranchLink {
    private final String loginToken;

    public WebSignInBranchLink(JSONObject json) {
        super(json);

        loginToken = json.optString("login_token");
    }

    @Override
    public int getType() {
        return 3;
    }
}
