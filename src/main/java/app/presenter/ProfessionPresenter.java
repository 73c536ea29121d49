package app.presenter;

import app.dialog.Action;
import app.invoice.AuthPresenter;

/**
 * The Dagger factory of presenter.ProfessionPresenter: each get() creates a new one with the use cases
 * the provider returns at that moment.
 */
public final class ProfessionPresenter implements dagger.internal.Factory<presenter.ProfessionPresenter> {
  public final javax.inject.Provider<AuthPresenter<Action>> useCasesProvider;

  public ProfessionPresenter(javax.inject.Provider<AuthPresenter<Action>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public presenter.ProfessionPresenter get() {
    return new presenter.ProfessionPresenter(useCasesProvider.get());
  }

  public static ProfessionPresenter create(javax.inject.Provider<AuthPresenter<Action>> useCasesProvider) {
    return new ProfessionPresenter(useCasesProvider);
  }
}
