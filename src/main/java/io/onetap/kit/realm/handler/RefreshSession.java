/*
 * Gets a fresh session from a refresh token and runs without a user token, since perform takes
 * only the realm. perform normalises params into a credentials object and subscribes to
 * createSession. handleSuccess retires the user's old sessions, stores the new one and sets the
 * user's SUSPENDED tasks back to NEW. onApiError saves the refresh token it tried into settings.
 */
package io.onetap.kit.realm.handler;

import app.model.User;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RSession;
import io.realm.Realm;
import io.realm.RealmResults;

import reporting.ErrorReporter;

import response.UserResponse;

public class RefreshSession extends ApiRequestHandler<JsonObject>
{

    public RefreshSession(RTask task, RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm) throws Throwable
    {
        // Accepts flat params too: when type and refresh_token sit at top level and no credentials
        // object exists, they are moved into {"credentials": {type, refresh_token}} and every
        // other key of params is dropped.
        if (params.opt("credentials") == null && params.opt("type") != null && params.opt("refresh_token") != null) {
            JsonObject credentials = new JsonObject();
            credentials.put("type", params.get("type"));
            credentials.put("refresh_token", params.get("refresh_token"));

            JsonObject mockParams = new JsonObject();
            mockParams.put("credentials", credentials);
            params = mockParams;
        }
        api.api.createSession(params).subscribe(getNewSubscriber());
    }

    @Override
    public TaskResult<User> handleSuccess(JsonObject json, Realm realm) throws Throwable
    {
        RealmResults<RSession> sessions =
                realm.where(RSession.class).equalTo("user.id", userId).findAll();
        // A count other than one is only reported; every matching session is still retired below.
        if (sessions.size() != 1) {
            ErrorReporter.report("Expecting only one session got: %d", sessions.size());
        }
        for (RSession session : sessions) {
            session.setState(3);
            // Unlinking the user means the user.id query above no longer matches these old
            // sessions.
            session.setUser(null);
        }
        final RSession session = getSerialiser(realm).fromJson(json, RSession.class);
        realm.f0();
        realm.J();
        // resume the user's suspended tasks in a separate realm instance
        Realm instance = Realm.getInstance(manager.realmConfiguration());
        instance.executeTransaction(realm1 -> {
            for (RTask task : realm1.where(RTask.class).equalTo("stateCode", RTask.State.SUSPENDED.getValue()).equalTo("userId", userId).findAll()) {
                task.setState(RTask.State.NEW);
            }
        });
        instance.close();

        return new TaskResult<>(session.getUser(), UserResponse.class);
    }

    @Override
    public void onApiError(ApiError apiError, Realm realm) throws Exception
    {
        // Relies on params holding a credentials object, either as given or as perform built it
        // from flat params.
        JsonObject credentials = params.getJsonObject("credentials");
        RefreshTokenCredential refreshTokenCredential =
                new RefreshTokenCredential(credentials.getString("refresh_token"));
        manager.getSettings().updateRefreshCredential(userId, refreshTokenCredential);
    }

}
