package tips;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable set of tips shown on the home, receipt and tax screens.
 */
public interface Tips extends StoredModel, Observable<Tips> {
}
