/*
 * Static setters that each store one dependency in a field of a HomeFragment: the IntentNavigator
 * goes into analytics, the SettingsPresenter into eventBusRegistry and the AnalyticsEvents into
 * presenterComponent.
 */
package app.injector;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;
import app.presenter.SettingsPresenter;

import io.onetap.app.tax.fragment.main.HomeFragment;

public final class HomeFragmentInjector {

    public static void injectAnalytics(HomeFragment fragment, IntentNavigator router) {
        fragment.analytics = router;
    }

    public static void injectEventBusRegistry(HomeFragment fragment, SettingsPresenter presenter) {
        fragment.eventBusRegistry = presenter;
    }

    public static void injectPresenterComponent(HomeFragment fragment, AnalyticsEvents analytics) {
        fragment.presenterComponent = analytics;
    }

}
