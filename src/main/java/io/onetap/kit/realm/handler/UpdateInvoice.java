/*
 * Sends invoice edits by id and keeps the local copy in step. On success the returned invoice is
 * written into the realm, and application data is refreshed when the edit included total or date.
 * On an API error backupData is deserialised into the realm again.
 */
package io.onetap.kit.realm.handler;

import app.model.Invoice;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.realm.Realm;

import results.InvoiceResult;

public class UpdateInvoice extends AuthenticatedApiRequestHandler<JsonObject>
{

    public boolean shouldRefreshApplicationData()
    {
        // Only the presence of the keys is checked, so sending an unchanged total or date still
        // triggers the refresh.
        return params.has("total") || params.has("date");
    }

    public UpdateInvoice(RTask task, RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm,
                        String userToken) throws Throwable
    {
        call = api.api.updateInvoice(userToken, params.getLong("id"), params).enqueue(this);
    }

    @Override
    public TaskResult<Invoice> handleSuccess(JsonObject json,
                                              Realm realm) throws Throwable
    {
        final RInvoice invoice = getSerialiser(realm).fromJson(json, RInvoice.class);
        if (shouldRefreshApplicationData()) {
            manager.getSettings().refreshApplicationData(userId);
        }
        return new TaskResult<>(invoice, InvoiceResult.class);
    }

    @Override
    public void onApiError(ApiError apiError, Realm realm) throws Exception
    {
        getSerialiser(realm).fromJson(backupData, RInvoice.class);
    }

}
