/*
 * Turns an incoming deep link into a Config target that names the screen to open, or into null
 * when the link can't be used. The link can come as a URL or as the parameters of a Branch link.
 * parseUrl and the plain-link case of parseBranchParams both go through parseUri, which takes the
 * action from the URI host. It then builds a Config subclass filled with the query parameters or
 * session data that action needs. The camera actions read the signed-in user from the shared
 * session, so they give null when nobody is logged in, and rejected links are logged through
 * ErrorReporter, not thrown.
 */
package app.navigation2;

import app.branch.link.BranchLink;
import app.branch.link.ReferralBranchLink;
import app.branch.link.WebSignInBranchLink;
import reporting.ErrorReporter;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.tax.state.AccountantLink;
import app.tax.state.CameraLink;
import app.tax.state.Config;
import app.tax.state.PrimeLink;
import app.tax.state.ReceiptLink;
import app.tax.state.SignInLink;
import app.ui.FormatUtils;

import android.net.Uri;

import io.onetap.app.tax.R;

import org.json.JSONObject;

public class DeepLinkParser {

    public OneTapKit session;

    public ResourceProvider resources;

    public DeepLinkParser(OneTapKit session, ResourceProvider resources) {
        this.session = session;
        this.resources = resources;
    }

    /**
     * For links without Branch metadata, so channel and feature stay null in the resulting Config.
     */
    public Config parseUrl(String url) {
        return parseUri(url, null, null);
    }

    public final Config parseUri(String url, String channel, String feature) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A link with no host, or the bare "open" host, carries no action and yields null without
        // any logging.
        if (host == null || host.equals("open")) {
            return null;
        }
        // On the app's Branch link domain the action sits in the path, not the host: "/openCamera"
        // becomes "openCamera" once every slash is removed, and "/a/b" would become the single
        // action "ab".
        if (host.equals(resources.getString(R.string.branch_get_1tap_link))) {
            host = uri.getPath().replace("/", "");
        }

        Config target;
        // Each action fills a different Config subclass, and unknown hosts fall to the default
        // case and still produce a plain Config. Inside this switch, only the accountant, camera
        // and receipt cases can produce null.
        switch (host) {
            case "shareAccountant":
                String code = uri.getQueryParameter("code");
                String referringUser = uri.getQueryParameter("name");
                String image = uri.getQueryParameter("url");
                // The name and url parameters may be missing and are passed on as null; only a
                // missing code rejects the link.
                if (code != null) {
                    target = new AccountantLink(host, channel, feature, code, referringUser, image);
                } else {
                    target = null;
                    ErrorReporter.log("Tried to enter with accountant deeplink action %s but code was null! ", host);
                }
                break;
            case "openCamera":
            case "openCameraTwoSided":
            case "openCameraMulti":
                // The three camera actions share this branch, and the host passed on to CameraLink
                // is what keeps them apart.
                if (session.getCurrentUser() != null) {
                    if (session.getCurrentUser().getTaxApplication().getFeatures() != null) {
                        // The scan count is cast to int before it reaches CameraLink; the prime
                        // flag comes from the same tax application's subscription info.
                        int scansLeft = (int) session.getCurrentUser().getTaxApplication().getFeatures().getScanningFeature().getScansLeft();
                        boolean isPrime = session.getCurrentUser().getTaxApplication().getSubscriptionInfo().isPrime();
                        target = new CameraLink(host, channel, feature, scansLeft, isPrime);
                    } else {
                        target = null;
                        ErrorReporter.log("Tried to enter with camera deeplink action %s but features are null! ", host);
                    }
                } else {
                    target = null;
                    ErrorReporter.log("Tried to enter with camera deeplink action %s but user logged out! ", host);
                }
                break;
            case "showReceipt":
                String receiptId = uri.getQueryParameter("receiptId");
                if (receiptId != null) {
                    // A non-numeric receiptId is logged and the link is dropped.
                    try {
                        // For example, receiptId=42 gives a ReceiptLink with id 42, while "12a"
                        // throws and is handled below.
                        long id = Long.parseLong(receiptId);
                        target = new ReceiptLink(host, channel, feature, id);
                    } catch (NumberFormatException e) {
                        target = null;
                        ErrorReporter.log("Tried to enter with receipt deeplink action %s but ID was not a number! ", host);
                    }
                } else {
                    target = null;
                    ErrorReporter.log("Tried to enter with receipt deeplink action %s but ID was null! ", host);
                }
                break;
            case "prime":
                // A missing package parameter does not reject the link: PrimeLink then gets a null
                // product code.
                String productCode = uri.getQueryParameter("package");
                target = new PrimeLink(host, channel, feature, productCode);
                break;
            default:
                target = new Config(host, channel, feature);
                break;
        }

        return target;
    }

    /**
     * Asks the session to turn the Branch params into a BranchLink, then maps that link by its
     * type. A null outcome, including an unrecognised type, is logged once with the raw params at
     * the end.
     */
    public Config parseBranchParams(JSONObject params) {
        BranchLink branchLink = session.parseAccountantInfo(params);
        Config deepLink;
        if (branchLink != null) {
            // link types: 0 plain link, 2 referral, 3 web sign-in
            switch (branchLink.getType()) {
                case 0:
                    if (!FormatUtils.isNullOrEmpty(branchLink.getLink())) {
                        // Reuses parseUri, with the link's campaign as the feature. Because this
                        // returns directly, a null result from parseUri skips the logging below.
                        return parseUri(branchLink.getLink(), branchLink.getChannel(), branchLink.getCampaign());
                    }
                    deepLink = null;
                    break;
                case 2:
                    // Type 2 must be a ReferralBranchLink, or this cast throws ClassCastException;
                    // the same holds for type 3 and WebSignInBranchLink.
                    ReferralBranchLink links = (ReferralBranchLink) branchLink;
                    String code = links.getReferralCode();
                    String referringUser = links.getInviterName();
                    // The inviter image is turned into text with toString, or left null when
                    // absent.
                    String image = links.getInviterImage() != null ? links.getInviterImage().toString() : null;
                    // Builds the same kind of target as the shareAccountant URL action, but the
                    // referral code is passed on as given, even if it is null.
                    deepLink = new AccountantLink(
                            "shareAccountant", branchLink.getChannel(), branchLink.getCampaign(), code, referringUser, image);
                    break;
                case 3:
                    WebSignInBranchLink webSignInBranchLink = (WebSignInBranchLink) branchLink;
                    String token = webSignInBranchLink.getLoginToken();
                    // The "~webSignIn" action name is fixed here rather than read from a URL host.
                    deepLink = new SignInLink("~webSignIn", branchLink.getChannel(), branchLink.getCampaign(), token);
                    break;
                default:
                    deepLink = null;
                    break;
            }
        } else {
            deepLink = null;
        }
        if (deepLink == null) {
            ErrorReporter.log("Could not process Branch link with params %s", params);
        }
        return deepLink;
    }
}
