/*
 * Uploads the file of a stored invoice as a JSON request and tracks its upload status. perform
 * checks that the file exists and fits the byte limit, then builds {"invoice": {"file": ...,
 * "upload_uuid": ...}}. It writes that JSON with the file through writeJsonWithBase64DataToFile to
 * a payload file and enqueues createInvoice. The payload file is deleted on success or on an API
 * error, and before a retry the status goes back to WAITING.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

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

public class CreateInvoice extends InvoiceHandler {

    /**
     * Set by perform and deleted by onApiError and handleSuccess. It is null until perform reaches
     * the write step, which is why both cleanups check it.
     */
    public File payloadFile;

    public CreateInvoice(RTask task, RealmManager manager) {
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
        RInvoice rInvoice = getInvoice(realm);
        Uri uri = rInvoice.getFile().getUrl();
        File fileIn = new File(uri.getPath());
        if (!fileIn.exists()) throw new Exception(String.format("Cannot find %s on the device", fileIn));
        // The check is in bytes: with a limit of 1000000, a file of 1000001 bytes throws before
        // any payload is written or the status changes.
        if (fileIn.length() > manager.getSettings().getMaxUploadBytes()) {
            throw new IllegalArgumentException(String.format("%s of %s bytes exceeds max size of %s", fileIn.getCanonicalPath(), fileIn.length(), manager.getSettings().getMaxUploadBytes()));
        }

        JsonObject invoiceParams = new JsonObject();

        JsonObject file = new JsonObject();
        file.put("content_type", rInvoice.getFile().getContentType());
        // Holds the file's canonical path. The JSON string and the file go together to
        // writeJsonWithBase64DataToFile, and the file it returns is the request body.
        file.put("data", fileIn.getCanonicalPath());

        invoiceParams.put("file", file);
        invoiceParams.put("upload_uuid", invoiceUuid);

        JsonObject params = new JsonObject();
        params.put("invoice", invoiceParams);
        payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(fileIn, manager.getUploadDirectory(), params.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payloadFile);

        rInvoice.getUploadStatus().setStatus(UploadStatus.Status.UPLOADING);
        // This handler is passed as the callback, and the returned call is kept in call.
        this.call = api.api.createInvoice(authenticationHeader, requestBody).enqueue(this);
    }

    @Override
    public void willRetryTask(ApiError error, Realm backgroundRealm) {
        try {
            RInvoice invoice = getInvoice(backgroundRealm);
            invoice.getUploadStatus().setStatus(UploadStatus.Status.WAITING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TaskResult<Invoice> handleSuccess(JsonObject jsonObject, Realm backgroundRealm) throws Throwable {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        return handleInvoiceSuccess(jsonObject, backgroundRealm);
    }

}
