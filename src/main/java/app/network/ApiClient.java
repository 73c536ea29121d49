/*
 * Builds the Retrofit client behind ApiService. The constructor first resolves the base URL
 * against a system property, then wires an OkHttp client whose HeaderInterceptor calls back into
 * addHeaders on each request. addHeaders stamps fixed language, version and Accept headers plus a
 * User-Agent that buildUserAgent assembles from the package name, the version lookups and device
 * build fields. Replies are converted by JsonConverterFactory and delivered on the main looper,
 * and the call adapter factories passed in decide which ApiService return types can be served.
 */
package app.network;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import reporting.ErrorReporter;
import app.realm.tasks.OneTapKit;
import android.text.TextUtils;

import io.onetap.kit.api.call.JsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public final class ApiClient {

    /**
     * System properties that point a base URL of the code at another server, the stand-in server
     * of the tests and of the start command: the first replaces the kit's own default URL (the
     * kit-api host OneTapKit starts with), the second the app's URL (the one TaxApplication sets).
     */
    public static final String KIT_BASE_PROPERTY = "onetap.kit.base";
    public static final String API_BASE_PROPERTY = "onetap.api.base";

    public final ApiService api;
    /**
     * Holds the resolved URL, so it reflects any property override rather than the argument.
     * Writing it later changes what getBaseUrl returns, but not where api sends requests.
     */
    public String baseUrl;

    public ApiClient(Application application, String baseUrl, Interceptor customInterceptor, retrofit2.CallAdapter.Factory... callFactories) {
        // Resolved before the builder so that Retrofit and the baseUrl field see the same URL;
        // Retrofit's baseUrl throws IllegalArgumentException if the result is not a usable http or
        // https URL.
        baseUrl = resolveBaseUrl(baseUrl);
        // Handlers write the answers into Realm on the main looper. Retrofit picks that executor
        // itself only on the Dalvik VM, so it is set here for every host (Robolectric runs on the
        // JVM).
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit.Builder builder = new Retrofit.Builder()
                .callbackExecutor(mainHandler::post)
                .baseUrl(baseUrl)
                .client(createHttpClient(application, customInterceptor))
                .addConverterFactory(JsonConverterFactory.create());

        for (retrofit2.CallAdapter.Factory callFactory : callFactories) {
            builder.addCallAdapterFactory(callFactory);
        }

        this.api = builder.build().create(ApiService.class);
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The URL from the code unless its system property (see above) is set.
     */
    public static String resolveBaseUrl(String baseUrl) {
        // HttpUrl.get throws for a malformed URL before any property is read. Otherwise a host
        // containing kit-api reads onetap.kit.base and every other host reads onetap.api.base.
        String property = HttpUrl.get(baseUrl).host().contains("kit-api") ? KIT_BASE_PROPERTY : API_BASE_PROPERTY;
        String override = System.getProperty(property);
        // An unset or empty property keeps the code's URL; any other value is returned unchecked.
        return override == null || override.isEmpty() ? baseUrl : override;
    }

    /**
     * If the package lookup fails, the error is reported and 0 is returned, so the User-Agent then
     * shows build=0.
     */
    public static int getVersionCode(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e, "Can get app version code");
        }

        return 0;
    }

    public static String getVersionName(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e, "Can get app version code");
        }

        return "0";
    }

    public static String getAppName(String packageName) {
        String name;

        // The first test is a substring match, so every package containing app.receipts takes the
        // first name, suffixes included. The second name needs the exact tax package, and all
        // other packages get Unknown.
        if (packageName.contains("app.receipts")) {
            name = "1TapReceipts";
        } else if (packageName.equals("io.onetap.app.tax")) {
            name = "1TapTax";
        } else {
            name = "Unknown";
        }

        return name;
    }

    public static OkHttpClient createHttpClient(Application application, Interceptor customInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The custom interceptor is used only when OneTapKit.defaultFlag is set and one was given;
        // otherwise it is dropped. Interceptors run in the order added, so it sees each request
        // before the standard headers are applied.
        if (OneTapKit.defaultFlag && customInterceptor != null) {
            builder.addInterceptor(customInterceptor);
        }

        builder.addInterceptor(HeaderInterceptor.create(application));

        File dir = new File(application.getCacheDir(), "http_cache");
        builder.cache(new Cache(dir, 10 * 1024 * 1024));

        return builder.build();
    }

    public static Response addHeaders(Application application, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder()
                .header("Accept-Language", "en")
                .header("Accept-Version", "4")
                .header("User-Agent", buildUserAgent(application));

        // Accept is filled in only when missing, so a call such as downloadFile keeps its own
        // value. A null accept argument is omitted by Retrofit and so ends up as JSON here.
        if (request.header("Accept") == null) {
            requestBuilder.header("Accept", "application/json");
        }

        requestBuilder.method(request.method(), request.body());

        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }

    public static String buildUserAgent(Application application) {
        // Collects ten key=value entries, matching the initial capacity, and joins them with
        // semicolons. For example, an unknown package whose version lookups fail, on SDK 30, gives
        // name=Unknown;version=0;os=android;osVersion=30;… ending in kitVersion=311.
        List<String> userAgent = new ArrayList<>(10);

        userAgent.add(String.format("name=%s", getAppName(application.getPackageName())));
        userAgent.add(String.format("version=%s", getVersionName(application)));
        userAgent.add("os=android");
        userAgent.add(String.format("osVersion=%s", Build.VERSION.SDK_INT));
        userAgent.add(String.format("deviceVersion=%s", Build.MODEL));
        userAgent.add(String.format("manufacturer=%s", Build.MANUFACTURER));
        userAgent.add(String.format("region=%s", Locale.getDefault().getCountry().toLowerCase()));
        userAgent.add(String.format("lang=%s", Locale.getDefault().getLanguage()));
        userAgent.add(String.format("build=%s", getVersionCode(application)));
        userAgent.add(String.format("kitVersion=%s", 311));

        return TextUtils.join(";", userAgent);
    }

    public static ApiClient create(Application application,    String baseUrl, Interceptor interceptor, retrofit2.CallAdapter.Factory... callFactories) {
        return new ApiClient(application, baseUrl, interceptor, callFactories);
    }
}
