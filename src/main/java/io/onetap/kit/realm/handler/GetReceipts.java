/*
 * Fetches the next page of receipts, at most 30, and tells the server to leave out those the
 * user's receipt application already holds. Returned receipts get their period order calculated
 * and new ones are appended to the local list. The uuids of all returned receipts come back as a
 * list result.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import results.ListResult;
import results.Response2;

public class GetReceipts extends AuthenticatedApiRequestHandler<JsonArray> {

    /**
     * Sets the page size for the request, and the same value is passed into the list result.
     */
    public static final int MAX_LIMIT_FOR_SERVER_REQUEST = 30;

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        // Without an "order" parameter a null order is sent.
        ReceiptOrder orderBy = params.has("order") ? ReceiptOrder.fromValue(params.getString("order")) : null;

        JsonArray ids = new JsonArray();
        RealmList<RReceipt> receipts = ((RReceiptApplication)getUser(realm).getReceiptApplication()).get_receipts();
        for (RReceipt receipt : receipts) {
            // Receipts without an id are not put in the exclusion list.
            if (receipt.getId() != null) {
                ids.put(receipt.getId());
            }
        }

        JsonObject optionalParams = new JsonObject().put("exclude_ids", ids);
        call = api.api.completeReceipts(authorization, MAX_LIMIT_FOR_SERVER_REQUEST, orderBy, optionalParams).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        List<RReceipt> receipts = getSerialiser(realm).fromJsonArray(response, RReceipt.class);
        // Runs on the whole batch before it is merged into the user's list.
        RReceipt.calculatePeriodOrder(receipts, realm);
        RealmList<RReceipt> clientReceipts = ((RReceiptApplication)getUser(realm).getReceiptApplication()).get_receipts();

        JsonArray uuids = new JsonArray();

        for (RReceipt receipt : receipts) {
            // A receipt already present is not added again, but its uuid is still included. For
            // example, 30 returned receipts give 30 uuids even if 5 were already local.
            if (!clientReceipts.contains(receipt)) {
                clientReceipts.add(receipt);
            }

            uuids.put(receipt.getUuid());
        }

        Response2<?> responseList = new Response2<>("uuid", RReceipt.class, uuids, MAX_LIMIT_FOR_SERVER_REQUEST);

        return new TaskResult<>(responseList, ListResult.class);
    }

    public GetReceipts(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
