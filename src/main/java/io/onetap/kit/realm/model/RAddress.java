package io.onetap.kit.realm.model;

import model.Address;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import rx.Observable;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class RAddress extends RealmObject implements Address {
    /**
     * Unique key that UuidProvider fills in by default when none is supplied.
     */
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;

    /**
     * Every address part is optional text; each can be null.
     */
    public String line_1;
    public String line_2;
    public String city;
    public String county;
    public String postcode;
    public String state;

    @Override
    public Observable<Address> observe() {
        return asObservable(this);
    }
}
