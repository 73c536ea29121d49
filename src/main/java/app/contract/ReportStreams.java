package app.contract;

import app.rx.EventStream;
import app.tax.state.Account;
import app.tax.state.AppSettings;
import app.tax.state.ExportResult;
import app.tax.state.HistoryEntry;

import org.json.JSONObject;

/**
 * Receives AppSettings through bind. Failure and cancel both carry a Throwable. On wildcard
 * streams only arrival is usable, and Object-typed ones need a type check.
 */
public interface ReportStreams extends ModelBinder<AppSettings> {
  EventStream<Throwable> streamFailure();

  EventStream<String> streamTaxYear();

  EventStream<Throwable> streamCancel();

  EventStream<?> streamTotals();

  EventStream<JSONObject> streamPayload();

  EventStream<ExportResult> streamExport();

  EventStream<String> streamNote();

  EventStream<?> streamRows();

  EventStream<Object> streamResult();

  EventStream<?> streamBadge();

  EventStream<String> streamTag();

  EventStream<Integer> streamCounts();

  EventStream<?> streamHeaders();

  EventStream<?> streamForms();

  EventStream<?> streamGroups();

  EventStream<String> streamSubtitle();

  EventStream<Account> streamAttachments();

  EventStream<String> streamFilter();

  EventStream<?> streamColumns();

  EventStream<HistoryEntry> streamHistory();

  EventStream<?> streamSort();

  EventStream<String> streamFooter();

  EventStream<String> streamLink();

  EventStream<?> streamIcon();

  EventStream<?> streamPages();
}
