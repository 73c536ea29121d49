/*
 * Static helpers that store an IntentNavigator and an AnalyticsEvents in fields of an
 * EditEntryImageView. Each call sets one field and has no other effect.
 */
package app.decor;

import app.analytics.AnalyticsEvents;
import app.navigation2.IntentNavigator;

public final class EditEntryImageViewBinder {

    /**
     * Stores the IntentNavigator in the view's actions field.
     */
    public static void injectPresenter(
            io.onetap.app.tax.view.EditEntryImageView instance, IntentNavigator presenter) {
        instance.actions = presenter;
    }

    /**
     * Overwrites whatever the analytics field held before.
     */
    public static void injectNavigator(
            io.onetap.app.tax.view.EditEntryImageView instance, AnalyticsEvents navigator) {
        instance.analytics = navigator;
    }
}
