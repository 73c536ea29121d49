package app.contract;

import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptRecord;
import app.model.receipt.ReceiptSummary;
import app.model.receipt.TimedLabel;
import app.rx.EventStream;
import app.ui.ReceiptUploadHelper;

/**
 * Receives ReceiptDocument states through bind and exposes these streams. Object-typed streams
 * leave the item type open, so subscribers must check it before use.
 */
public interface DashboardStreams extends ModelBinder<ReceiptDocument> {
  EventStream<Integer> streamPosition();

  EventStream<Long> streamDuration();

  EventStream<Long> streamCount();

  EventStream<ReceiptUploadHelper.CameraResult> streamSelections();

  EventStream<TimedLabel> streamTitle();

  EventStream<TimedLabel> streamSummaries();

  EventStream<Long> streamTotal();

  EventStream<Long> streamTimestamp();

  EventStream<TimedLabel> streamMessages();

  EventStream<Object> streamEvents();

  EventStream<TimedLabel> streamDeposits();

  EventStream<ReceiptRecord> streamDetails();

  EventStream<ReceiptSummary> streamErrors();

  EventStream<Object> streamStatus();

  EventStream<TimedLabel> streamItems();

  EventStream<String> streamCaption();
}
