package app.presenter;

import app.dialog.DialogSpec;
import app.invoice.ProfileContract;
import app.resources.ResourceProvider;

/**
 * The Dagger factory of presenter.ProfilePresenter: each get() creates a new one with the use
 * cases and the resources the providers return at that moment.
 */
public final class ProfilePresenter implements dagger.internal.Factory<presenter.ProfilePresenter> {
  public final javax.inject.Provider<ProfileContract<DialogSpec>> useCasesProvider;
  public final javax.inject.Provider<ResourceProvider> resourcesProvider;

  public ProfilePresenter(javax.inject.Provider<ProfileContract<DialogSpec>> useCasesProvider,
      javax.inject.Provider<ResourceProvider> resourcesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public presenter.ProfilePresenter get() {
    return new presenter.ProfilePresenter(useCasesProvider.get(), resourcesProvider.get());
  }

  public static ProfilePresenter create(javax.inject.Provider<ProfileContract<DialogSpec>> useCasesProvider,
      javax.inject.Provider<ResourceProvider> resourcesProvider) {
    return new ProfilePresenter(useCasesProvider, resourcesProvider);
  }
}
