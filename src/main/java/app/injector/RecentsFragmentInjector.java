/*
 * Static setters that each store one dependency in a field of a RecentsFragment: the navigator as
 * router, the SubscriptionPresenter as presenter and the AnalyticsEvents as analytics. They keep
 * no state of their own.
 */
package app.injector;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;
import app.presenter.SubscriptionPresenter;

import io.onetap.app.tax.fragment.main.RecentsFragment;

public final class RecentsFragmentInjector {

    public static void injectRouter(RecentsFragment fragment, IntentNavigator router) {
        fragment.router = router;
    }

    public static void injectPresenter(RecentsFragment fragment, SubscriptionPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAnalytics(RecentsFragment fragment, AnalyticsEvents analytics) {
        fragment.analytics = analytics;
    }

}
