package app.data.query;

/**
 * Source that returns an xf.c stream of T; QueryResults uses this to observe itself.
 */
public interface Observable<T> {
    xf.c<T> observe();
}
