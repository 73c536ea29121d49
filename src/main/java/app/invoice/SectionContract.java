/*
 * Declares home section actions, each returning an Observable of VS states, which must extend
 * ViewState.
 */
package app.invoice;

import app.camera.options.ViewState;
import app.ui.ReceiptUploadHelper;

import io.reactivex.Observable;

public interface SectionContract<VS extends ViewState> {

    Observable<VS> loadSection(String sectionId);

    Observable<VS> loadRecent(ReceiptUploadHelper.CameraResult cameraResult);

    Observable<VS> reset();

    Observable<VS> loadState();
}
