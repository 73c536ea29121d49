package app.invoice;

import app.camera.options.ViewState;

/**
 * Every method except refresh returns a stream of VS view states.
 */
public interface DashboardPresenter<VS extends ViewState> {

    io.reactivex.Observable<VS> observeDashboard();

    io.reactivex.Observable<VS> openAccountant();

    io.reactivex.Observable<VS> openInvoices();

    io.reactivex.Observable<VS> openReceipts();

    io.reactivex.Observable<VS> openProfile();

    io.reactivex.Observable<VS> openSettings();

    io.reactivex.Observable<VS> openSubscription();

    io.reactivex.Observable<VS> openTax();

    io.reactivex.Observable<VS> next();

    io.reactivex.Observable<VS> dismissError();

    void refresh();
}
