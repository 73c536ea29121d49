/*
 * Chains where, sort and limit calls, each returning a StoreQuery, then exposes results as an rx
 * stream of QueryResults or of single models.
 */
package app.data.query;

import io.onetap.kit.data.store.Operation;
import io.realm.Sort;

public interface StoreQuery<R extends StoredModel> {
    StoreQuery<R> where(final String field, final Operation operation, final Object... args);

    StoreQuery<R> sort(final String field, final Sort order);

    StoreQuery<R> limit(final int limit);

    rx.Observable<QueryResults<R>> observeAll();

    rx.Observable<R> observeFirst();
}
