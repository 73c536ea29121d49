package entity;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable tag that a user puts on receipts.
 */
public interface Tag extends StoredModel, Observable<Tag> {
    String getName();
}
