/*
 * Declares the presenter contract for a screen in which almost every action returns an RxJava 2
 * stream of view states of type VS, a ViewState subtype. Only reset and showSubscriptionList
 * return nothing. Account operations such as cancelSubscription, saveAccountant, verifyAccountant
 * and deleteAccountant receive the user id from the caller instead of looking it up. Receipt,
 * camera-result and search inputs arrive as typed arguments.
 */
package app.invoice;

import app.camera.options.ViewState;
import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptRecord;
import app.model.receipt.ReceiptSummary;
import io.reactivex.Observable;
import app.ui.ReceiptUploadHelper;

public interface TaxPresenter2<VS extends ViewState> {

  void reset();
  Observable<VS> loadData();
  void showSubscriptionList(ReceiptDocument ac);
  Observable<VS> loadAccountant(long userId, String accountantCode);
  Observable<VS> dismissError();
  Observable<VS> cancelSubscription(long userId);
  Observable<VS> submitAccountantCode(long userId, String s);
  Observable<VS> selectTab(Integer t);
  Observable<VS> restoreSubscription(long userId);
  Observable<VS> applyFilter(ReceiptSummary ac);
  Observable<VS> loadUser();
  Observable<VS> reloadAccountants();
  Observable<VS> saveAccountant(long userId, String accountantCode);
  Observable<VS> verifyAccountant(long userId, String accountantCode);
  Observable<VS> loadAccountantInfo();
  Observable<VS> logout();
  Observable<VS> submitPayment(ReceiptUploadHelper.CameraResult r);
  Observable<VS> deleteAccountant(long userId);
  Observable<VS> openLink( ReceiptRecord r);
  Observable<VS> searchByName(String query);
  Observable<VS> cancelAccountant(long userId);
  Observable<VS> retry();

}
