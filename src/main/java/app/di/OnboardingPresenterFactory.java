/*
 * Wraps an OnboardingModule and a ResourceProvider provider as a Factory of ReviewPrompt,
 * rejecting a null result with a NullPointerException.
 */
package app.di;

import app.playstore.ReviewPrompt;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingPresenterFactory implements Factory<ReviewPrompt> {
  public final OnboardingModule module;

  public final Provider<ResourceProvider> storageProvider;

  public OnboardingPresenterFactory(OnboardingModule module,
      Provider<ResourceProvider> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ReviewPrompt get() {
    // The storage provider is read on every get, and the module builds a new PlayReviewPrompt over
    // that resource provider each time.
    return Preconditions.checkNotNull(module.providePresenter(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingPresenterFactory create(OnboardingModule module,
      Provider<ResourceProvider> storageProvider) {
    return new OnboardingPresenterFactory(module, storageProvider);
  }
}
