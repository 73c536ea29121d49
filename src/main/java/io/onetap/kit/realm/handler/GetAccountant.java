/*
 * Looks up an accountant by the "code" task parameter, converts the returned JSON into an
 * RAccountant and returns it as an AccountantResponse.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.realm.Realm;

import response.AccountantResponse;

public class GetAccountant extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        call = api.api.getAccountant(authorization, params.getString("code")).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonObject response, Realm realm) throws Throwable {
        // The serialiser is obtained for the realm passed to handleSuccess.
        RAccountant rAccountant = getSerialiser(realm).fromJson(response, RAccountant.class);
        return new TaskResult<>(rAccountant, AccountantResponse.class);
    }

    public GetAccountant(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
