package app.presenter;

import app.invoice.TaxReportContract;
import app.tax.state.StateAction;

/**
 * Each get() creates a new DetailsPresenter with the use cases the provider returns at that
 * moment.
 */
public final class DetailsPresenterFactory implements ca.b_2<DetailsPresenter> {
  public final ue.a_2<TaxReportContract<StateAction>> useCasesProvider;

  public DetailsPresenterFactory(ue.a_2<TaxReportContract<StateAction>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public DetailsPresenter get() {
    return new DetailsPresenter(useCasesProvider.get());
  }

  public static DetailsPresenterFactory create(ue.a_2<TaxReportContract<StateAction>> useCasesProvider) {
    return new DetailsPresenterFactory(useCasesProvider);
  }
}
