package app.presenter;

import app.dialog.ImageStateUpdate;
import app.invoice.TaxScreenContract;

/**
 * The Dagger factory of the share-account screen's ListPresenter: each get() creates a new one with the use cases
 * the provider returns at that moment.
 */
public final class ShareAccountPresenter implements dagger.internal.Factory<ListPresenter> {
  public final javax.inject.Provider<TaxScreenContract<ImageStateUpdate>> useCasesProvider;

  public ShareAccountPresenter(javax.inject.Provider<TaxScreenContract<ImageStateUpdate>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ListPresenter get() {
    return new ListPresenter(useCasesProvider.get());
  }

  public static ShareAccountPresenter create(javax.inject.Provider<TaxScreenContract<ImageStateUpdate>> useCasesProvider) {
    return new ShareAccountPresenter(useCasesProvider);
  }
}
