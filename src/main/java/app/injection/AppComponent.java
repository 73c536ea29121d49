/*
 * Lists what the application-wide graph hands out. Two inject methods fill the push service and
 * the application. The rest build a per-screen injector from a module plus an ActivityModule,
 * except imagePreviewInjector, which takes the ActivityModule alone.
 */
package app.injection;

import app.di.ActivityModule;
import app.di.EditModule;
import app.di.InvitationActivityModule;
import app.di.LegalActivityModule;
import app.di.MainActivityFeedModule;
import app.di.MainActivityModule;
import app.di.OnboardingModule;
import app.di.PrimeSubscriptionModule;
import app.di.ProfessionModule;
import app.di.ProfileModule;
import app.di.RecentsModule;
import app.di.RepositoryModule;
import app.di.SettingsModule;

import io.onetap.app.tax.TaxApplication;
import io.onetap.app.tax.messaging.TaxFirebaseMessagingService;

/**
 * The application's component, reached through getSystemService("ApplicationComponent"): it
 * injects the application and the push service, and makes one injector per screen.
 */
public interface AppComponent {
  /**
   * Fills the messaging service's fields, which it cannot receive through a constructor because
   * the platform creates it.
   */
  void inject(TaxFirebaseMessagingService taxFirebaseMessagingService);

  /**
   * The application is filled here as well, for the same reason: the platform constructs it.
   */
  void inject(TaxApplication application);

  OnboardingInjector onboardingInjector(OnboardingModule module, ActivityModule activityModule);

  EditInjector editInjector(EditModule module, ActivityModule activityModule);

  HomeInjector homeInjector(MainActivityModule module, ActivityModule activityModule);

  RecentsInjector recentsInjector(RecentsModule module, ActivityModule activityModule);

  MainInjector mainInjector(MainActivityFeedModule module, ActivityModule activityModule);

  ProfileInjector profileInjector(ProfileModule module, ActivityModule activityModule);

  LegalInjector legalInjector(LegalActivityModule module, ActivityModule activityModule);

  InvitationInjector invitationInjector(InvitationActivityModule module,
      ActivityModule activityModule);

  /**
   * Unlike the others, it takes the RepositoryModule rather than a screen-specific module, and it
   * returns a component rather than an injector.
   */
  ShareAccountComponent shareAccountComponent(RepositoryModule module,
      ActivityModule activityModule);

  PrimeSubscriptionInjector primeSubscriptionInjector(PrimeSubscriptionModule module,
      ActivityModule activityModule);

  /**
   * Takes only the activity module.
   */
  ImagePreviewInjector imagePreviewInjector(ActivityModule activityModule);

  SettingsInjector settingsInjector(SettingsModule module, ActivityModule activityModule);

  ProfessionInjector professionInjector(ProfessionModule module, ActivityModule activityModule);
}
