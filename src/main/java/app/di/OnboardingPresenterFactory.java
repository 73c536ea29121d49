package app.di;

import app.playstore.ReviewPrompt;
import app.resources.ResourceProvider;

import ca.b_2;
import ca.d_2;
import ue.a_2;

public final class OnboardingPresenterFactory implements b_2<ReviewPrompt> {
  public final OnboardingModule module;

  public final a_2<ResourceProvider> storageProvider;

  public OnboardingPresenterFactory(OnboardingModule module,
      a_2<ResourceProvider> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Each call fetches the resource provider again and builds a new PlayReviewPrompt with it.
   */
  @Override
  public ReviewPrompt get() {
    return d_2.c(module.providePresenter(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingPresenterFactory create(OnboardingModule module,
      a_2<ResourceProvider> storageProvider) {
    return new OnboardingPresenterFactory(module, storageProvider);
  }
}
