/*
 * Creates a receipt from its serialised fields, reshapes them for the request and attaches the
 * file only when one is set. perform adds the upload_uuid, marks the receipt UPLOADING, strips
 * empty location objects and turns tag objects into tag ids. It then sends plain JSON through
 * createManualReceiptJson or a payload file through createManualReceipt. On success the payload is
 * deleted and the user's session settings are cleared and then refreshed.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateReceiptManually extends ReceiptHandler {
    /**
     * Set only on the file branch, so it stays null for JSON-only requests and the cleanups skip
     * it.
     */
    public File payloadFile;

    public CreateReceiptManually(RTask task, RealmManager manager) {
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
        RReceipt receipt = getReceipt(realm);

        JsonObject receiptParams = getSerialiser(realm).serialize(receipt);
        receiptParams.put("upload_uuid", receiptUuid);
        receipt.getUploadStatus().setStatus(UploadStatus.Status.UPLOADING);
        // An empty location object is removed rather than sent as {}, while a missing or non-empty
        // one is left as it is.
        if (receiptParams.optJsonObject("user_selected_location") != null && receiptParams.optJsonObject("user_selected_location").length() == 0) {
            receiptParams.remove("user_selected_location");
        }
        if (receiptParams.optJsonObject("created_location") != null && receiptParams.optJsonObject("created_location").length() == 0) {
            receiptParams.remove("created_location");
        }
        // Tags are replaced by their ids, so [{"id":5,...},{"id":9,...}] becomes tag_ids [5,9]. An
        // empty tags array stays under tags.
        if (receiptParams.optJsonArray("tags") != null && receiptParams.optJsonArray("tags").length() > 0) {
            JsonArray tagIds = new JsonArray();
            for (int i = 0; i < receiptParams.optJsonArray("tags").length(); i++) {
                tagIds.put(receiptParams.optJsonArray("tags").optJsonObject(i).opt("id"));
            }
            receiptParams.remove("tags");
            receiptParams.put("tag_ids", tagIds);
        }
        // Either a null content type or a null path selects the JSON-only request.
        if (receipt.getFile().getContentType() == null || receipt.getFile().getUrl().getPath() == null) {
            JsonObject params = new JsonObject();
            params.put("receipt", receiptParams);
            call = api.api.createManualReceiptJson(authenticationHeader, params).enqueue(this);
        } else {
            File fileIn = new File(receipt.getFile().getUrl().getPath());
            JsonObject file = new JsonObject();
            file.put("content_type", receipt.getFile().getContent_type());
            file.put("data", fileIn.getCanonicalPath());
            receiptParams.put("file", file);

            JsonObject params = new JsonObject();
            params.put("receipt", receiptParams);
            // The JSON holds the file's canonical path. The file itself goes to the writer, and
            // the writer's output becomes the request body.
            payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(fileIn, manager.getUploadDirectory(), params.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payloadFile);
            call = api.api.createManualReceipt(authenticationHeader, requestBody).enqueue(this);
        }
    }

    @Override
    public TaskResult<Receipt> handleSuccess(JsonObject jsonObject, Realm backgroundRealm) throws Throwable {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        TaskResult<Receipt> result = handleReceiptSuccess(jsonObject, backgroundRealm);
        // Runs only after handleReceiptSuccess returns, and clears the session settings before
        // refreshing them.
        manager.getSettings().clearUserSession(userId);
        manager.getSettings().refreshUserSession(userId);
        return result;
    }

}
