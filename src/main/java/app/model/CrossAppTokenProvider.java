/*
 * Stored, observable model that exposes a single cross-app token string.
 */
package app.model;

import app.data.query.Observable;
import app.data.query.StoredModel;

public interface CrossAppTokenProvider extends StoredModel, Observable<CrossAppTokenProvider> {
    String getCrossAppToken();
}
