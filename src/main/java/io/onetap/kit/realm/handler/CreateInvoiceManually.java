/*
 * Creates an invoice from its serialised fields and attaches its file only when one is set.
 * perform marks the invoice UPLOADING. It then sends plain JSON through createInvoiceFromJson when
 * the file has no content type or no path, and otherwise writes a payload file and sends it
 * through createManualInvoice. On success the payload file is deleted, the invoice result is
 * built, and the user's session settings are cleared and then refreshed.
 */
package io.onetap.kit.realm.handler;

import app.model.Invoice;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.realm.Realm;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateInvoiceManually extends InvoiceHandler {
    public File payloadFile;
    public CreateInvoiceManually(RTask task, RealmManager manager) {
        super(task, manager);
    }

    @Override
    public void onApiError(ApiError error, Realm backgroundRealm) throws Exception {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        handleInvoiceApiError(error, backgroundRealm);
    }

    @Override
    public void perform(Realm realm, String authenticationHeader) throws Throwable {
        super.perform(realm, authenticationHeader);
        RInvoice invoice = getInvoice(realm);

        JsonObject invoiceParams = getSerialiser(realm).serialize(invoice);
        // The serialised fields gain the upload_uuid here, so both request branches carry it.
        invoiceParams.put("upload_uuid", invoiceUuid);
        invoice.getUploadStatus().setStatus(UploadStatus.Status.UPLOADING);
        // Either null sends JSON only, so a file with a path but no content type is sent without
        // the file.
        if (invoice.getFile().getContentType() == null || invoice.getFile().getUrl().getPath() == null) {
            JsonObject params = new JsonObject();
            params.put("invoice", invoiceParams);
            call = api.api.createInvoiceFromJson(authenticationHeader, params).enqueue(this);
        } else {
            File fileIn = new File(invoice.getFile().getUrl().getPath());
            JsonObject file = new JsonObject();
            file.put("content_type", invoice.getFile().getContent_type());
            file.put("data", fileIn.getCanonicalPath());
            invoiceParams.put("file", file);

            JsonObject params = new JsonObject();
            params.put("invoice", invoiceParams);
            payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(fileIn, manager.getUploadDirectory(), params.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payloadFile);
            call = api.api.createManualInvoice(authenticationHeader, requestBody).enqueue(this);
        }
    }

    @Override
    public TaskResult<Invoice> handleSuccess(JsonObject jsonObject, Realm backgroundRealm) throws Throwable {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        TaskResult<Invoice> result = handleInvoiceSuccess(jsonObject, backgroundRealm);
        // Clear comes before refresh, and both run after the result is built, so a failure in
        // handleInvoiceSuccess skips them.
        manager.getSettings().clearUserSession(userId);
        manager.getSettings().refreshUserSession(userId);
        return result;
    }

}
