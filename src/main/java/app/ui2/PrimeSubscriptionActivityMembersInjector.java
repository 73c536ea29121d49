/*
 * Assigns dependencies to a PrimeSubscriptionActivity. injectSettings stores an IntentNavigator in
 * the userPrefs field, and injectPresenter stores a Lazy PurchasePresenter that is built only on
 * its first get; each setter writes one field.
 */
package app.ui2;

import dagger.Lazy;

import app.navigation2.IntentNavigator;
import app.presenter.PurchasePresenter;

import io.onetap.app.tax.activity.PrimeSubscriptionActivity;

public final class PrimeSubscriptionActivityMembersInjector {

    public PrimeSubscriptionActivityMembersInjector() {
    }

    public static void injectSettings(PrimeSubscriptionActivity instance, IntentNavigator userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectPresenter(PrimeSubscriptionActivity instance, Lazy<PurchasePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
