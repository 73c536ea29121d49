package singleshot;

import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;

import java.util.ArrayList;

import capture.CaptureSession;
import reporting.ErrorReporter;

/**
 * One receipt a shot: the screen takes shot after shot, showing the last, and leaving it (back)
 * hands them back as CAMERA_SINGLE. Its thumbnail opens the gallery.
 */
public class SingleShotInteractor extends BaseInteractor {

    public final SingleShotCallbacks view;
    public final float minFreeMb;

    public SingleShotInteractor(SingleShotCallbacks view, int jpegQuality, int thumbnailSizeDp, float minFreeMb, boolean focusAids) {
        super(view.getContext(), jpegQuality, thumbnailSizeDp, focusAids);
        this.view = view;
        this.minFreeMb = minFreeMb;
        CaptureSession.CapturedImages = new LimitedArrayList<>(Integer.MAX_VALUE);
        view.showSingleShotResult(null);
    }

    /** The screen is back (from the gallery, say): it shows the last shot again. */
    public void resume() {
        updatePreview();
    }

    @Override
    public void onImageCaptured(byte[] data, String longitude, String latitude) {
        h();
        try {
            if (i(view, minFreeMb, data)) {
                keep(longitude, latitude);
                view.showCount(CaptureSession.CapturedImages.size());
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            view.onError(e);
        } finally {
            r();
        }
        updatePreview();
    }

    @Override
    public void onBackPressed() {
        if (!CaptureSession.CapturedImages.isEmpty())
            view.onFilesSelected(new ArrayList<>(CaptureSession.CapturedImages), ResultFileSource.CAMERA_SINGLE);
    }

    @Override
    public void onDone() {
        onBackPressed();
        view.finishActivity();
    }

    @Override
    public void onViewReady() {
        view.openGallery();
    }

    @Override
    public void updatePreview() {
        view.showSingleShotResult(CaptureSession.CapturedImages.isEmpty() ? null : p(o().getImagePath().getPath()));
    }

    @Override
    public boolean hasCapacity() {
        return t();
    }
}
