/*
 * Loads the launch bundle and turns it into the user's RReceiptApplication, linked to the user's
 * id and returned as a ReceiptApplicationResponse.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import app.receipts.ReceiptApplication;

import response.ReceiptApplicationResponse;

public class GetReceiptApplication extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        call = api.api.getLaunchBundle(authorization).enqueue(this);
    }

    @Override
    public TaskResult<ReceiptApplication> handleSuccess(JsonObject response, Realm realm) throws Throwable {
        RUser user = getUser(realm);
        // The existing local uuid is copied into the response before conversion, so the converted
        // application keeps the uuid the user already has.
        response.put("uuid", ((RReceiptApplication)user.getReceiptApplication()).getUuid());
        RReceiptApplication rReceiptApplication = getSerialiser(realm).fromJson(response, RReceiptApplication.class);
        // The user id is set after conversion and is taken from the local user.
        rReceiptApplication.setUser_id(user.getId());

        // Only a JSON null accountant takes this branch, which runs over every stored RAccountant.
        if (response.get("accountant") == JsonObject.NULL) {
            realm.where(RAccountant.class).findAll().h();
        }

        return new TaskResult<>(rReceiptApplication, ReceiptApplicationResponse.class);
    }

    public GetReceiptApplication(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
