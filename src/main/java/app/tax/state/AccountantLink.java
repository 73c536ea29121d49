package app.tax.state;

import lombok.EqualsAndHashCode;

/**
 * An invitation to share the account with an accountant. The screen reads the invitation as
 * (id, role, email) and hands it to IntentNavigator.openInvitation(referringUser, code, image),
 * so the getters carry those names.
 */
@EqualsAndHashCode(callSuper = true)
public class AccountantLink extends Config {
    public final String code;
    public final String referringUser;
    public final String image;

    public AccountantLink(String action, String primaryValue, String secondaryValue, String code,
            String referringUser, String image) {
        super(action, primaryValue, secondaryValue);
        this.code = code;
        this.referringUser = referringUser;
        this.image = image;
    }

    /** The referral code. */
    public String getRole() {
        return code;
    }

    /** The name of the user who invited. */
    public String getId() {
        return referringUser;
    }

    /** The inviter's image URL. */
    public String getEmail() {
        return image;
    }
}
