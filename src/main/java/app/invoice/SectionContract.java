package app.invoice;

import app.camera.options.ViewState;
import app.ui.ReceiptUploadHelper;

import sd.c;

/**
 * Actions of the home screen's section handling, producing states of type VS.
 */
public interface SectionContract<VS extends ViewState> {

    c<VS> loadSection(String sectionId);

    c<VS> loadRecent(ReceiptUploadHelper.CameraResult cameraResult);

    c<VS> reset();

    c<VS> loadState();
}
