package app.data.query;

import io.realm.RealmModel;

/**
 * Bound shared by StoreQuery and QueryResults; it adds nothing beyond RealmModel.
 */
public interface StoredModel extends RealmModel {
}
