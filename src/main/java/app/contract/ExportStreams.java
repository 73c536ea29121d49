package app.contract;

import app.dialog.ScreenState;
import app.rx.EventStream;
import app.tax.state.ExportResult;

/**
 * Receives ScreenState through bind. Export results and paths come as separate streams.
 */
public interface ExportStreams extends ModelBinder<ScreenState> {
  EventStream<ExportResult> streamExportResult();

  EventStream<String> streamExportPath();
}
