package app.presenter;

import app.dialog.Transform;
import app.invoice.TabContract;

/**
 * The Dagger factory of the legal screen's ToggleListPresenter: each get() creates a new one with the use cases
 * the provider returns at that moment.
 */
public final class LegalPresenter implements dagger.internal.Factory<ToggleListPresenter> {
  public final javax.inject.Provider<TabContract<Transform>> useCasesProvider;

  public LegalPresenter(javax.inject.Provider<TabContract<Transform>> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ToggleListPresenter get() {
    return new ToggleListPresenter(useCasesProvider.get());
  }

  public static LegalPresenter create(javax.inject.Provider<TabContract<Transform>> useCasesProvider) {
    return new LegalPresenter(useCasesProvider);
  }
}
