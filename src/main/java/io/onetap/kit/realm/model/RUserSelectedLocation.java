/*
 * Holds a user-chosen place, with latitude and longitude kept as text plus a name and an address,
 * as a Realm-stored object that also serves the UserSelectedLocation interface. Every public
 * getter and setter, including the interface's latitude and longitude pair, funnels into the
 * realmGet$ and realmSet$ accessors, which are the only code in this class that touches the four
 * fields. equals, hashCode and toString also read through those getters, so they see whatever a
 * subclass overriding the accessors supplies. observe exposes the object as an RxJava stream.
 */
package io.onetap.kit.realm.model;

import io.realm.RealmObject;
import io.realm.RUserSelectedLocationRealmProxyInterface;

import location.UserSelectedLocation;

import io.realm.internal.RealmObjectProxy;

import rx.Observable;

public class RUserSelectedLocation extends RealmObject implements UserSelectedLocation, RUserSelectedLocationRealmProxyInterface {

    /**
     * Public so the realmGet$ and realmSet$ accessors and Realm can reach it; other code should go
     * through getLat and setLat so that an overriding subclass is not bypassed.
     */
    public String lat;
    public String lon;
    public String name;
    public String address;

    public RUserSelectedLocation() {
        // Proxy subclasses run their setup hook on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Observable<UserSelectedLocation> observe() {
        // Passes this object to Realm's asObservable, which wraps it for RxJava subscribers.
        return asObservable(this);
    }

    public String getLatitude() {
        // Maps the interface name onto the column-named getter; the value comes back as stored
        // text and is not parsed into a number.
        return getLat();
    }

    @Override
    public void setLatitude(String latitude) {
        setLat(latitude);
    }

    public String getLongitude() {
        return getLon();
    }

    @Override
    public void setLongitude(String longitude) {
        setLon(longitude);
    }

    @Override
    public void setName(String s) {
        realmSet$name(s);
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public void setAddress(String s) {
        realmSet$address(s);
    }

    public String getAddress() {
        return realmGet$address();
    }

    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public String realmGet$lon() {
        return lon;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(String lon) {
        this.lon = lon;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    public void setLat(String lat) {
        realmSet$lat(lat);
    }

    public void setLon(String lon) {
        realmSet$lon(lon);
    }

    public String getLat() {
        return realmGet$lat();
    }

    public String getLon() {
        return realmGet$lon();
    }


    @Override
    public String toString() {
        return "RUserSelectedLocation(lat=" + getLat() + ", lon=" + getLon() + ", name=" + getName() + ", address=" + getAddress() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof RUserSelectedLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RUserSelectedLocation)) return false;
        RUserSelectedLocation other = (RUserSelectedLocation) o;
        // Asked of the other object, so a subclass that narrows canEqual can refuse the match even
        // when this side accepts it.
        if (!other.canEqual(this)) return false;
        final Object this$lat = this.getLat();
        final Object other$lat = other.getLat();
        // Null-aware comparison: two null latitudes count as equal, but a null against a value
        // does not.
        if (this$lat == null ? other$lat != null : !this$lat.equals(other$lat)) return false;
        final Object this$lon = this.getLon();
        final Object other$lon = other.getLon();
        if (this$lon == null ? other$lon != null : !this$lon.equals(other$lon)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 plus its hash, with 43 for null; with all four null
        // the result steps through 102, 6061, 357642 and then 21100921. Changing any field changes
        // the hash, so an instance should not be edited while it is a key in a hashed collection.
        final int PRIME = 59;
        int result = 1;
        final Object $lat = this.getLat();
        result = result * PRIME + ($lat == null ? 43 : $lat.hashCode());
        final Object $lon = this.getLon();
        result = result * PRIME + ($lon == null ? 43 : $lon.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        return result;
    }
}
