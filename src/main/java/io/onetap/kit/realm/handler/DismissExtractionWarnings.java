/*
 * Asks the server to dismiss a receipt's extraction warnings, then empties the warning list on the
 * local receipt with that id and returns the receipt as a ReceiptResponse.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

import response.ReceiptResponse;

public class DismissExtractionWarnings extends AuthenticatedApiRequestHandler<Void> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        api.api.dismissReceiptWarnings(authorization, params.getLong("id")).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(Void response, Realm realm) throws Throwable {
        // The id is read from params again rather than stored, so both calls use the same request
        // parameter.
        RReceipt rReceipt = realm.where(RReceipt.class).equalTo("id", params.getLong("id")).findFirst();
        rReceipt.getContext_extract_warnings().clear();
        return new TaskResult<>(rReceipt, ReceiptResponse.class);
    }

    public DismissExtractionWarnings(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
