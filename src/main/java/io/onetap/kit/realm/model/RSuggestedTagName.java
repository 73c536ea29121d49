package io.onetap.kit.realm.model;

import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import app.data.query.Observable;
import app.data.query.StoredModel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
// rx.Observable is written out in full: app.data.query.Observable holds the simple name here.

@ToString
@EqualsAndHashCode
public class RSuggestedTagName extends RealmObject implements Observable, StoredModel {
    /**
     * Only name gets Lombok accessors, and it is the unique key for this model.
     */
    @Getter
    @Setter
    @Unique
    public String name;

    public RSuggestedTagName() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    public boolean canEqual(Object o) {
        return o instanceof RSuggestedTagName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public rx.Observable<Object> observe() {
        // The raw interface asks for a stream of Object, which asObservable cannot infer (its type
        // is bound to RealmModel); the stream of this object is returned as that type.
        return (rx.Observable) RealmObject.asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
