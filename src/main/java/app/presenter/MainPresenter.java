package app.presenter;

import app.invoice.SectionContract;
import app.navigation.Transition;

/**
 * The Dagger factory of presenters.MainPresenter: each get() creates a new one with the use cases
 * the provider returns at that moment.
 */
public final class MainPresenter implements dagger.internal.Factory<presenters.MainPresenter> {
  public final javax.inject.Provider<SectionContract<Transition>> useCasesProvider;

  public MainPresenter(javax.inject.Provider<SectionContract<Transition>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public presenters.MainPresenter get() {
    return new presenters.MainPresenter(useCasesProvider.get());
  }

  public static MainPresenter create(javax.inject.Provider<SectionContract<Transition>> useCasesProvider) {
    return new MainPresenter(useCasesProvider);
  }
}
