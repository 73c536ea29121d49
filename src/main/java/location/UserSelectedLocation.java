package location;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable place that the user chose for a receipt. Coordinates are kept as strings.
 */
public interface UserSelectedLocation extends StoredModel, Observable<UserSelectedLocation> {
    void setName(String name);

    void setAddress(String address);

    void setLatitude(String latitude);

    void setLongitude(String longitude);
}
