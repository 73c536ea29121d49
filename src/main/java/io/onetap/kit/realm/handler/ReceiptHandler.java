/*
 * Shared base for handlers that act on one locally stored receipt. perform checks params and
 * records the receipt's uuid, getReceipt finds that receipt in the realm, and subclasses route
 * server results through handleReceiptSuccess or handleReceiptApiError. A duplicate-upload error
 * counts as success when the server's metadata carries the same upload uuid, so the receipt is
 * marked uploaded rather than failed.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

import response.ReceiptResponse;

public abstract class ReceiptHandler extends AuthenticatedApiRequestHandler<JsonObject> {
    /**
     * Set by perform from params; getReceipt and the duplicate check read it, so perform must run
     * first.
     */
    public String receiptUuid;

    public RReceipt getReceipt(Realm realm) throws Exception {
        final RReceipt RReceipt = realm.where(RReceipt.class).equalTo("uuid", receiptUuid).findFirst();
        if (RReceipt == null) {
            throw new Exception("Cannot find receipt for " + receiptUuid);
        }
        return RReceipt;
    }

    public void handleReceiptApiError(ApiError apiError, Realm realm) throws Exception {
        final RReceipt RReceipt = getReceipt(realm);
        // A null error or any key other than DUPLICATE_RECEIPT_UPLOAD marks the upload as ERROR; a
        // duplicate error without metadata leaves the status unchanged.
        if ((apiError != null) && (apiError.getKey().equals("DUPLICATE_RECEIPT_UPLOAD"))) {
            final JsonObject metaData = apiError.parseMetadata();
            if (metaData != null) {
                final JsonObject fields = metaData.getJsonObject("fields");
                final JsonObject jsonReceipt = fields.getJsonObject("receipt");
                if (!receiptUuid.equals(jsonReceipt.optString("upload_uuid"))) {
                    throw new Exception("local receipt uuid does not match metadata receipt upload_uuid");
                }
                handleReceiptSuccess(jsonReceipt, realm);
            }
        } else {
            RReceipt.getUploadStatus().setStatus(UploadStatus.Status.ERROR);
        }
    }

    public TaskResult<Receipt> handleReceiptSuccess(JsonObject json, Realm realm) throws Exception {
        final RReceipt receipt = getReceipt(realm);
        receipt.setId(json.getLong("id"));
        receipt.setUpload_uuid(json.getString("upload_uuid"));
        receipt.getUploadStatus().setStatus(UploadStatus.Status.UPLOADED);
        getSerialiser(realm).fromJson(json, RReceipt.class);
        return new TaskResult<>(receipt, ReceiptResponse.class);
    }

    public ReceiptHandler(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    @Override
    public void perform(Realm realm, String userToken) throws Throwable {
        // Both checks throw before any request is made, so a task without params or without a uuid
        // fails without touching the network.
        if (params == null) {
            throw new Exception("parameters is required");
        }
        this.receiptUuid = params.getString("uuid");
        if (this.receiptUuid == null) {
            throw new Exception("uuid missing from json object");
        }
    }
}
