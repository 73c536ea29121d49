package io.onetap.kit.api.call;

import bg.e_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import tf.b_2;
import tf.r_2;
import tf.s_2;

/**
 * Wraps every adapter from the RxJava factory so that errors leaving the produced stream are
 * ApiErrors.
 */
public final class RxErrorHandlingCallAdapterFactory extends tf.c.a_2 {

    public final RxJavaCallAdapterFactory rxFactory =
            RxJavaCallAdapterFactory.d();

    public static tf.c.a_2 create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public tf.c a(Type returnType, Annotation[] annotations,
                  s_2 retrofit) {
        return new ErrorMappingCallAdapter(rxFactory.a(returnType, annotations, retrofit));
    }

    public static class ErrorMappingCallAdapter implements tf.c {

        public final tf.c delegate;

        public ErrorMappingCallAdapter(tf.c delegate) {
            this.delegate = delegate;
        }

        @SuppressWarnings({"unchecked"}) // Cast is safe, though requires suppression.
        @Override
        public <R> xf.c<?> a(b_2<R> call) {
            // Every Throwable that reaches this function is mapped by toApiError.
            return ((xf.c) delegate.a(call)).q(new e_2<Throwable, xf.c>() {
                @Override
                public xf.c d(Throwable throwable) {
                    return xf.c.e(toApiError(throwable));
                }
            });
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        /**
         * ApiErrors pass through unchanged. For HTTP errors, 401 maps to UNAUTHENTICATED and other
         * 4xx codes to CLIENT. Every other status, even one outside 5xx, maps to SERVER, whereas
         * ExecutorCallback sends those to unexpectedError. An IOException maps to NETWORK and
         * anything else to INTERNAL.
         */
        public final ApiError toApiError(Throwable throwable) {

            // This is checked first so that an error already mapped, for example by a converter,
            // keeps its type and body.
            if (throwable instanceof ApiError) {
                return (ApiError) throwable;
            }

            if (throwable instanceof HttpException) {
                HttpException exc = (HttpException) throwable;
                int statusCode = exc.a();
                r_2<?> errorResponse = exc.b();

                if (statusCode == 401) {
                    return ApiError.fromResponse(errorResponse, ApiError.Type.UNAUTHENTICATED);
                } else if (statusCode >= 400 && statusCode < 500) {
                    return ApiError.fromResponse(errorResponse, ApiError.Type.CLIENT);
                } else {
                    return ApiError.fromResponse(errorResponse, ApiError.Type.SERVER);
                }
            } else if (throwable instanceof IOException) {
                ApiError error = new ApiError("Network error", throwable);
                error.setType(ApiError.Type.NETWORK);
                return error;
            }

            ApiError error = new ApiError("Unknown failure. Check error trace for more details", throwable);
            error.setType(ApiError.Type.INTERNAL);
            return error;
        }
    }
}
