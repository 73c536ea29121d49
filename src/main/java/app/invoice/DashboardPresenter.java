/*
 * Declares the operations of a screen whose presenter reports back only through RxJava 2
 * Observables of a ViewState subtype VS. None of the methods takes an argument, so every input has
 * to come from the implementing presenter itself.
 */
package app.invoice;

import app.camera.options.ViewState;

/**
 * Every method except trackUser returns a stream of VS view states.
 */
public interface DashboardPresenter<VS extends ViewState> {

    io.reactivex.Observable<VS> observeSummaryPeriods();

    io.reactivex.Observable<VS> observeUser();

    io.reactivex.Observable<VS> observeSubscription();

    io.reactivex.Observable<VS> observeCurrentPeriod();

    io.reactivex.Observable<VS> observePreviousPeriod();

    io.reactivex.Observable<VS> clearState();

    io.reactivex.Observable<VS> freeState();

    io.reactivex.Observable<VS> observeSyncState();

    io.reactivex.Observable<VS> next();

    io.reactivex.Observable<VS> dismissError();

    void trackUser();
}
