/*
 * Retrofit call-adapter factory that wraps RxJava's standard adapter so that each error an adapted
 * stream emits becomes an ApiError. get builds the RxJava adapter for the return type and wraps it
 * in ErrorMappingCallAdapter. That adapter uses onErrorResumeNext to swap each throwable for the
 * result of toApiError. toApiError maps HTTP failures by status, IO failures to NETWORK and
 * everything else to INTERNAL. Unlike ExecutorCallback, it has no separate case for unexpected
 * status codes.
 */
package io.onetap.kit.api.call;

import rx.functions.Func1;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RxErrorHandlingCallAdapterFactory extends retrofit2.CallAdapter.Factory {

    /**
     * One RxJava factory is created per instance and shared by every adapter this factory returns.
     */
    public final RxJavaCallAdapterFactory rxFactory =
            RxJavaCallAdapterFactory.create();

    public static retrofit2.CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public retrofit2.CallAdapter get(Type returnType, Annotation[] annotations,
                  Retrofit retrofit) {
        return new ErrorMappingCallAdapter(rxFactory.get(returnType, annotations, retrofit));
    }

    /**
     * Delegates adaptation and the response type to the wrapped RxJava adapter and changes only
     * how errors are reported.
     */
    public static class ErrorMappingCallAdapter implements retrofit2.CallAdapter {

        public final retrofit2.CallAdapter delegate;

        public ErrorMappingCallAdapter(retrofit2.CallAdapter delegate) {
            this.delegate = delegate;
        }

        @SuppressWarnings({"unchecked"}) // Cast is safe, though requires suppression.
        @Override
        public rx.Observable<?> adapt(Call call) {
            // This relies on the delegate's adapt result being an rx.Observable; the error is
            // re-emitted as an ApiError, so subscribers see no other throwable type.
            return ((rx.Observable) delegate.adapt(call)).onErrorResumeNext(new Func1<Throwable, rx.Observable>() {
                @Override
                public rx.Observable call(Throwable throwable) {
                    return rx.Observable.error(toApiError(throwable));
                }
            });
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        public final ApiError toApiError(Throwable throwable) {

            // Errors that are already ApiErrors, such as those thrown by the JSON converter, pass
            // through unchanged and keep their type.
            if (throwable instanceof ApiError) {
                return (ApiError) throwable;
            }

            if (throwable instanceof HttpException) {
                HttpException exc = (HttpException) throwable;
                int statusCode = exc.code();
                Response<?> errorResponse = exc.response();

                // 401 is checked before the 4xx range so it maps to UNAUTHENTICATED rather than
                // CLIENT.
                if (statusCode == 401) {
                    return ApiError.fromResponse(errorResponse, ApiError.Type.UNAUTHENTICATED);
                } else if (statusCode >= 400 && statusCode < 500) {
                    return ApiError.fromResponse(errorResponse, ApiError.Type.CLIENT);
                } else {
                    // Every other HTTP status, including 5xx and anything below 400, is treated as
                    // a SERVER error.
                    return ApiError.fromResponse(errorResponse, ApiError.Type.SERVER);
                }
            } else if (throwable instanceof IOException) {
                // Transport-level IO failures become NETWORK errors without a status code.
                ApiError error = new ApiError("Network error", throwable);
                error.setType(ApiError.Type.NETWORK);
                return error;
            }

            // The fallback wraps the original throwable as the cause and sets INTERNAL explicitly.
            ApiError error = new ApiError("Unknown failure. Check error trace for more details", throwable);
            error.setType(ApiError.Type.INTERNAL);
            return error;
        }
    }
}
