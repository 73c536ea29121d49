package app.presenter;

import app.invoice.TaxReportContract;
import app.tax.state.StateAction;

/**
 * Each get() creates a new DetailsPresenter with the use cases the provider returns at that
 * moment.
 */
public final class DetailsPresenterFactory implements dagger.internal.Factory<DetailsPresenter> {
  public final javax.inject.Provider<TaxReportContract<StateAction>> useCasesProvider;

  public DetailsPresenterFactory(javax.inject.Provider<TaxReportContract<StateAction>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public DetailsPresenter get() {
    return new DetailsPresenter(useCasesProvider.get());
  }

  public static DetailsPresenterFactory create(javax.inject.Provider<TaxReportContract<StateAction>> useCasesProvider) {
    return new DetailsPresenterFactory(useCasesProvider);
  }
}
