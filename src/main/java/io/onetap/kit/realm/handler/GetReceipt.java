/*
 * Fetches one receipt by the "id" parameter and converts it into an RReceipt. It then passes the
 * receipt and the realm to RReceipt.calculatePeriodOrder before returning it as a ReceiptResponse.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

import response.ReceiptResponse;

public class GetReceipt extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        api.api.getReceipt(authorization, params.getLong("id")).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonObject response, Realm realm) throws Throwable {
        RReceipt rReceipt = getSerialiser(realm).fromJson(response, RReceipt.class);
        // Runs after conversion because it needs the RReceipt built from the response.
        RReceipt.calculatePeriodOrder(rReceipt, realm);
        return new TaskResult<>(rReceipt, ReceiptResponse.class);
    }

    public GetReceipt(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
