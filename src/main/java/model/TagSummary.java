package model;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable summary of one tag's receipts within one period.
 */
public interface TagSummary extends StoredModel, Observable<TagSummary> {
}
