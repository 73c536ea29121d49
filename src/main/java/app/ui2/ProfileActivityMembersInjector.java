package app.ui2;

import app.di.Injector;
import app.di.PresenterProvider;

import app.navigation2.IntentNavigator;
import app.presenter.ProfilePresenter;
import app.settings.SettingsPrefs;

import io.onetap.app.tax.activity.ProfileActivity;

public final class ProfileActivityMembersInjector implements Injector<ProfileActivity> {

    public ProfileActivityMembersInjector() {
    }

    /**
     * Method names do not follow the fields: this fills userPrefs with an IntentNavigator, and
     * injectDataStore fills settingsPrefs.
     */
    public static void injectSettings(ProfileActivity instance, IntentNavigator userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectDataStore(ProfileActivity instance, SettingsPrefs dataStore) {
        instance.settingsPrefs = dataStore;
    }

    /**
     * Sets the provider the activity gets its presenter from.
     */
    public static void injectPresenter(ProfileActivity instance, PresenterProvider<ProfilePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
