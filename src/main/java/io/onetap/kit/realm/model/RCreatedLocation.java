package io.onetap.kit.realm.model;

import io.realm.RealmObject;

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
}
