/*
 * Builds the onboarding screen's collaborators around the held OnboardingActivity: a deep-link
 * parser, a Play update checker, a Play review prompt, an analytics logger, and the sign-in
 * presenter that receives most of them. provideScreen passes the held activity to SignInPresenter
 * directly, while provideHelper uses whatever Activity it is handed. Every provide call builds a
 * new object.
 */
package app.di;

import android.app.Activity;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.errors.ExceptionMapper;
import app.invoice.SignInContract;
import app.invoice.SignInPresenter;
import app.tracking.ActivityAnalyticsLogger;
import app.tracking.AnalyticsLogger;
import app.navigation2.DeepLinkParser;
import app.playstore.AppUpdateChecker;
import app.playstore.PlayAppUpdateChecker;
import app.playstore.PlayReviewPrompt;
import app.playstore.ReviewPrompt;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.tax.state.StateAction;
import app.prefs.UserStore;

import io.onetap.app.tax.activity.OnboardingActivity;

public class OnboardingModule {
  public OnboardingActivity activity;

  public OnboardingModule(OnboardingActivity activity) {
    this.activity = activity;
  }

  /**
   * Exposes the held activity as a plain Activity so it can fill Activity-typed inputs such as
   * provideHelper's parameter.
   */
  public Activity getActivity() {
    return activity;
  }

  public DeepLinkParser provideRepository(OneTapKit sessionProvider, ResourceProvider storage) {
    return new DeepLinkParser(sessionProvider, storage);
  }

  public AppUpdateChecker provideNavigator() {
    return new PlayAppUpdateChecker();
  }

  public ReviewPrompt providePresenter(ResourceProvider storage) {
    return new PlayReviewPrompt(storage);
  }

  public SignInContract<StateAction> provideScreen(OneTapKit sessionProvider, AnalyticsEvents taxService,
      AnalyticsLogger helper, IntercomManager intercomServiceProvider,
      DeepLinkParser repository, ExceptionMapper errorProvider,
      ResourceProvider storage, UserStore environment) {
    // Besides the eight arguments, the presenter also receives the held activity, placed between
    // storage and environment.
    return new SignInPresenter(sessionProvider, taxService, helper,
        intercomServiceProvider, repository, errorProvider, storage, activity, environment);
  }

  /**
   * The parameter shadows the field, so this logger wraps the argument, not necessarily the held
   * activity.
   */
  public AnalyticsLogger provideHelper(Activity activity) {
    return new ActivityAnalyticsLogger(activity);
  }
}
