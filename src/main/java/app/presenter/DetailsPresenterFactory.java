/*
 * Dagger factory for DetailsPresenter: get() builds a new presenter each time with whatever the
 * provider returns at that call, and create() wraps a provider in a new factory.
 */
package app.presenter;

import app.invoice.SignInContract;
import app.tax.state.StateAction;

public final class DetailsPresenterFactory implements dagger.internal.Factory<DetailsPresenter> {
  public final javax.inject.Provider<SignInContract<StateAction>> useCasesProvider;

  public DetailsPresenterFactory(javax.inject.Provider<SignInContract<StateAction>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public DetailsPresenter get() {
    // No caching: two get() calls give two presenters, each building its own state chain on first
    // bind.
    return new DetailsPresenter(useCasesProvider.get());
  }

  public static DetailsPresenterFactory create(javax.inject.Provider<SignInContract<StateAction>> useCasesProvider) {
    return new DetailsPresenterFactory(useCasesProvider);
  }
}
