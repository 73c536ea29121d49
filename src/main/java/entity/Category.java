package entity;

import java.net.URL;

import io.onetap.kit.data.model.receipts.Receipt;

import app.data.query.Observable;
import app.data.query.QueryResults;
import app.data.query.StoredModel;

/**
 * Stored, observable expense category, known by its slug. The image URL is parsed from the stored
 * string, so a malformed one reads as null.
 */
public interface Category extends StoredModel, Observable<Category> {
    String getName();

    String getSlug();

    URL getImageUrl();

    /**
     * Typed as Receipt, not as a subtype, so callers can use it where the recent receipts of an
     * application go.
     */
    QueryResults<Receipt> getReceipts();
}
