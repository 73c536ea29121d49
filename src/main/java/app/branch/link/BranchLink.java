/*
 * Turns a JSON object of link parameters into a typed link. parse picks a subclass by which keys
 * are present. Each subclass constructor first runs this base constructor, which reads campaign,
 * channel and the link URL, and then the subclass reads its own keys. getType gives each class a
 * fixed code from 0 to 3.
 */
package app.branch.link;

import org.json.JSONObject;

public class BranchLink {
    private String link;
    private String campaign;
    private String channel;

    public BranchLink(JSONObject json) {
        campaign = json.optString("~campaign");
        channel = json.optString("~channel");

        extractLink(json);
    }

    /**
     * Prefers +url over ~referring_link, and a key counts only if it is present and not JSON null.
     * When neither counts, link keeps its previous value, which is null for a new object.
     */
    public final void extractLink(JSONObject json) {
        boolean hasPlusUrl = json.has("+url") && !json.isNull("+url");
        boolean hasReferringLink = json.has("~referring_link") && !json.isNull("~referring_link");

        if (hasPlusUrl) {
            link = json.optString("+url");
        } else if (hasReferringLink) {
            link = json.optString("~referring_link");
        }
    }

    /**
     * The checks run in order, so an object holding both invitation keys and login_token becomes
     * an invitation link. Returns null when no rule matches, for example an object with only
     * ~channel.
     */
    public static BranchLink parse(JSONObject json) {
        if (json.has("invitee_email") && json.has("invitation_token")) {
            return new InvitationBranchLink(json);
        }

        if (json.has("login_token")) {
            return new WebSignInBranchLink(json);
        }

        if (json.has("referral_code")) {
            return new ReferralBranchLink(json);
        }

        boolean hasPlusUrl = json.has("+url") && !json.isNull("+url");
        boolean hasReferringLink = json.has("~referring_link") && !json.isNull("~referring_link");

        if (hasPlusUrl || hasReferringLink) {
            return new BranchLink(json);
        }

        return null;
    }

    public String getLink() {
        return link;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getChannel() {
        return channel;
    }

    public int getType() {
        return 0;
    }
}
