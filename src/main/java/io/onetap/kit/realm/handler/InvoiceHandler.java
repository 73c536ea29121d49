/*
 * Shared base for invoice handlers: it reads the target invoice uuid from params and provides
 * lookup, success handling and error handling for the stored RInvoice. perform must run first so
 * that invoiceUuid is set before getInvoice, handleInvoiceSuccess or handleInvoiceApiError runs. A
 * duplicate-upload error is turned into a success using the invoice data in the error metadata.
 * Any other error, including a null one, marks the upload as failed.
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

import results.InvoiceResult;

public abstract class InvoiceHandler extends AuthenticatedApiRequestHandler<JsonObject> {

  public String invoiceUuid;

  public InvoiceHandler(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String accessToken) throws Throwable {
    if (params == null) throw new Exception("parameters is required");

    this.invoiceUuid = params.getString("uuid");
    if (this.invoiceUuid == null) throw new Exception("uuid missing from json object");
  }

  /**
   * Throws instead of returning null, so each caller either gets a stored invoice or fails.
   */
  public RInvoice getInvoice(Realm realm) throws Exception {
    RInvoice invoice =
        realm.where(RInvoice.class)
            .equalTo("uuid", invoiceUuid)
            .findFirst();
    if (invoice == null) throw new Exception("Cannot find receipt for " + invoiceUuid);
    return invoice;
  }

  public void handleInvoiceApiError(ApiError error, Realm realm) throws Exception {
    RInvoice invoice = getInvoice(realm);

    // A null error skips this branch, so it also marks the upload as errored.
    if (error != null && error.getKey().equals("DUPLICATE_INVOICE_UPLOAD")) {
      JsonObject metaData = error.parseMetadata();
      if (metaData != null) {
        JsonObject fields = metaData.getJsonObject("fields");
        // The duplicate invoice's data sits under fields.invoice in the metadata.
        JsonObject receiptMeta = fields.getJsonObject("invoice");

        String metaReceiptUuid = receiptMeta.optString("upload_uuid");
        // The metadata must name this invoice's uuid as its upload_uuid before it is treated as
        // the server's copy of this upload.
        if (!invoiceUuid.equals(metaReceiptUuid)) {
          throw new Exception("local invoice uuid does not match metadata invoice upload_uuid");
        }

        // The duplicate's metadata acts as the success response, so the local invoice takes its id
        // and upload_uuid and is marked uploaded.
        handleInvoiceSuccess(receiptMeta, realm);
      }
    } else {
      invoice.getUploadStatus().setStatus(UploadStatus.Status.ERROR);
    }
  }

  public TaskResult<Invoice> handleInvoiceSuccess(JsonObject response, Realm realm) throws
    Exception {
    RInvoice invoice = getInvoice(realm);

    // id and upload_uuid are read as required keys before the upload status changes.
    invoice.setId(response.getLong("id"));
    invoice.setUpload_uuid(response.getString("upload_uuid"));
    invoice.getUploadStatus().setStatus(UploadStatus.Status.UPLOADED);

    // The method returns the invoice found at its start, not the object produced by this parse.
    getSerialiser(realm).fromJsonObject(response, RInvoice.class);

    return new TaskResult<>(invoice, InvoiceResult.class);
  }
}
