package app.network.call;

import io.onetap.kit.api.call.ExecutorCallback;

/**
 * Defers delivery of a Throwable to its callback; when executed, run passes both to
 * ExecutorCallback's dispatchFailure.
 */
public final class ApiFailureRunnable implements Runnable {
    public final Throwable error;
    public final ApiCallback callback;

    public ApiFailureRunnable(Throwable error, ApiCallback callback) {
        this.error = error;
        this.callback = callback;
    }

    public static Runnable create(Throwable error, ApiCallback callback) {
        return new ApiFailureRunnable(error,callback);
    }

    @Override public void run() {
        ExecutorCallback.dispatchFailure(error, callback);
    }
}
