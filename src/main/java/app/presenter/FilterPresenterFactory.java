/*
 * Dagger factory for FilterPresenter: each get() constructs a new presenter with the provider's
 * current use cases, and create() wraps a provider in a new factory.
 */
package app.presenter;

import app.invoice.TaxPresenter2;
import app.model.receipt.ReceiptUpdate;

public final class FilterPresenterFactory implements dagger.internal.Factory<FilterPresenter> {
  public final javax.inject.Provider<TaxPresenter2<ReceiptUpdate>> useCasesProvider;

  public FilterPresenterFactory(javax.inject.Provider<TaxPresenter2<ReceiptUpdate>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public FilterPresenter get() {
    // The provider is asked again on every call; nothing is cached here.
    return new FilterPresenter(useCasesProvider.get());
  }

  public static FilterPresenterFactory create(javax.inject.Provider<TaxPresenter2<ReceiptUpdate>> useCasesProvider) {
    return new FilterPresenterFactory(useCasesProvider);
  }
}
