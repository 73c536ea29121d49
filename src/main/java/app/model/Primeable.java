/*
 * Stored, observable model that only reports whether its prime flag is set.
 */
package app.model;

import app.data.query.Observable;
import app.data.query.StoredModel;

public interface Primeable extends StoredModel, Observable<Primeable> {
    boolean isPrime();
}
