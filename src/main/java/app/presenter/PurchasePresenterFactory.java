/*
 * Dagger factory for PurchasePresenter: each get() builds a new presenter with the use cases the
 * provider returns at that moment, and create() wraps a provider in a new factory.
 */
package app.presenter;

import app.prime.PrimeModel;
import app.invoice.SubscriptionPresenter;

public final class PurchasePresenterFactory implements dagger.internal.Factory<PurchasePresenter> {
  public final javax.inject.Provider<SubscriptionPresenter<PrimeModel>> useCasesProvider;

  public PurchasePresenterFactory(javax.inject.Provider<SubscriptionPresenter<PrimeModel>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PurchasePresenter get() {
    // The provider is queried on every get(), so no instance is reused here.
    return new PurchasePresenter(useCasesProvider.get());
  }

  public static PurchasePresenterFactory create(javax.inject.Provider<SubscriptionPresenter<PrimeModel>> useCasesProvider) {
    return new PurchasePresenterFactory(useCasesProvider);
  }
}
