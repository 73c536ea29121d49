/*
 * Assigns dependencies to a ProfessionActivity. An IntentNavigator goes into userPrefs, and a Lazy
 * ProfessionPresenter, built only on its first get, goes into presenterProvider; each setter
 * writes one field.
 */
package app.ui2;

import dagger.Lazy;

import app.navigation2.IntentNavigator;
import presenter.ProfessionPresenter;

import io.onetap.app.tax.activity.ProfessionActivity;

public final class ProfessionActivityMembersInjector {

    public ProfessionActivityMembersInjector() {
    }

    public static void injectSettings(ProfessionActivity instance, IntentNavigator userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectPresenter(ProfessionActivity instance, Lazy<ProfessionPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
