package tips;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable single tip.
 */
public interface Tip extends StoredModel, Observable<Tip> {
}
