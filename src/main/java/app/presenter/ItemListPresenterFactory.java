/*
 * Dagger factory for ItemListPresenter: get() builds a new presenter around the provider's current
 * use cases, and create() wraps a provider in a new factory.
 */
package app.presenter;

import app.invoice.FilterContract;
import app.state.StateReducer;

public final class ItemListPresenterFactory implements dagger.internal.Factory<ItemListPresenter> {
  public final javax.inject.Provider<FilterContract<StateReducer>> useCasesProvider;

  public ItemListPresenterFactory(javax.inject.Provider<FilterContract<StateReducer>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ItemListPresenter get() {
    // Every call creates a separate presenter with its own intent bindings.
    return new ItemListPresenter(useCasesProvider.get());
  }

  public static ItemListPresenterFactory create(javax.inject.Provider<FilterContract<StateReducer>> useCasesProvider) {
    return new ItemListPresenterFactory(useCasesProvider);
  }
}
