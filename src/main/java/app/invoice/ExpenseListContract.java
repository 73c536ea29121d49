/*
 * Declares the actions of a list screen. Each action returns an Observable of view states of type
 * VS, which must extend ViewState. setState, canLoadInvoices and onStart run synchronously
 * instead.
 */
package app.invoice;

import app.camera.options.ViewState;
import app.expenses.update.HomeViewState;

import io.reactivex.Observable;

public interface ExpenseListContract<VS extends ViewState> {

    Observable<VS> hideReceiptPreview();

    Observable<VS> loadSummary(int position);

    Observable<VS> loadEmail();

    Observable<VS> validatePurchases();

    Observable<VS> observeTaxSummary();

    Observable<VS> observeInvoices();

    Observable<VS> loadScanCounter();

    Observable<VS> loadCoachMark();

    Observable<VS> loadReceiptPreview();

    Observable<VS> loadInvoicePreview();

    Observable<VS> trackHomeScreenSeen();

    Observable<VS> clearFlag();

    Observable<VS> onPeriodSelected(int position);

    Observable<VS> selectType(boolean expense);

    Observable<VS> syncSubscription();

    /**
     * The only parameter fixed to a concrete state type: implementations receive a HomeViewState
     * whatever VS is bound to.
     */
    void setState(HomeViewState homeViewState);

    Observable<VS> reload();

    Observable<VS> openCategory(String slug);

    Observable<VS> removeExpense(String slug);

    Observable<VS> loadExpensesForPage(int position);

    Observable<VS> updateLocale();

    Observable<VS> loadInvoices();

    Observable<VS> hideInvoicePreview();

    boolean canLoadInvoices();

    Observable<VS> syncPeriodReceipts();

    Observable<VS> loadInvoicesForPage(int position);

    void onStart();

}
