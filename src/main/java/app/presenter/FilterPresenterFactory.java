package app.presenter;

import app.invoice.TaxReceiptContract;
import app.model.receipt.ReceiptUpdate;

/**
 * Each get() creates a new FilterPresenter with the use cases the provider returns at that moment.
 */
public final class FilterPresenterFactory implements dagger.internal.Factory<FilterPresenter> {
  public final javax.inject.Provider<TaxReceiptContract<ReceiptUpdate>> useCasesProvider;

  public FilterPresenterFactory(javax.inject.Provider<TaxReceiptContract<ReceiptUpdate>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public FilterPresenter get() {
    return new FilterPresenter(useCasesProvider.get());
  }

  public static FilterPresenterFactory create(javax.inject.Provider<TaxReceiptContract<ReceiptUpdate>> useCasesProvider) {
    return new FilterPresenterFactory(useCasesProvider);
  }
}
