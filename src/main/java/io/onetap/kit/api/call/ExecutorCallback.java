/*
 * Bridges Retrofit's Callback to the app's ApiCallback and sorts each outcome into one callback
 * method. Both Retrofit hooks hand their work to the owning ExecutorCall's callbackExecutor, so
 * the ApiCallback methods run on whatever thread that executor uses. dispatchResponse routes by
 * status code and builds an ApiError through ApiError.fromResponse for error codes.
 * dispatchFailure splits transport failures (IOException) from every other throwable.
 */
package io.onetap.kit.api.call;

import app.network.call.ApiCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExecutorCallback<T> implements Callback {

    // Callback Executor
    public final ExecutorCall<T> executorCall;
    public final ApiCallback<T> callback;

    public ExecutorCallback(ExecutorCall<T> executorCall,
                            ApiCallback<T> callback) {
        this.executorCall = executorCall;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // The response is only passed along here; it is read and classified later on the executor.
        executorCall.callbackExecutor.execute(() -> dispatchResponse(response, callback));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        executorCall.callbackExecutor.execute(() -> dispatchFailure(t, callback));
    }

    /**
     * IOExceptions become NETWORK errors; any other throwable goes to unexpectedError with the
     * default INTERNAL type.
     */
    public static void dispatchFailure(Throwable t, ApiCallback callback) {
        if (t instanceof IOException) {
            ApiError error = new ApiError("Network error", t);
            error.setType(ApiError.Type.NETWORK);
            callback.networkError(error);
        } else {
            callback.unexpectedError(new ApiError("Unknown failure. Check error trace for more details", t));
        }
    }

    /**
     * Routes by status: e.g. 204 goes to success, 401 to unauthenticated, 404 to clientError with
     * type CLIENT, and 503 to serverError with type SERVER.
     */
    public static void dispatchResponse(Response response, ApiCallback callback) {
        // Check for response code
        int code = response.code();
        if (code >= 200 && code < 300) {
            callback.success(response.body(), response);
        } else if (code == 401) {
            callback.unauthenticated(ApiError.fromResponse(response, ApiError.Type.UNAUTHENTICATED));
        } else if (code >= 400 && code < 500) {
            callback.clientError(ApiError.fromResponse(response, ApiError.Type.CLIENT));
        } else if (code >= 500 && code < 600) {
            callback.serverError(ApiError.fromResponse(response, ApiError.Type.SERVER));
        } else {
            // Codes outside 2xx, 4xx and 5xx, such as 302, skip body parsing and keep the INTERNAL
            // type.
            callback.unexpectedError(new ApiError(String.format("Unexpected response: %s", response)));
        }
    }
}
