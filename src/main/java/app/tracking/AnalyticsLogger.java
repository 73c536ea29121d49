package app.tracking;

import app.tax.state.Account;

import io.reactivex.Observable;

/**
 * Finds a 1Tap account already on the device, which the onboarding screen offers to sign in
 * with. It emits Account.NONE when there is none.
 */
public interface AnalyticsLogger {
    Observable<Account> observeAccount();
}
