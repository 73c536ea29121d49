package app.ui2;

import dagger.Lazy;

import app.analytics.AnalyticsEvents;
import app.playstore.AppUpdateChecker;
import app.playstore.ReviewPrompt;
import app.navigation2.IntentNavigator;
import app.prefs.UserStore;
import app.presenter.DetailsPresenter;

import io.branch.referral.Branch;
import io.onetap.app.tax.activity.OnboardingActivity;

/**
 * Static setters that each write one dependency into an OnboardingActivity field and do nothing
 * else, so their order does not matter. The method names do not match what they store:
 * injectPresenter sets the update checker, injectRouter the review prompt, injectAnalytics the
 * user store and injectNavigator the analytics. The DetailsPresenter is a Lazy that is built on
 * its first get.
 */
public final class OnboardingActivityMembersInjector {

    public OnboardingActivityMembersInjector() {
    }

    public static void injectBranch(OnboardingActivity instance, Branch branch) {
        instance.branch = branch;
    }

    public static void injectPresenter(OnboardingActivity instance, AppUpdateChecker authHandler) {
        instance.authHandler = authHandler;
    }

    public static void injectRouter(OnboardingActivity instance, ReviewPrompt googleHandler) {
        instance.googleHandler = googleHandler;
    }

    public static void injectSettings(OnboardingActivity instance, IntentNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAnalytics(OnboardingActivity instance, UserStore processingState) {
        instance.processingState = processingState;
    }

    /**
     * Only the presenter is deferred; every other dependency is held directly.
     */
    public static void injectPresenterState(OnboardingActivity instance, Lazy<DetailsPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectNavigator(OnboardingActivity instance, AnalyticsEvents analytics) {
        instance.analytics = analytics;
    }
}
