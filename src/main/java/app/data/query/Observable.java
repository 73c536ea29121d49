package app.data.query;

/**
 * Source that returns an rx.Observable stream of T; QueryResults uses this to observe itself.
 */
public interface Observable<T> {
    rx.Observable<T> observe();
}
