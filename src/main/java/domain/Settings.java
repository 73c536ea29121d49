package domain;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable user settings.
 */
public interface Settings extends StoredModel, Observable<Settings> {
}
