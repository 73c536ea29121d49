/*
 * Supplies an AmountConverter on each get call. It pulls a fresh CurrencyFormatter from
 * clientProvider and passes it to the module's provideFormatter. A null result throws a
 * NullPointerException at once instead of reaching the caller.
 */
package app.di;

import app.ui.AmountConverter;
import app.ui.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProviderFactory implements Factory<AmountConverter> {
  public final EditModule module;

  public final Provider<CurrencyFormatter> clientProvider;

  public ClientProviderFactory(EditModule module, Provider<CurrencyFormatter> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AmountConverter get() {
    return Preconditions.checkNotNull(
        module.provideFormatter(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Nothing is cached, so every get call runs provideFormatter again.
   */
  public static ClientProviderFactory create(EditModule module, Provider<CurrencyFormatter> clientProvider) {
    return new ClientProviderFactory(module, clientProvider);
  }
}
