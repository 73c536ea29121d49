/*
 * Receives the outcome of an ApiCall. success gets the body and the raw Response, and each kind of
 * failure gets an ApiError through its own method.
 */
package app.network.call;

import io.onetap.kit.api.call.ApiError;

import retrofit2.Response;

public interface ApiCallback<T> {
    void success(T body, Response<T> rawResponse);

    void clientError(ApiError error);

    void unauthenticated(ApiError error);

    void serverError(ApiError error);

    void networkError(ApiError error);

    void unexpectedError(ApiError error);
}
