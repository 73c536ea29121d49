package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.r0_2;

import lombok.Data;

import ne.h_2;

import rx.Observable;

/**
 * Realm wrapper of {@link ProcessingStatus}.
 */
@SuppressWarnings("unused")
@Data
public class RProcessingStatus extends RealmObject implements ProcessingStatus,
        r0_2 {

    @Default(provider = UuidProvider.class)
    public String uuid;

    public String internal_status;

    @Override
    public Status getStatus() {
        // The status is rebuilt from the stored string on every call.
        return Status.fromValue(internal_status);
    }

    /**
     * No link runs from status to receipt, so this queries receipts by processing_status.uuid. It
     * returns the first match, or null when none exists.
     */
    public Receipt getReceipt() {
        Realm realm = (Realm) ((h_2) this).y().e();
        RealmQuery<RReceipt> query = realm.where(RReceipt.class);

        return query
                .equalTo("processing_status.uuid", getUuid())
                .findFirst();
    }

    @Override
    public Observable<ProcessingStatus> observe() {
        return RealmObject.asObservable(this);
    }

}
