/*
 * Declares presenter operations bound to a ViewState subtype VS, returned as RxJava 2 Observables.
 * Most take no argument; searchReceipts and searchInvoices each take one uuid string, and
 * setCompleted takes a boolean flag.
 */
package app.invoice;

import app.camera.options.ViewState;

/**
 * Every method except syncUser returns a stream of VS view states.
 */
public interface OnboardingPresenter<VS extends ViewState> {

    io.reactivex.Observable<VS> loadReceiptsPage();

    io.reactivex.Observable<VS> loadInvoicesPage();

    io.reactivex.Observable<VS> loadAllItems();

    io.reactivex.Observable<VS> searchReceipts(String uuid);

    io.reactivex.Observable<VS> searchInvoices(String uuid);

    io.reactivex.Observable<VS> loadPlaceholder();

    io.reactivex.Observable<VS> refreshItems();

    void syncUser();

    io.reactivex.Observable<VS> dismissError();

    io.reactivex.Observable<VS> setCompleted(boolean isCompleted);
}
