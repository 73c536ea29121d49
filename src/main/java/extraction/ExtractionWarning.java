package extraction;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable warning raised while data was extracted from a receipt.
 */
public interface ExtractionWarning extends StoredModel, Observable<ExtractionWarning> {
}
