package app.invoice;

import app.camera.options.ViewState;

import sd.c;

/**
 * Every action except refresh returns a c typed to the screen's ViewState subtype.
 */
public interface TaxScreenContract<VS extends ViewState> {
    void refresh();

    c<VS> observeSummary();

    c<VS> openLegalLink(int position);

    c<VS> openSupportLink(int position);

    c<VS> dismissError();

    c<VS> requestExport(String format);

    c<VS> observeCurrentPeriod();

    c<VS> resetState();
}
