package io.onetap.kit.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import domain.Location;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import rx.Observable;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class RCreatedLocation extends RealmObject implements Location {
    /**
     * Coordinates are kept as strings and never parsed here.
     */
    public String lat;
    public String lon;

    public RCreatedLocation() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Observable<Location> observe() {
        return asObservable(this);
    }

    /**
     * The Location accessors map onto the short lat/lon fields.
     */
    @Override
    public void setLatitude(String latitude) {
        setLat(latitude);
    }

    @Override
    public void setLongitude(String longitude) {
        setLon(longitude);
    }

    @Override
    public String getLatitude() {
        return getLat();
    }

    @Override
    public String getLongitude() {
        return getLon();
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getLat() {
        return realmGet$lat();
    }

    public void setLat(String lat) {
        realmSet$lat(lat);
    }

    public String getLon() {
        return realmGet$lon();
    }

    public void setLon(String lon) {
        realmSet$lon(lon);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$lat() {
        return lat;
    }

    public String realmGet$lon() {
        return lon;
    }

    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    public void realmSet$lon(String lon) {
        this.lon = lon;
    }
}
