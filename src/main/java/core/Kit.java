package core;

import android.os.Handler;
import android.os.Looper;

import app.model.User;
import app.network.ApiClient;
import app.realm.tasks.OneTapKit;
import app.receipts.File2;

import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.realm.model.RSession;
import io.realm.Realm;

import reporting.ErrorReporter;

/**
 * What the task engine and its handlers ask of the kit while a task runs: the API client, the
 * upload limit, the current user, a session refresh, and reloads after a change on the server.
 *
 * The kit keeps no cache of its own: the default Realm is the cache the screens observe. So
 * clearing or invalidating a part of it means fetching that part again from the server, as a task
 * of its own, and refreshing means the same. Each such call only queues the task; its outcome
 * reaches the screens through the Realm, and a failure is only logged.
 */
public class Kit {

    public final OneTapKit kit;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Kit(OneTapKit kit) {
        this.kit = kit;
    }

    /** Read when a handler is built, so a client replaced by setBaseUrl is used from then on. */
    public ApiClient getApiClient() {
        return kit.apiClient;
    }

    public int getMaxUploadBytes() {
        return kit.getMaxFileSize();
    }

    /** The same limit, for the avatar upload of UpdateMe. */
    public int getMaxUploadSize() {
        return getMaxUploadBytes();
    }

    public User getUser() {
        return kit.getCurrentUser();
    }

    /** Uploads a file again whose earlier upload got stuck (see RealmManager's recovery). */
    public void submitReceiptFile(long userId, File2 file, String latitude, String longitude) {
        queue(kit.submitReceiptFile(userId, file, latitude, longitude), "resubmit a receipt");
    }

    public void submitInvoiceFile(long userId, File2 file) {
        queue(kit.submitInvoiceFile(userId, file), "resubmit an invoice");
    }

    /**
     * The user's access token has expired: trade the refresh token for a new session. The tasks
     * suspended meanwhile go back to NEW when the RefreshSession handler succeeds.
     */
    public void setCredential(long userId, RefreshTokenCredential credential) {
        queue(kit.refreshLogin(userId, credential), "refresh the session");
    }

    /**
     * The refresh failed (e.g. offline). The session gets its refresh token back and returns to
     * state 0, so the next task that finds the token expired starts another refresh instead of
     * waiting for one that will not come. Called inside a write transaction, hence posted.
     */
    public void updateRefreshCredential(long userId, RefreshTokenCredential credential) {
        String refreshToken = credential.refresh_token;
        mainHandler.post(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(r -> {
                    for (RSession session : r.where(RSession.class).equalTo("user.id", userId).equalTo("state", 1).findAll()) {
                        session.setRefresh_token(refreshToken);
                        session.setState(0);
                    }
                });
            } finally {
                realm.close();
            }
        });
    }

    /** The tax app's launch, recent and home bundles: totals, lists, accountant, features. */
    public void refreshApplicationData(long userId) {
        queue(kit.loadFullUserSummary(userId), "reload the application data");
    }

    /** The app's launch bundle, which holds the accountant and the app settings. */
    public void refreshAccountant(long userId) {
        queue(kit.getReceiptApplication(userId), "reload the accountant");
    }

    public void resetSettings(long userId) {
        queue(kit.getReceiptApplication(userId), "reload the settings");
    }

    /** After a new entry: the recent lists. */
    public void clearUserSession(long userId) {
        queue(kit.getTaxRecentBundle(userId), "reload the recent entries");
    }

    /** After a new entry: the period totals and the scan counters. */
    public void refreshUserSession(long userId) {
        queue(kit.getTaxHomeBundle(userId), "reload the tax summary");
    }

    public void invalidateSummaryCache(long userId) {
        queue(kit.getTaxHomeBundle(userId), "reload the tax summary");
    }

    /** Prime status comes with the home bundle's subscription info. */
    public void clearSubscription(long userId) {
        queue(kit.getTaxHomeBundle(userId), "reload the subscription");
    }

    public void clearTags(long userId) {
        queue(kit.fetchUserTags(userId), "reload the tags");
    }

    public void invalidateTagCache(long userId) {
        queue(kit.fetchUserTags(userId), "reload the tags");
    }

    public void clearTagsForReceipt(long userId, long receiptId) {
        queue(kit.fetchReceipt(userId, receiptId), "reload a receipt");
    }

    public void refreshTagSummary(long userId, String periodKey) {
        queue(kit.getTagSummaries(userId, periodKey), "reload the tag summaries");
    }

    public void clearPeriod(long userId, String periodKey) {
        queue(kit.getTagSummaries(userId, periodKey), "reload the tag summaries");
    }

    public void invalidatePeriodCache(long userId, String periodKey) {
        queue(kit.getTagSummaries(userId, periodKey), "reload the tag summaries");
    }

    /**
     * The task is already stored when the kit's method returns; subscribing (on the kit's
     * executor, after the task is written) only lets a failure be logged.
     */
    private void queue(rx.Observable<?> task, String what) {
        OneTapKit.applySchedulers(kit, task).subscribe(
                result -> { },
                error -> ErrorReporter.logError(error, "Failed to %s", what));
    }
}
