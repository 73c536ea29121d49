package io.onetap.kit.realm.model;

import invoice.Invoice;

import io.onetap.kit.data.model.SubmissionMethod;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;

import java.util.Date;

import app.realm.RealmHolder;

import lombok.Data;

import rx.Observable;

@Data
public class RInvoice extends RealmObject implements Invoice {

    @Default(provider = UuidProvider.class)
    public String uuid;

    @Unique
    public Long id;

    public String upload_uuid;

    public Date date;

    public String total;

    public String currency;

    public Boolean currency_converted;

    public String client_name;

    public String reference_number;

    public String description;

    public Long user_id;

    public Date created_at;

    public Date deleted_at;

    @Default("now")
    public Date createdAtLocal;

    @Default("{}")
    public RFile file;

    public String period_key;

    public RProcessingStatus processing_status;

    public String submission_method;

    @Default("{}")
    public RUploadStatus uploadStatus;

    /**
     * The submission method is stored as a raw string and converted through
     * SubmissionMethod.fromValue on every read, so the field keeps whatever value was written.
     */
    public SubmissionMethod getSubmissionMethod() {
        return SubmissionMethod.fromValue(getSubmission_method());
    }

    @Override
    public ProcessingStatus getProcessingStatus() {
        return getProcessing_status();
    }

    @Override
    public String getClientName() {
        return getClient_name();
    }

    @Override
    public void setClientName(String clientName) {
        setClient_name(clientName);
    }

    @Override
    public String getReferenceNumber() {
        return getReference_number();
    }

    @Override
    public void setReferenceNumber(String referenceNumber) {
        setReference_number(referenceNumber);
    }

    @Override
    public Date getCreatedAt() {
        return getCreated_at();
    }

    public Date getDeletedAt() {
        return getDeleted_at();
    }

    // Returns an editable copy of this invoice.
    @Override
    public RInvoice edit() {
        return RealmHolder.makeEditableCopy(this);
    }

    @Override
    public Long getUserId() {
        return getUser_id();
    }

    @Override
    public Observable<Invoice> observe() {
        return RealmObject.asObservable(this);
    }

}
