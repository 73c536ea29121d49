/*
 * A Realm-stored postal address exposed through the Address interface. Each public getter and
 * setter goes through a matching realmGet$/realmSet$ accessor. On a plain instance those accessors
 * read and write the public fields, while a managed proxy subclass overrides them to use its
 * database row. Code should therefore use the getters and setters rather than the fields. The uuid
 * is marked unique, and its default comes from UuidProvider.
 */
package io.onetap.kit.realm.model;

import app.model.Address;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import rx.Observable;

/**
 * Lombok skips generating any getter or setter already written below, so every accessor keeps
 * routing through the realmGet$/realmSet$ methods. It still adds equals, hashCode and toString
 * over the declared fields.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class RAddress extends RealmObject implements Address {
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;

    public String line_1;
    public String line_2;
    public String city;
    public String county;
    public String postcode;
    public String state;

    public RAddress() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Observable<Address> observe() {
        // Passes this object to RealmObject.asObservable and returns the stream typed as Address,
        // so subscribers see only the interface.
        return asObservable(this);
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

    public String getLine_1() {
        return realmGet$line_1();
    }

    public void setLine_1(String line_1) {
        realmSet$line_1(line_1);
    }

    public String getLine_2() {
        return realmGet$line_2();
    }

    public void setLine_2(String line_2) {
        realmSet$line_2(line_2);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getCounty() {
        return realmGet$county();
    }

    public void setCounty(String county) {
        realmSet$county(county);
    }

    public String getPostcode() {
        return realmGet$postcode();
    }

    public void setPostcode(String postcode) {
        realmSet$postcode(postcode);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public String realmGet$line_1() {
        return line_1;
    }

    public String realmGet$line_2() {
        return line_2;
    }

    public String realmGet$city() {
        return city;
    }

    public String realmGet$county() {
        return county;
    }

    public String realmGet$postcode() {
        return postcode;
    }

    public String realmGet$state() {
        return state;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$line_1(String line_1) {
        this.line_1 = line_1;
    }

    public void realmSet$line_2(String line_2) {
        this.line_2 = line_2;
    }

    public void realmSet$city(String city) {
        this.city = city;
    }

    public void realmSet$county(String county) {
        this.county = county;
    }

    public void realmSet$postcode(String postcode) {
        this.postcode = postcode;
    }

    public void realmSet$state(String state) {
        this.state = state;
    }
}
