/*
 * Calls the server's inbound email update endpoint, turns the returned user JSON into an RUser and
 * returns it as a UserResponse. It uses no task parameters besides the authorization.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import response.UserResponse;

public class GetEmailInEmail extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        api.api.updateInboundEmail(authorization).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonObject response, Realm realm) throws Throwable {
        // Uses the same conversion as GetMe, so both return the user in one shape.
        RUser rUser = getSerialiser(realm).fromJson(response, RUser.class);
        return new TaskResult<>(rUser, UserResponse.class);
    }

    public GetEmailInEmail(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
