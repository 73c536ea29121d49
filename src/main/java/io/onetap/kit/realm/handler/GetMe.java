/*
 * Fetches the user for the given authorization, converts the JSON into an RUser and returns it as
 * a UserResponse.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import response.UserResponse;

public class GetMe extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        // The handler is its own callback, so the parsed JSON object arrives in handleSuccess.
        api.api.getUser(authorization).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonObject response, Realm realm) throws Throwable {
        RUser rUser = getSerialiser(realm).fromJson(response, RUser.class);
        return new TaskResult<>(rUser, UserResponse.class);
    }

    public GetMe(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
