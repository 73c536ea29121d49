/*
 * Static setters that each store one dependency in a field of a SettingsFragment: the navigator as
 * router, the SummaryPresenter as presenter and the AnalyticsEvents as analytics. They keep no
 * state of their own.
 */
package app.injector;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;
import app.presenter.SummaryPresenter;

import io.onetap.app.tax.fragment.main.SettingsFragment;

public final class SettingsFragmentInjector {

    public static void injectRouter(SettingsFragment fragment, IntentNavigator router) {
        fragment.router = router;
    }

    public static void injectPresenter(SettingsFragment fragment, SummaryPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAnalytics(SettingsFragment fragment, AnalyticsEvents analytics) {
        fragment.analytics = analytics;
    }

}
