package app.presenter;

import app.invoice.TaxReceiptContract;
import app.model.receipt.ReceiptUpdate;

/**
 * Each get() creates a new FilterPresenter with the use cases the provider returns at that moment.
 */
public final class FilterPresenterFactory implements ca.b_2<FilterPresenter> {
  public final ue.a_2<TaxReceiptContract<ReceiptUpdate>> useCasesProvider;

  public FilterPresenterFactory(ue.a_2<TaxReceiptContract<ReceiptUpdate>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public FilterPresenter get() {
    return new FilterPresenter(useCasesProvider.get());
  }

  public static FilterPresenterFactory create(ue.a_2<TaxReceiptContract<ReceiptUpdate>> useCasesProvider) {
    return new FilterPresenterFactory(useCasesProvider);
  }
}
