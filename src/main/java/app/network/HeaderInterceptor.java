/*
 * Adapts ApiClient.addHeaders to OkHttp's Interceptor. createHttpClient installs one per client,
 * and each request and its chain go to addHeaders, which rewrites the headers and proceeds.
 */
package app.network;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    public final Application application;

    public HeaderInterceptor(Application application) {
        this.application = application;
    }

    public static Interceptor create(Application application) {
        return new HeaderInterceptor(application);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return ApiClient.addHeaders(application, chain);
    }
}
