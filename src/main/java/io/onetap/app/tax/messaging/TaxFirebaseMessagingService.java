/*
 * Receives push messages and token changes for the app and routes them to notifications,
 * preference flags and server sync. onCreate injects the four collaborators from the application
 * component, and every other method relies on that having run first. pushManager takes any message
 * it claims; otherwise a backend-origin message goes to handleBackendEvent, and a message with no
 * origin goes to showPushNotification. Backend events and token changes each load the current user
 * and run an Rx chain whose results are ignored and whose errors are only logged.
 */
package io.onetap.app.tax.messaging;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.realm.tasks.OneTapKit;
import app.injection2.IdSequence;
import app.model.User;
import app.prefs.UserStore;
import app.ui.FormatUtils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import rx.functions.Func0;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.onetap.app.tax.R;
import io.onetap.app.tax.TaxApplication;
import io.onetap.app.tax.activity.MainActivity;

import java.util.Map;

import javax.inject.Inject;

import reporting.ErrorReporter;

import rx.Observable;

public class TaxFirebaseMessagingService extends FirebaseMessagingService {
    @Inject public OneTapKit userRepository;
    @Inject public AnalyticsEvents tokenStore;
    @Inject public UserStore preferences;
    @Inject public IntercomManager pushManager;

    @Override
    public void onCreate() {
        super.onCreate();

        TaxApplication application = (TaxApplication) getApplication();
        application.getApplicationComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Map<String, String> payload = message.getData();
        // The checks run in order, so a message that pushManager claims is never inspected for an
        // origin, and a payload with an origin other than onetap-backend is dropped without
        // showing anything.
        if (pushManager.isIntercomPush(payload)) {
            pushManager.handlePush(getApplication(), payload);
        } else if (payload.containsKey("origin")) {
            String origin = payload.get("origin");
            switch (origin) {
                case "onetap-backend":
                    handleBackendEvent(payload);
                    break;
                default:
                    // Ignore since message origin is unknown
                    break;
            }
        } else {
            showPushNotification(payload);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is stored first, so it is kept locally even when no user is signed in and the
        // server update below is skipped.
        preferences.setFirebaseToken(token);

        String installationId = preferences.getInstallationId();
        pushManager.sendPushToken(getApplication(), token);
        // A null current user is filtered out, so the server sync runs only for a signed-in user;
        // errors from loading or syncing go to onTokenRegistrationFailed.
        Observable.fromCallable(this::loadUserChecked)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(TaxFirebaseMessagingService::isUserPresent)
                .flatMap(user -> syncPushToken(token, installationId, user))
                .subscribe(TaxFirebaseMessagingService::onTokenRegistered,
                        TaxFirebaseMessagingService::onTokenRegistrationFailed);
    }

    public final void handleBackendEvent(Map<String, String> payload) {
        // Only the two processing_completed events do work; a payload without an event key is
        // logged, and any other event is ignored.
        if (!payload.containsKey("event")) {
            ErrorReporter.log("Notification sent with origin:example-backend and initialState event parameter");
            return;
        }

        String event = payload.get("event");
        switch (event) {
            case "receipts.processing_completed":
            case "invoices.processing_completed":
                // Loads the current user, flags the matching first popup and reloads the user
                // summary; a null user ends the chain with no result, and failures are logged by
                // onRefreshFailed.
                Observable.fromCallable((Func0<User>) this::loadUser)
                        .flatMap(user -> markProcessingCompleted(event, user))
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(TaxFirebaseMessagingService::onRefreshed,
                                TaxFirebaseMessagingService::onRefreshFailed);
                break;
            default:
                // Other events are ignored
                break;
        }
    }

    public final void showPushNotification(Map<String, String> data) {
        // The early return happens only when both keys are absent, so a payload carrying just one
        // of them still posts a notification with the other text missing.
        if (!data.containsKey("mp_message") && !data.containsKey("mp_title")) {
            ErrorReporter.log("Push payload is missing mp_message and mp_title");
            return;
        }

        String title = data.get("mp_title");
        String message = data.get("mp_message");

        Intent activityIntent = new Intent(getApplicationContext(), MainActivity.class);
        // A fixed request code with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent to MainActivity. Android 12 and later require it to be immutable or mutable.
        final int requestCode = 1;
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Notification on the "msg" channel that opens MainActivity when tapped
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "msg")
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message)
                        .setBigContentTitle(getApplicationContext().getString(R.string.app_name)))
                .setAutoCancel(true)
                .setSound(notificationSound);

        // Android 8 and later drop a notification whose channel does not exist.
        NotificationManagerCompat.from(getApplicationContext()).createNotificationChannel(
                new NotificationChannelCompat.Builder("msg", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(getApplicationContext().getString(R.string.app_name))
                        .build());
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // The id comes from IdSequence.nextId rather than from a constant, because notify with an
        // id already in use replaces that notification.
        notificationManager.notify(IdSequence.nextId(), notificationBuilder.build());
    }

    /**
     * The should-show flag is set only when the matching popup has not been shown yet, so a
     * receipt event after the first receipt popup leaves preferences unchanged; in both cases a
     * non-null user triggers a full summary reload.
     */
    private Observable<?> markProcessingCompleted(String event, User user) {
        if (user != null) {
            if (event.equals("receipts.processing_completed") && !preferences.didShowFirstReceiptPopup()) {
                preferences.setShouldShowFirstReceiptPopup(true);
            } else if (event.equals("invoices.processing_completed") && !preferences.didShowFirstInvoicePopup()) {
                preferences.setShouldShowFirstInvoicePopup(true);
            }
            return userRepository.loadFullUserSummary(user.getId());
        } else {
            ErrorReporter.log("Empty user");
            return Observable.empty();
        }
    }

    private User loadUser() {
        return userRepository.getCurrentUser();
    }

    /**
     * Declares Exception so that the method reference fits the Callable taken by fromCallable in
     * onNewToken.
     */
    private User loadUserChecked() throws Exception {
        return userRepository.getCurrentUser();
    }

    /**
     * A null or empty token flushes tokenStore for the user id and sends nothing to the server;
     * any other token is recorded on tokenStore under the user id and sent with the installation
     * id through updateUserDetails.
     */
    private Observable<?> syncPushToken(String token, String installationId, User user) {
        if (FormatUtils.isNullOrEmpty(token)) {
            tokenStore.flushMixpanel(String.valueOf(user.getId()));
            return Observable.empty();
        } else {
            tokenStore.setMixpanelProperty(String.valueOf(user.getId()), token);
            return userRepository.updateUserDetails(user.getId(), installationId, token);
        }
    }

    public static void onRefreshFailed(Throwable error) {
        ErrorReporter.logError(error, "Failed to refresh data");
    }

    public static void onRefreshed(Object result) {
        // do nothing
    }

    /**
     * Serves as the filter in onNewToken that drops a null current user.
     */
    public static Boolean isUserPresent(User user) {
        return user != null;
    }

    public static void onTokenRegistrationFailed(Throwable error) {
        ErrorReporter.logError(error, "Failed to register token");
    }

    public static void onTokenRegistered(Object result) {
        // Token registered successfully
    }
}
