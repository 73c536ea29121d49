/*
 * Uploads a stored receipt's file, with its creation location when both coordinates are known, and
 * tracks the upload status. perform checks that the file exists and is within the byte limit, then
 * builds {"receipt": {...}}. It writes that JSON with the file to a payload file through
 * writeJsonWithBase64DataToFile and enqueues createReceipt with this handler as the callback. The
 * payload file is removed on success or on an API error, and before a retry the status returns to
 * WAITING.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

import java.io.File;

import domain.Location;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateReceipt extends ReceiptHandler {

    /**
     * Holds the written payload. It is null until perform reaches the write, so the cleanups check
     * it first.
     */
    public File payloadFile;

    public CreateReceipt(RTask task, RealmManager manager) {
        super(task, manager);
    }

    @Override
    public void onApiError(ApiError error, Realm backgroundRealm) throws Exception {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        handleReceiptApiError(error, backgroundRealm);
    }

    @Override
    public void perform(Realm realm, String authenticationHeader) throws Throwable {
        super.perform(realm, authenticationHeader);
        RReceipt rReceipt = getReceipt(realm);
        Uri uri = rReceipt.getFile().getUrl();
        File fileIn = new File(uri.getPath());
        Location location = rReceipt.getCreatedLocation();
        if (!fileIn.exists()) throw new Exception(String.format("Cannot find %s on the device", fileIn));
        // Both checks throw before any payload is written or the status changes. For example, a
        // limit of 1000000 rejects a file of 1000001 bytes.
        if (fileIn.length() > manager.getSettings().getMaxUploadBytes()) {
            throw new IllegalArgumentException(String.format("%s of %s bytes exceeds max size of %s", fileIn.getCanonicalPath(), fileIn.length(), manager.getSettings().getMaxUploadBytes()));
        }

        JsonObject receiptParams = new JsonObject();

        JsonObject file = new JsonObject();
        file.put("content_type", rReceipt.getFile().getContentType());
        // The JSON holds the canonical path, not the data. The file itself is passed separately to
        // the writer below.
        file.put("data", fileIn.getCanonicalPath());

        receiptParams.put("file", file);
        receiptParams.put("upload_uuid", receiptUuid);
        // Only a full pair is sent: latitude 51.5 with a null longitude leaves created_location
        // out.
        if(location.getLatitude() != null && location.getLongitude() != null) {
            JsonObject created_location = new JsonObject();
            created_location.put("lat", location.getLatitude());
            created_location.put("lon", location.getLongitude());
            receiptParams.put("created_location", created_location);
        }

        JsonObject params = new JsonObject();
        params.put("receipt", receiptParams);
        payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(fileIn, manager.getUploadDirectory(), params.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payloadFile);

        rReceipt.getUploadStatus().setStatus(UploadStatus.Status.UPLOADING);
        this.call = api.api.createReceipt(authenticationHeader, requestBody).enqueue(this);
    }

    /**
     * Failures here are only printed, and the method never throws.
     */
    @Override
    public void willRetryTask(ApiError error, Realm backgroundRealm) {
        try {
            RReceipt receipt = getReceipt(backgroundRealm);
            receipt.getUploadStatus().setStatus(UploadStatus.Status.WAITING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TaskResult<Receipt> handleSuccess(JsonObject jsonObject, Realm backgroundRealm) throws Throwable {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        return handleReceiptSuccess(jsonObject, backgroundRealm);
    }

}
