/*
 * A list of stored models that can observe itself and hand back its query.
 */
package app.data.query;

import java.util.List;

public interface QueryResults<R extends StoredModel> extends List<R>, Observable<QueryResults<R>> {
    StoreQuery<R> query();
}
