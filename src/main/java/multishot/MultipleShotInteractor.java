/*
 * Runs the multi-shot mode over the static CaptureSession list: the constructor replaces that
 * list, each capture adds to it and refreshes the thumbnail and count, and onDone hands a copy
 * back as CAMERA_MULTI and closes the screen.
 */
package multishot;

import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;

import java.util.ArrayList;

import capture.CaptureSession;
import reporting.ErrorReporter;

/**
 * Several receipts one after another: each shot is kept, up to the mode's limit, until done hands
 * them all back as CAMERA_MULTI.
 */
public class MultipleShotInteractor extends BaseInteractor {

    public final MultipleShotCallbacks view;
    public final float minFreeMb;

    /** Guides are drawn by the screen, not by the interactor. */
    public MultipleShotInteractor(MultipleShotCallbacks view, int jpegQuality, int shotLimit, int thumbnailSizeDp,
                                  float minFreeMb, boolean showGuides, boolean focusAids) {
        super(view.getContext(), jpegQuality, thumbnailSizeDp, focusAids);
        this.view = view;
        this.minFreeMb = minFreeMb;
        // A new list replaces the shared one for every new interactor, so shots from an earlier
        // session are dropped; it is constructed with shotLimit.
        CaptureSession.CapturedImages = new LimitedArrayList<>(shotLimit);
        view.showMultiShotEmptyState();
    }

    @Override
    public void onImageCaptured(byte[] data, String longitude, String latitude) {
        // The r() in the finally block pairs with this h() on every exit, including the early
        // return just below.
        h();
        try {
            if (!i(view, minFreeMb, data)) return;
            view.showThumbnail(keep(longitude, latitude));
            view.showCount(CaptureSession.CapturedImages.size());
            view.showDiscardOnly();
            view.onModeSwitchLocked();
            view.ensureCameraResumed();
            // t() chooses between re-enabling capture and dimming it, and hasCapacity returns the
            // same answer.
            if (t()) view.enableCaptureAndDiscard();
            else view.dimCaptureButton();
        } catch (Exception e) {
            ErrorReporter.report(e);
            view.onError(e);
        } finally {
            r();
        }
    }

    @Override
    public void onDone() {
        h();
        try {
            view.disableCaptureButtons();
            // The list is copied, so later changes to the shared static list do not reach the
            // result handed back.
            view.onFilesSelected(new ArrayList<>(CaptureSession.CapturedImages), ResultFileSource.CAMERA_MULTI);
            view.finishActivity();
        } finally {
            r();
        }
    }

    @Override
    public void onViewReady() {
        view.openPreview(n());
    }

    @Override
    public void updatePreview() {
        // With no shots only the empty state is shown, and the count, thumbnail and buttons are
        // left as they are.
        if (CaptureSession.CapturedImages.isEmpty()) {
            view.showMultiShotEmptyState();
            return;
        }
        view.showCount(CaptureSession.CapturedImages.size());
        view.showThumbnail(p(o().getImagePath().getPath()));
        view.enableCaptureAndDiscard();
    }

    @Override
    public boolean hasCapacity() {
        return t();
    }
}
