/*
 * Adapts a Retrofit Call to the app's ApiCall interface. enqueue hands the result to an
 * ExecutorCallback, which re-posts it onto callbackExecutor, and returns this call so the caller
 * can keep it and later cancel.
 */
package io.onetap.kit.api.call;

import app.network.call.ApiCall;
import app.network.call.ApiCallback;

import retrofit2.Call;

import java.util.concurrent.Executor;

public class ExecutorCall<T> implements ApiCall<T> {

    public final Call<T> delegate;
    public final Executor callbackExecutor;

    public ExecutorCall(Call<T> delegate, Executor callbackExecutor) {
        this.delegate = delegate;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public ApiCall<T> enqueue(ApiCallback<T> callback) {
        this.delegate.enqueue(new ExecutorCallback<>(this, callback));
        return this;
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }
}
