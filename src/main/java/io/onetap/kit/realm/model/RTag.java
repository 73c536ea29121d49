package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import entity.Tag;
import app.data.query.QueryResults;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import app.realm.ManagedRealmList;
import app.realm.RealmHolder;
import rx.Observable;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class RTag extends RealmObject implements Tag {
    @Unique
    public Long id;

    public String name;

    public RealmList<RReceipt> _receipts;

    public RTag() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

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
        return RealmHolder.makeEditableCopy(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public Long getId() {
        return realmGet$id();
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList<RReceipt> get_receipts() {
        return realmGet$_receipts();
    }

    public void set_receipts(RealmList<RReceipt> _receipts) {
        realmSet$_receipts(_receipts);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public Long realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
    }

    public RealmList<RReceipt> realmGet$_receipts() {
        return _receipts;
    }

    public void realmSet$id(Long id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$_receipts(RealmList<RReceipt> _receipts) {
        this._receipts = _receipts;
    }
}
