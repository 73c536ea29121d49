package domain;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable place where a receipt was created. Coordinates are kept as strings.
 */
public interface Location extends StoredModel, Observable<Location> {
    String getLatitude();

    String getLongitude();

    void setLatitude(String latitude);

    void setLongitude(String longitude);
}
