/*
 * Defines a Realm-stored invoice record that also serves as the app's Invoice. Each public getter
 * and setter, including the camelCase adapters over the snake_case columns, ends in a
 * realmGet$/realmSet$ pair. The same calls therefore read plain fields on an unmanaged instance
 * and the stored row on a managed proxy. getSubmissionMethod turns the stored method string into a
 * SubmissionMethod on each call. edit() asks RealmHolder for an editable copy, and observe()
 * exposes the object as an RxJava stream.
 */
package io.onetap.kit.realm.model;

import app.model.Invoice;

import io.onetap.kit.data.model.SubmissionMethod;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import app.realm.RealmHolder;

import lombok.Data;

import rx.Observable;

/**
 * Every field already has a hand-written getter and setter, so Lombok leaves those alone and adds
 * equals, hashCode and toString.
 */
@Data
public class RInvoice extends RealmObject implements Invoice {

    /**
     * The default for this field comes from UuidProvider rather than from a literal string, unlike
     * createdAtLocal and file below.
     */
    @Default(provider = UuidProvider.class)
    public String uuid;

    /**
     * The id is a boxed Long, so it can be null; unboxing it into a long while it is null throws
     * NullPointerException.
     */
    @Unique
    public Long id;

    public String upload_uuid;

    public Date date;

    /**
     * The amount is kept as text next to its currency code, so nothing here parses it or rounds
     * it; any arithmetic is up to the caller.
     */
    public String total;

    public String currency;

    /**
     * The Boolean is boxed, so it has three states (true, false and null), and callers must handle
     * null before unboxing.
     */
    public Boolean currency_converted;

    public String client_name;

    public String reference_number;

    public String description;

    public Long user_id;

    public Date created_at;

    public Date deleted_at;

    /**
     * This is a separate column from created_at, and its annotation gives it the string default
     * "now".
     */
    @Default("now")
    public Date createdAtLocal;

    /**
     * Both file and uploadStatus are object-typed fields declared with the default "{}".
     */
    @Default("{}")
    public RFile file;

    public String period_key;

    /**
     * The field is stored as RProcessingStatus but returned from getProcessingStatus as
     * ProcessingStatus, so RProcessingStatus must be a ProcessingStatus for this class to compile.
     */
    public RProcessingStatus processing_status;

    /**
     * The raw string is stored as it is; getSubmissionMethod converts it each time it is read.
     */
    public String submission_method;

    @Default("{}")
    public RUploadStatus uploadStatus;

    /**
     * On a plain new RInvoice() the proxy check is false, so the object stays unmanaged and its
     * values live in the fields until the object is handed to Realm.
     */
    public RInvoice() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    public SubmissionMethod getSubmissionMethod() {
        // Nothing is cached: every call reads the column through realmGet$submission_method and
        // runs fromValue again on the result.
        return SubmissionMethod.fromValue(getSubmission_method());
    }

    @Override
    public ProcessingStatus getProcessingStatus() {
        // The stored RProcessingStatus is returned directly, typed as the interface.
        return getProcessing_status();
    }

    @Override
    public String getClientName() {
        return getClient_name();
    }

    @Override
    public void setClientName(String clientName) {
        // Routing through setClient_name means that on a managed proxy the overridden
        // realmSet$client_name writes the row, whereas assigning the public field would not.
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
        // The covariant return type lets callers that hold an RInvoice use the copy's snake_case
        // setters without a cast.
        return RealmHolder.makeEditableCopy(this);
    }

    @Override
    public Long getUserId() {
        return getUser_id();
    }

    @Override
    public Observable<Invoice> observe() {
        // The stream comes from Realm's static RealmObject.asObservable, applied to this instance.
        return RealmObject.asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public String getUpload_uuid() {
        return realmGet$upload_uuid();
    }

    public void setUpload_uuid(String upload_uuid) {
        realmSet$upload_uuid(upload_uuid);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public String getTotal() {
        return realmGet$total();
    }

    public void setTotal(String total) {
        realmSet$total(total);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public Boolean getCurrency_converted() {
        // This can return null, since the column is a boxed Boolean.
        return realmGet$currency_converted();
    }

    public void setCurrency_converted(Boolean currency_converted) {
        realmSet$currency_converted(currency_converted);
    }

    public String getClient_name() {
        return realmGet$client_name();
    }

    public void setClient_name(String client_name) {
        realmSet$client_name(client_name);
    }

    public String getReference_number() {
        return realmGet$reference_number();
    }

    public void setReference_number(String reference_number) {
        realmSet$reference_number(reference_number);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public Long getUser_id() {
        // As with id, this boxed value may be null.
        return realmGet$user_id();
    }

    public void setUser_id(Long user_id) {
        realmSet$user_id(user_id);
    }

    public Date getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(Date created_at) {
        realmSet$created_at(created_at);
    }

    public Date getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(Date deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    public Date getCreatedAtLocal() {
        return realmGet$createdAtLocal();
    }

    public void setCreatedAtLocal(Date createdAtLocal) {
        realmSet$createdAtLocal(createdAtLocal);
    }

    public RFile getFile() {
        return realmGet$file();
    }

    public void setFile(RFile file) {
        realmSet$file(file);
    }

    public String getPeriod_key() {
        return realmGet$period_key();
    }

    public void setPeriod_key(String period_key) {
        realmSet$period_key(period_key);
    }

    public RProcessingStatus getProcessing_status() {
        return realmGet$processing_status();
    }

    public void setProcessing_status(RProcessingStatus processing_status) {
        realmSet$processing_status(processing_status);
    }

    public String getSubmission_method() {
        return realmGet$submission_method();
    }

    public void setSubmission_method(String submission_method) {
        realmSet$submission_method(submission_method);
    }

    public RUploadStatus getUploadStatus() {
        return realmGet$uploadStatus();
    }

    public void setUploadStatus(RUploadStatus uploadStatus) {
        realmSet$uploadStatus(uploadStatus);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        // On a managed proxy these accessors are overridden, so the public fields are not kept in
        // step with the row; for example, reading invoice.uuid directly on a managed object can
        // differ from getUuid(). Read values only through the accessors.
        return uuid;
    }

    public Long realmGet$id() {
        return id;
    }

    public String realmGet$upload_uuid() {
        return upload_uuid;
    }

    public Date realmGet$date() {
        return date;
    }

    public String realmGet$total() {
        return total;
    }

    public String realmGet$currency() {
        return currency;
    }

    public Boolean realmGet$currency_converted() {
        return currency_converted;
    }

    public String realmGet$client_name() {
        return client_name;
    }

    public String realmGet$reference_number() {
        return reference_number;
    }

    public String realmGet$description() {
        return description;
    }

    public Long realmGet$user_id() {
        return user_id;
    }

    public Date realmGet$created_at() {
        return created_at;
    }

    public Date realmGet$deleted_at() {
        return deleted_at;
    }

    public Date realmGet$createdAtLocal() {
        return createdAtLocal;
    }

    public RFile realmGet$file() {
        return file;
    }

    public String realmGet$period_key() {
        return period_key;
    }

    public RProcessingStatus realmGet$processing_status() {
        return processing_status;
    }

    public String realmGet$submission_method() {
        return submission_method;
    }

    public RUploadStatus realmGet$uploadStatus() {
        return uploadStatus;
    }

    /**
     * On an unmanaged object this only assigns the field; nothing is written to a Realm until the
     * object is handed to one.
     */
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    public void realmSet$upload_uuid(String upload_uuid) {
        this.upload_uuid = upload_uuid;
    }

    public void realmSet$date(Date date) {
        this.date = date;
    }

    public void realmSet$total(String total) {
        this.total = total;
    }

    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    public void realmSet$currency_converted(Boolean currency_converted) {
        this.currency_converted = currency_converted;
    }

    public void realmSet$client_name(String client_name) {
        this.client_name = client_name;
    }

    public void realmSet$reference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$user_id(Long user_id) {
        this.user_id = user_id;
    }

    public void realmSet$created_at(Date created_at) {
        this.created_at = created_at;
    }

    public void realmSet$deleted_at(Date deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void realmSet$createdAtLocal(Date createdAtLocal) {
        this.createdAtLocal = createdAtLocal;
    }

    public void realmSet$file(RFile file) {
        this.file = file;
    }

    public void realmSet$period_key(String period_key) {
        this.period_key = period_key;
    }

    public void realmSet$processing_status(RProcessingStatus processing_status) {
        this.processing_status = processing_status;
    }

    public void realmSet$submission_method(String submission_method) {
        this.submission_method = submission_method;
    }

    public void realmSet$uploadStatus(RUploadStatus uploadStatus) {
        // Passing null here replaces the "{}" default with null on an unmanaged object.
        this.uploadStatus = uploadStatus;
    }
}
