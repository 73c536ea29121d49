/*
 * Resolves the user's stored session into an authorization header before any subclass request
 * runs, and reacts when the token is refused. perform(Realm) gets the header and calls
 * perform(Realm, String). An ApiError goes to unauthenticated, which picks handleExpiredSession or
 * handleInvalidSession by its key, and any other failure is posted as a wrapped ApiError. Both
 * handlers run later through post and change session and task state in a Realm opened from the
 * manager's configuration.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import reporting.ErrorReporter;

/**
 * Makes sure any API request is made with a valid token.
 */

public abstract class AuthenticatedApiRequestHandler<T> extends ApiRequestHandler<T> {

    public AuthenticatedApiRequestHandler(RTask task, RealmManager manager) {
        super(task, manager);
    }

    public abstract void perform(Realm realm, String authenticationHeader) throws Throwable;


    /**
     * Throws a OneTapKitException at the first missing user, session or access token, and
     * perform(Realm) posts that as a generic error. Session state 1 or 2 instead throws an
     * UNAUTHENTICATED ApiError whose key decides what unauthenticated does.
     */
    public String getAuthorizationTokenHeader(Realm realm) throws Exception {
        RUser rUser = getUser(realm);
        if (rUser == null) throw new OneTapKitException("Trying to get token for %s but found no user in the realm", userId);
        RSession session = rUser.getSession();
        if (session == null) throw new OneTapKitException("User %s has no Session", rUser);
        if (session.getAccess_token() == null) throw new OneTapKitException("User %s has a session %s but no access_token", rUser, session);
        Realm backgroundRealm = Realm.getInstance(manager.realmConfiguration());
        RTask rTask = getTask(backgroundRealm);
        if (rTask == null) {
            backgroundRealm.close();
            throw new Exception(String.format("Can't get task for uuid: %s", uuid));
        }
        // The lambda given to N0 attaches the session to the task before the state check, so a
        // session rejected below can still be reached through the task by the two handlers.
        backgroundRealm.N0((innerRealm) -> rTask.setSession(session));
        backgroundRealm.close();
        int sessionState = session.getState();
        switch (sessionState) {
            case 1: // expired
                ApiError apiError = new ApiError("Your token is expired");
                apiError.setKey("TOKEN_EXPIRED");
                apiError.setType(ApiError.Type.UNAUTHENTICATED);
                throw apiError;
            case 2: // invalid
                ApiError apiError2 = new ApiError("Your token is invalid.");
                apiError2.setKey("TOKEN_INVALID");
                apiError2.setType(ApiError.Type.UNAUTHENTICATED);
                throw apiError2;
        }
        if (Boolean.TRUE.equals(rUser.getInvalid())) throw new OneTapKitException("Trying to get token for %s but user is no longer valid. Did you logout?", userId);
        return session.getAuthorizationToken();

    }

    @Override
    public void perform(Realm realm) throws Throwable {
        try {
            // The ApiError catch must come before the Throwable one. It also takes ApiErrors
            // thrown by the subclass's perform, which are routed through unauthenticated in the
            // same way.
            perform(realm, getAuthorizationTokenHeader(realm));
        } catch (ApiError apiError) {
           unauthenticated(apiError);
        } catch (Throwable t) {
            super.postError(new ApiError("failed to perform task", t));
        }
    }

    @Override
    public void unauthenticated(ApiError apiError) {
        String key = apiError.getKey();
        // A null key becomes the empty string so the switch does not throw on it, and it lands in
        // default with every other unknown key.
        switch (key == null ? "" : key) {
            case "TOKEN_EXPIRED":
                handleExpiredSession(apiError);
                break;
            case "TOKEN_INVALID":
                handleInvalidSession(apiError);
                break;
            default:
                postError(apiError);
        }
    }

    /**
     * Runs later via post, inside one transaction on a fresh Realm. The finally block commits and
     * closes that Realm even after a failure, and the failure is posted as a wrapped ApiError.
     */
    public void handleExpiredSession(final ApiError apiError) {
        post(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.O0((r) -> {
                Realm backgroundRealm = Realm.getInstance(manager.realmConfiguration());
                try {
                    backgroundRealm.beginTransaction();
                    RTask rTask = getTask(backgroundRealm);

                    if (rTask == null)
                        throw new Exception(String.format("Cannot find task for uuid: %s", uuid));
                    RSession session = rTask.findSession(r);
                    // State 0 goes to 1, saves the refresh token as the user's credential and
                    // suspends the task. State 1 only suspends, 2 defers to handleInvalidSession,
                    // and 3 sets the task back to NEW.
                    switch(session.getState()) {
                        case 0:
                            // Because the state becomes 1, a second expired error on the same
                            // session takes case 1 and suspends the task without storing the
                            // credential again.
                            session.setState(1);
                            RefreshTokenCredential refreshTokenCredential = new RefreshTokenCredential(session.getRefresh_token());
                            manager.getSettings().setCredential(userId, refreshTokenCredential);
                            rTask.setState(RTask.State.SUSPENDED);
                            break;
                        case 1: // expired
                            rTask.setState(RTask.State.SUSPENDED);
                            break;
                        case 2: // invalid
                            handleInvalidSession(apiError);
                            break;
                        case 3:
                            rTask.setState(RTask.State.NEW);
                            break;
                        default:
                            // unknown
                            postError(apiError);
                    }
                } catch (Throwable t) {
                    postError(new ApiError("Failed to handle expiredSession", t));
                } finally {
                    backgroundRealm.commitTransaction();
                    backgroundRealm.close();
                }

            });
            realm.close();
        });


    }


    /**
     * Sets the session to state 2. Lookup failures are only sent to ErrorReporter, and apiError is
     * posted from finally in every case.
     */
    public void handleInvalidSession(final ApiError apiError) {
        post(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.O0((r) -> {
                // Starts as null so that finally closes the Realm only if getInstance succeeded.
                Realm backgroundRealm = null;
                try {
                    backgroundRealm = Realm.getInstance(manager.realmConfiguration());
                    RTask rTask = getTask(backgroundRealm);
                    if (rTask == null)
                        throw new Exception(String.format("Can't get task for uuid: %s", uuid));
                    RSession session = rTask.findSession(r);
                    session.setState(2);
                } catch(Throwable t) {
                    ErrorReporter.report(t, "Failed to handleInvalidSession");
                } finally {
                    postError(apiError);
                    if (backgroundRealm != null) backgroundRealm.close();
                }
            });
            realm.close();
        });
    }

}
