package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Receipt;
import io.realm.RealmList;
import io.realm.RealmObject;
import jd.Tag;
import app.data.query.QueryResults;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import app.realm.ManagedRealmList;
import app.realm.Realms;
import rx.Observable;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class RTag extends RealmObject implements Tag {
    public Long id;

    public String name;

    public RealmList<RReceipt> _receipts;

    public Observable<? extends QueryResults<? extends Receipt>> getReceipts() {
        // _receipts must be non-null, otherwise list.where() throws NullPointerException.
        RealmList<RReceipt> list = get_receipts();
        // The query runs asynchronously, so results reach callers through the returned publisher
        // rather than at once.
        return new ManagedRealmList<>(list, list.where().findAllAsync(), Receipt.class).observe();
    }

    public boolean canEqual(Object o) {
        return o instanceof RTag;
    }

    @Override
    public Observable<Tag> observe() {
        return RealmObject.asObservable(this);
    }

    public Tag edit() {
        return Realms.makeEditableCopy(this);
    }
}
