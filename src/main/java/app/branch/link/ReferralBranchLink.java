/*
 * A referral link carrying inviter and invitee details plus the redirect, referral code and
 * onboarding type, each read from its own key after the base constructor has run; getType returns
 * 2.
 */
package app.branch.link;

import android.net.Uri;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.json.JSONObject;

/**
 * The generated equals and hashCode compare only the ten fields declared here; link, campaign and
 * channel from BranchLink are not included.
 */
@Getter
@ToString
@EqualsAndHashCode
public class ReferralBranchLink extends BranchLink {
    private final String inviterName;
    private final Uri inviterImage;

    private final String inviteeFirstName;
    private final String inviteeLastName;
    private final String inviteeEmail;
    private final String inviteeTradingName;
    private final String inviteePhoneNumber;

    private final String afterSignInRedirect;
    private final String referralCode;
    private final String onboardingType;

    public ReferralBranchLink(JSONObject json) {
        super(json);

        inviterName = json.optString("inviter_name");
        // optString gives an empty string for a missing key, so Uri.parse always receives a
        // non-null string and inviterImage is never null.
        inviterImage = Uri.parse(json.optString("inviter_image"));

        inviteeFirstName = json.optString("invitee_first_name");
        inviteeLastName = json.optString("invitee_last_name");
        inviteeEmail = json.optString("invitee_email");
        inviteeTradingName = json.optString("invitee_trading_name");
        inviteePhoneNumber = json.optString("invitee_phone_number");

        afterSignInRedirect = json.optString("after_sign_in_redirect");
        referralCode = json.optString("referral_code");
        onboardingType = json.optString("onboarding_type");
    }

    @Override
    public int getType() {
        return 2;
    }
}
