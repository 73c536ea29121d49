package app.injection;

import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.fragment.FirstInvoiceDialog;
import io.onetap.app.tax.fragment.FirstReceiptDialog;
import io.onetap.app.tax.view.EntryView;
import io.onetap.app.tax.view.SummaryView;

/**
 * Fills MainActivity and the views and dialogs it hosts, all from one graph per activity.
 */
public interface MainInjector {
  void inject(SummaryView summaryView);

  void inject(EntryView entryView);

  void inject(FirstInvoiceDialog firstInvoiceDialog);

  void inject(FirstReceiptDialog firstReceiptDialog);

  void inject(MainActivity mainActivity);
}
