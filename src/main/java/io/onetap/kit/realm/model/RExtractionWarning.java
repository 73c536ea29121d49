package io.onetap.kit.realm.model;

import extraction.ExtractionWarning;

import io.realm.RealmObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import rx.Observable;

@Data // To create getters and setters and other various methods automatically.
@EqualsAndHashCode(callSuper = false) // To create 'equals()' and 'hashCode()' overriding methods for classes which extend some base class
public class RExtractionWarning extends RealmObject implements ExtractionWarning {

    public String title;
    public String description;

    @Override
    public Observable<ExtractionWarning> observe() {
        // Exposes this object as a stream typed by the ExtractionWarning interface rather than by
        // the Realm class.
        return asObservable(this);
    }
}
