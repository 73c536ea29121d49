/*
 * Produces a TaxPresenter2 over ReceiptUpdate by calling EditModule's provideScreen with one value
 * from each of seven providers. The AmountConverter argument is the type that
 * ClientProviderFactory produces from the same module class. Construction only stores the fields,
 * and each get reads all providers again.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.model.receipt.ReceiptUpdate;
import app.invoice.TaxPresenter2;
import app.realm.tasks.OneTapKit;
import app.ui.AmountConverter;
import app.ui.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.squareup.picasso.Picasso;

import app.resources.ResourceProvider;

public final class ReportProviderFactory implements Factory<TaxPresenter2<ReceiptUpdate>> {
  public final EditModule module;

  public final Provider<OneTapKit> repositoryProvider;

  public final Provider<ResourceProvider> configProvider;

  public final Provider<CurrencyFormatter> sourceProvider;

  /**
   * Supplies the AmountConverter, passed fourth, after the CurrencyFormatter from sourceProvider.
   */
  public final Provider<AmountConverter> targetProvider;

  public final Provider<AnalyticsEvents> clientProvider;

  /**
   * The Picasso image loader comes from outside like the other dependencies and is passed sixth.
   */
  public final Provider<Picasso> picassoProvider;

  public final Provider<ExceptionMapper> storeProvider;

  public ReportProviderFactory(
      EditModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ResourceProvider> configProvider,
      Provider<CurrencyFormatter> sourceProvider,
      Provider<AmountConverter> targetProvider,
      Provider<AnalyticsEvents> clientProvider,
      Provider<Picasso> picassoProvider,
      Provider<ExceptionMapper> storeProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
    this.targetProvider = targetProvider;
    this.clientProvider = clientProvider;
    this.picassoProvider = picassoProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public TaxPresenter2<ReceiptUpdate> get() {
    // The providers are read left to right on every call, so each get sees whatever the providers
    // return at that moment. A null from provideScreen throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideScreen(repositoryProvider.get(), configProvider.get(), sourceProvider.get(), targetProvider.get(), clientProvider.get(), picassoProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReportProviderFactory create(
      EditModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ResourceProvider> configProvider,
      Provider<CurrencyFormatter> sourceProvider,
      Provider<AmountConverter> targetProvider,
      Provider<AnalyticsEvents> clientProvider,
      Provider<Picasso> picassoProvider,
      Provider<ExceptionMapper> storeProvider) {
    return new ReportProviderFactory(module, repositoryProvider, configProvider, sourceProvider, targetProvider, clientProvider, picassoProvider, storeProvider);
  }
}
