/*
 * Stored, observable address model whose city and two address lines can each be read and set as
 * strings.
 */
package app.model;

import app.data.query.Observable;
import app.data.query.StoredModel;

public interface Address extends StoredModel, Observable<Address> {
    String getCity();

    String getLine_1();

    String getLine_2();

    void setLine_1(String line_1);

    void setLine_2(String line_2);

    void setCity(String city);
}
