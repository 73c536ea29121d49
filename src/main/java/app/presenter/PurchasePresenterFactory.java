package app.presenter;

import app.billing.PrimeModel;
import app.invoice.PurchaseContract;

/**
 * Each get() creates a new PurchasePresenter with the use cases the provider returns at that
 * moment.
 */
public final class PurchasePresenterFactory implements dagger.internal.Factory<PurchasePresenter> {
  public final javax.inject.Provider<PurchaseContract<PrimeModel>> useCasesProvider;

  public PurchasePresenterFactory(javax.inject.Provider<PurchaseContract<PrimeModel>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PurchasePresenter get() {
    return new PurchasePresenter(useCasesProvider.get());
  }

  public static PurchasePresenterFactory create(javax.inject.Provider<PurchaseContract<PrimeModel>> useCasesProvider) {
    return new PurchasePresenterFactory(useCasesProvider);
  }
}
