/*
 * Lets Retrofit service methods return ApiCall. Retrofit asks get about each method's return type.
 * For ApiCall of some T, get returns an adapter that reports T as the body type and wraps each
 * Retrofit Call in an ExecutorCall bound to the Retrofit callback executor.
 */
package app.network.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import io.onetap.kit.api.call.ExecutorCall;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next registered adapter factory.
        if (getRawType(returnType) != ApiCall.class) return null;
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall must have generic type (e.g., ApiCall<ResponseBody>)");
        }
        // For ApiCall<? extends Foo>, the upper bound Foo becomes the type the body is converted
        // to.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final Executor callbackExecutor = retrofit.callbackExecutor();

        return new CallAdapter<Object, ApiCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<?> adapt(Call<Object> call) {
                // Each Retrofit Call gets its own ExecutorCall, while the executor is captured
                // once per service method.
                return new ExecutorCall<>(call, callbackExecutor);
            }
        };
    }
    public static CallAdapter.Factory createFactory() {
        return new ApiCallAdapterFactory();
    }
}
