/*
 * Assigns dependencies to a ProfileActivity, one field per static setter. injectSettings stores an
 * IntentNavigator as userPrefs, injectDataStore an ActivityAnalytics as settingsPrefs, and
 * injectPresenter a Lazy ProfilePresenter that is built on its first get.
 */
package app.ui2;

import dagger.Lazy;

import app.navigation2.IntentNavigator;
import presenter.ProfilePresenter;
import app.tracking.ActivityAnalytics;

import io.onetap.app.tax.activity.ProfileActivity;

public final class ProfileActivityMembersInjector {

    public ProfileActivityMembersInjector() {
    }

    public static void injectSettings(ProfileActivity instance, IntentNavigator userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectDataStore(ProfileActivity instance, ActivityAnalytics dataStore) {
        instance.settingsPrefs = dataStore;
    }

    public static void injectPresenter(ProfileActivity instance, Lazy<ProfilePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
