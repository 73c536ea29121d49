/*
 * Binds a ScreenState and exposes streams carrying an ExportResult and an export path string.
 */
package app.contract;

import app.dialog.ScreenState;
import io.reactivex.Observable;
import app.tax.state.ExportResult;

public interface ExportStreams extends ModelBinder<ScreenState> {
  Observable<ExportResult> streamExportResult();

  Observable<String> streamExportPath();
}
