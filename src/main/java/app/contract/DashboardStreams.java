/*
 * Receives a ReceiptDocument through the inherited bind and exposes Observable streams of the
 * values and events the dashboard view produces. Because ModelBinder bounds its type parameter,
 * ReceiptDocument must be a subtype of app.camera.options.ViewState.
 */
package app.contract;

import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptRecord;
import app.model.receipt.ReceiptSummary;
import app.model.receipt.TimedLabel;
import io.reactivex.Observable;
import app.ui.ReceiptUploadHelper;

public interface DashboardStreams extends ModelBinder<ReceiptDocument> {
  Observable<Integer> streamPosition();

  Observable<Long> streamDuration();

  Observable<Long> streamCount();

  Observable<ReceiptUploadHelper.CameraResult> streamSelections();

  Observable<String> streamTitle();

  Observable<TimedLabel> streamSummaries();

  Observable<Long> streamTotal();

  Observable<Long> streamTimestamp();

  Observable<TimedLabel> streamMessages();

  /**
   * Typed as Object, so, as with streamStatus, subscribers can rely on little more than each
   * item's arrival.
   */
  Observable<Object> streamEvents();

  Observable<TimedLabel> streamDeposits();

  Observable<ReceiptRecord> streamDetails();

  Observable<ReceiptSummary> streamErrors();

  Observable<Object> streamStatus();

  Observable<TimedLabel> streamItems();

}
