/*
 * A request handle typed by its body T: enqueue takes an ApiCallback, and cancel ends the request.
 */
package app.network.call;

public interface ApiCall<T> {
    ApiCall<T> enqueue(ApiCallback<T> callback);
    void cancel();
}
