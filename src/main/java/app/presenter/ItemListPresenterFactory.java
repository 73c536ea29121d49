package app.presenter;

import app.invoice.FilterContract;
import app.state.StateReducer;

/**
 * Each get() creates a new ItemListPresenter with the use cases the provider returns at that
 * moment.
 */
public final class ItemListPresenterFactory implements ca.b_2<ItemListPresenter> {
  public final ue.a_2<FilterContract<StateReducer>> useCasesProvider;

  public ItemListPresenterFactory(ue.a_2<FilterContract<StateReducer>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ItemListPresenter get() {
    return new ItemListPresenter(useCasesProvider.get());
  }

  public static ItemListPresenterFactory create(ue.a_2<FilterContract<StateReducer>> useCasesProvider) {
    return new ItemListPresenterFactory(useCasesProvider);
  }
}
