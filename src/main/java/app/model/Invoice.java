package app.model;

import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.UploadStatus;

import app.data.query.Observable;
import app.data.query.StoredModel;

import app.receipts.File2;

import java.util.Date;

/**
 * Stored, observable invoice. Ids are boxed Longs and total is a String; it keeps both
 * getCreatedAt and getCreatedAtLocal dates.
 */
public interface Invoice extends StoredModel, Observable<Invoice> {

    Long getId();
    Long getUserId();
    Date getCreatedAt();
    Date getDate();

    String getClientName();
    File2 getFile();

    String getDescription();
    String getTotal();
    String getReferenceNumber();
    void setReferenceNumber(String number);
    void setDescription(String description);
    void setTotal(String total);
    void setDate(Date date);
    void setClientName(String client);
    String getUuid();
    UploadStatus getUploadStatus();
    ProcessingStatus getProcessingStatus();
    Date getCreatedAtLocal();
    Invoice edit();
}
