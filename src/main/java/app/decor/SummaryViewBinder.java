/*
 * Static helpers that set a SummaryView's presenter field to an IntentNavigator and its controller
 * field to an AnalyticsEvents. Each call overwrites exactly one field.
 */
package app.decor;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;

import io.onetap.app.tax.view.SummaryView;

public final class SummaryViewBinder {

    public static void injectPresenter(SummaryView instance, IntentNavigator presenter) {
        instance.presenter = presenter;
    }

    public static void injectNavigator(SummaryView instance, AnalyticsEvents navigator) {
        instance.controller = navigator;
    }
}
