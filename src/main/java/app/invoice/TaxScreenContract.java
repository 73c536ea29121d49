package app.invoice;

import app.camera.options.ViewState;

import io.reactivex.Observable;

/**
 * Every action except refresh returns an Observable typed to the screen's ViewState subtype.
 */
public interface TaxScreenContract<VS extends ViewState> {
    void refresh();

    Observable<VS> observeSummary();

    Observable<VS> openLegalLink(int position);

    Observable<VS> openSupportLink(int position);

    Observable<VS> dismissError();

    Observable<VS> requestExport(String format);

    Observable<VS> observeCurrentPeriod();

    Observable<VS> resetState();
}
