/*
 * Builds the edit screen's presenter as an InvoicePresenter over ReceiptUpdate, together with the
 * AmountConverter it consumes. The held EditActivity is not passed to either.
 */
package app.di;

import com.squareup.picasso.Picasso;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.invoice.InvoicePresenter;
import app.invoice.TaxPresenter2;
import app.model.receipt.ReceiptUpdate;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.ui.AmountConverter;
import app.ui.CurrencyFormatter;

import io.onetap.app.tax.activity.EditActivity;

public class EditModule {
  public EditActivity activity;

  public EditModule(EditActivity activity) {
    this.activity = activity;
  }

  public TaxPresenter2<ReceiptUpdate> provideScreen(OneTapKit sessionProvider, ResourceProvider storage,
      CurrencyFormatter formatter, AmountConverter socialFormatter,
      AnalyticsEvents taxService, Picasso picasso, ExceptionMapper errorProvider
  ) {
    // The AmountConverter supplied by provideFormatter arrives here as socialFormatter, alongside
    // the CurrencyFormatter it wraps.
    return new InvoicePresenter(sessionProvider, storage, formatter,
        socialFormatter, taxService, picasso, errorProvider);
  }

  /**
   * Each call wraps the supplied formatter in a new AmountConverter.
   */
  public AmountConverter provideFormatter(CurrencyFormatter formatter) {
    return new AmountConverter(formatter);
  }
}
