package app.data.query;

import io.realm.u2_2;

/**
 * Bound shared by StoreQuery and QueryResults; it adds nothing beyond u2_2.
 */
public interface StoredModel extends u2_2 {
}
