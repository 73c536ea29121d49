package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RProcessingStatusRealmProxyInterface;

import lombok.Data;

import io.realm.internal.RealmObjectProxy;

import rx.Observable;

/**
 * Realm wrapper of {@link ProcessingStatus}.
 */
@SuppressWarnings("unused")
@Data
public class RProcessingStatus extends RealmObject implements ProcessingStatus,
        RProcessingStatusRealmProxyInterface {

    @Default(provider = UuidProvider.class)
    public String uuid;

    public String internal_status;

    public RProcessingStatus() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Status getStatus() {
        // The status is rebuilt from the stored string on every call.
        return Status.fromValue(getInternal_status());
    }

    /**
     * No link runs from status to receipt, so this queries receipts by processing_status.uuid. It
     * returns the first match, or null when none exists.
     */
    public Receipt getReceipt() {
        Realm realm = (Realm) ((RealmObjectProxy) this).y().e();
        RealmQuery<RReceipt> query = realm.where(RReceipt.class);

        return query
                .equalTo("processing_status.uuid", getUuid())
                .findFirst();
    }

    @Override
    public Observable<ProcessingStatus> observe() {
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

    public String getInternal_status() {
        return realmGet$internal_status();
    }

    public void setInternal_status(String internal_status) {
        realmSet$internal_status(internal_status);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public String realmGet$internal_status() {
        return internal_status;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$internal_status(String internal_status) {
        this.internal_status = internal_status;
    }
}
