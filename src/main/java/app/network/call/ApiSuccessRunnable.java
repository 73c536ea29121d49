package app.network.call;

import io.onetap.kit.api.call.ExecutorCallback;

import retrofit2.Response;

/**
 * Carries a response and its callback so delivery can run later as a Runnable; run hands both to
 * ExecutorCallback's dispatchResponse.
 */
public final class ApiSuccessRunnable implements Runnable {
    public final Response response;
    public final ApiCallback callback;

    public ApiSuccessRunnable(Response response, ApiCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    public static Runnable create(Response response, ApiCallback callback) {
        return new ApiSuccessRunnable(response,callback);
    }

    @Override public void run() {
        ExecutorCallback.dispatchResponse(response, callback);
    }
}
