package io.onetap.kit.realm.model;

import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmObject;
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

    public boolean canEqual(Object o) {
        return o instanceof RSuggestedTagName;
    }

    @Override
    public rx.Observable<Object> observe() {
        return RealmObject.asObservable(this);
    }

}
