package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import errors.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Branch deep-link SDK (io.branch.referral.Branch). Branch's link service is not
 * here: a session's referring parameters are read off the link the app was opened with, the way
 * Branch adds a link's query parameters to its data, so "~referring_link" is the link and each
 * query parameter becomes a key; without a link the session reports "+clicked_branch_link" false.
 */
public class Branch {

    /** Branch's BranchReferralInitListener; its error is named errors.ErrorInfo by the caller. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, ErrorInfo error);
    }

    private static Branch instance;

    private Branch() {
    }

    /** getAutoInstance: makes the one instance, as the application's onCreate asks. */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** Null until getAutoInstance has run, as in Branch. */
    public static synchronized Branch getInstance() {
        return instance;
    }

    /**
     * initSession: the answer arrives later on the main thread, as Branch's does after its network
     * round trip.
     */
    public boolean initSession(final BranchReferralInitListener callback, Uri data, Activity activity) {
        final JSONObject params = referringParams(data);
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        return true;
    }

    private static JSONObject referringParams(Uri data) {
        JSONObject params = new JSONObject();
        try {
            if (data == null || data.isOpaque()) {
                params.put("+clicked_branch_link", false);
                return params;
            }
            params.put("+clicked_branch_link", true);
            params.put("~referring_link", data.toString());
            for (String name : data.getQueryParameterNames()) {
                params.put(name, data.getQueryParameter(name));
            }
        } catch (JSONException e) {
            // put fails only on a null key or a non-finite number, which cannot occur here
            throw new IllegalStateException(e);
        }
        return params;
    }
}
