/*
 * Static helpers that set an EntryView's router field to an IntentNavigator and its presenter
 * field to an AnalyticsEvents, one field per call.
 */
package app.decor;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;

import io.onetap.app.tax.view.EntryView;

public final class EntryViewBinder {

    public static void injectPresenter(EntryView instance, IntentNavigator presenter) {
        instance.router = presenter;
    }

    public static void injectNavigator(EntryView instance, AnalyticsEvents navigator) {
        instance.presenter = navigator;
    }
}
