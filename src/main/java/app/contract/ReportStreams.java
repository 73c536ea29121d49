/*
 * Binds AppSettings and exposes report streams to the view. Failures arrive as Throwable,
 * structured data as an org.json JSONObject, and many streams are wildcards where only an item's
 * arrival counts.
 */
package app.contract;

import io.reactivex.Observable;
import app.tax.state.Account;
import app.tax.state.AppSettings;
import app.tax.state.AccountRequest;
import app.tax.state.ExportResult;

import org.json.JSONObject;

public interface ReportStreams extends ModelBinder<AppSettings> {
  Observable<Throwable> streamFailure();

  Observable<String> streamTaxYear();

  /**
   * Cancellation is delivered as a Throwable, the same type as streamFailure, so subscribers tell
   * the two apart only by which stream emitted.
   */
  Observable<Throwable> streamCancel();

  Observable<?> streamTotals();

  Observable<JSONObject> streamPayload();

  Observable<ExportResult> streamProfessionConfirm();

  Observable<String> streamBusinessTypeConfirm();

  Observable<?> streamRows();

  Observable<Object> streamResult();

  Observable<?> streamBadge();

  Observable<String> streamTag();

  Observable<Integer> streamCounts();

  Observable<?> streamHeaders();

  Observable<?> streamForms();

  Observable<?> streamGroups();

  Observable<String> streamSubtitle();

  Observable<Account> streamAttachments();

  Observable<String> streamFilter();

  Observable<String> streamWebSignIn();

  Observable<?> streamColumns();

  Observable<AccountRequest> streamHistory();

  Observable<?> streamSort();

  Observable<String> streamFooter();

  Observable<String> streamLink();

  Observable<?> streamIcon();

  Observable<?> streamPages();
}
