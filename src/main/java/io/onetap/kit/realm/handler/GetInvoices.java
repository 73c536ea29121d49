/*
 * Fetches the next page of invoices for the user's tax application, at most 30 at a time, and asks
 * the server to leave out the ones already held locally. New invoices are appended to the local
 * list, and the uuids of every returned invoice come back as a list result.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RTaxApplication;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import results.ListResult;
import results.Response2;

public class GetInvoices extends AuthenticatedApiRequestHandler<JsonArray> {

    /**
     * Sets the page size sent to the server, and the same value is passed into the list result.
     */
    public static final int MAX_LIMIT_FOR_SERVER_REQUEST = 30;

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        // Without an "order" parameter the order argument is null.
        InvoiceOrder orderBy = params.has("order") ? InvoiceOrder.fromValue(params.getString("order")) : null;

        JsonArray ids = new JsonArray();
        RealmList<RInvoice> invoices = ((RTaxApplication)getUser(realm).getTaxApplication()).get_invoices();
        for (RInvoice invoice : invoices) {
            // Only invoices that have a server id go into the exclusion list.
            if (invoice.getId() != null) {
                ids.put(invoice.getId());
            }
        }

        JsonObject optionalParams = new JsonObject().put("exclude_ids", ids);
        call = api.api.completeInvoices(authorization, MAX_LIMIT_FOR_SERVER_REQUEST, orderBy, optionalParams).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        List<RInvoice> invoices = getSerialiser(realm).fromJsonArray(response, RInvoice.class);
        RealmList<RInvoice> clientInvoices = ((RTaxApplication)getUser(realm).getTaxApplication()).get_invoices();

        JsonArray uuids = new JsonArray();

        for (RInvoice invoice : invoices) {
            // An invoice already in the list is not added twice, but its uuid is still reported,
            // so the result covers every invoice in the response.
            if (!clientInvoices.contains(invoice)) {
                clientInvoices.add(invoice);
            }

            uuids.put(invoice.getUuid());
        }

        Response2<?> responseList = new Response2<>("uuid", RInvoice.class, uuids, MAX_LIMIT_FOR_SERVER_REQUEST);

        return new TaskResult<>(responseList, ListResult.class);
    }

    public GetInvoices(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
