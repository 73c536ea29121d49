package app.ui2;

import app.di.Injector;
import app.di.PresenterProvider;

import app.navigation2.IntentNavigator;
import app.presenter.ProfessionPresenter;

import io.onetap.app.tax.activity.ProfessionActivity;

public final class ProfessionActivityMembersInjector implements Injector<ProfessionActivity> {

    public ProfessionActivityMembersInjector() {
    }

    /**
     * Despite its name, this fills userPrefs with an IntentNavigator.
     */
    public static void injectSettings(ProfessionActivity instance, IntentNavigator userPrefs) {
        instance.userPrefs = userPrefs;
    }

    /**
     * Sets the provider the activity gets its presenter from.
     */
    public static void injectPresenter(ProfessionActivity instance, PresenterProvider<ProfessionPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
