/*
 * Application class that sets up process-wide services on creation: Timber and Crashlytics
 * logging, Segment analytics, the network component, and then the generated dependency graph and
 * Branch. The network component is built before the signed-in user check because that check reads
 * it. The app component can be reached through a getter, or through getSystemService under the
 * name "ApplicationComponent" by code that only holds a Context. CrashReportingTree forwards
 * Timber logs above debug level to Crashlytics.
 */
package io.onetap.app.tax;

import android.util.Log;

import app.realm.tasks.OneTapKit;

import com.segment.analytics.Analytics;
import com.segment.analytics.android.integrations.adjust.AdjustIntegration;
import com.segment.analytics.android.integrations.mixpanel.MixpanelIntegration;

import config.BuildFlags;

import app.di.AppModule;

import app.injection.AppComponent;
import app.injection.GeneratedAppComponent;

import io.branch.referral.Branch;

import network.PassThroughInterceptor;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TaxApplication extends androidx.multidex.MultiDexApplication {

    public AppComponent applicationComponent;
    public OneTapKit netComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        initAnalytics();

        // Must run before the user check below, which calls netComponent.getCurrentUser().
        initNetwork();

        if (netComponent.getCurrentUser() != null) {
            // registers the current user's id
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(netComponent.getCurrentUser().getId()));
        }

        applicationComponent = GeneratedAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
        // Injection runs only after the component is built from an AppModule that holds this
        // application.
        applicationComponent.inject(this);

        Branch.getAutoInstance(this);
    }

    @Override public Object getSystemService(String name) {

        // A switch on a String compares with equals, so a null name throws NullPointerException
        // here instead of reaching the platform.
        switch (name) {
            case "ApplicationComponent":
                // Any holder of this Context can fetch the app component by this name; every other
                // name goes to the platform's normal lookup.
                return applicationComponent;
            default:
                return super.getSystemService(name);
        }
    }

    public AppComponent getApplicationComponent() {
        return applicationComponent;
    }

    public final void initAnalytics() {
        // Planted before the remaining setup, so Timber calls made later in startup already reach
        // Crashlytics.
        timber.log.Timber.plant(new CrashReportingTree());

        Analytics analytics = new Analytics.Builder(this, getString(R.string.segment_io_write_key))
                .trackAttributionInformation()
                .trackApplicationLifecycleEvents()
                .use(AdjustIntegration.FACTORY)
                .use(MixpanelIntegration.FACTORY)
                .build();
        // Installs the built client as the process-wide Analytics instance that later code reads.
        Analytics.setSingletonInstance(analytics);
    }

    public OneTapKit getNetComponent() {
        return netComponent;
    }

    public final void initNetwork() {
        // The flag is set before the OneTapKit is created, and then picks which base URL setup
        // follows.
        OneTapKit.defaultFlag = BuildFlags.DEBUG;
        netComponent = OneTapKit.create(this);

        // Debug builds add a PassThroughInterceptor built with this context; other builds set the
        // same base URL without an interceptor.
        if (OneTapKit.defaultFlag) {
            netComponent.setBaseUrlWithInterceptor("https://www.app.example/api/", new PassThroughInterceptor(this));
        } else {
            netComponent.setBaseUrl("https://www.app.example/api/");
        }

        // The Realm manager is started only after the base URL has been configured.
        netComponent.getRealmManager().start();
    }

    public static class CrashReportingTree extends timber.log.Timber.Tree {

        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            // verbose and debug messages are not reported
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }
            // Each remaining message becomes a Crashlytics log line, and a non-null throwable is
            // also recorded as a non-fatal exception.
            FirebaseCrashlytics.getInstance().log(message);

            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }
}
