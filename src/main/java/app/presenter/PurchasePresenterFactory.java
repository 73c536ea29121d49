package app.presenter;

import app.billing.PrimeModel;
import app.invoice.PurchaseContract;

/**
 * Each get() creates a new PurchasePresenter with the use cases the provider returns at that
 * moment.
 */
public final class PurchasePresenterFactory implements ca.b_2<PurchasePresenter> {
  public final ue.a_2<PurchaseContract<PrimeModel>> useCasesProvider;

  public PurchasePresenterFactory(ue.a_2<PurchaseContract<PrimeModel>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PurchasePresenter get() {
    return new PurchasePresenter(useCasesProvider.get());
  }

  public static PurchasePresenterFactory create(ue.a_2<PurchaseContract<PrimeModel>> useCasesProvider) {
    return new PurchasePresenterFactory(useCasesProvider);
  }
}
