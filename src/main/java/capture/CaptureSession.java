package capture;

import com.norderen.android.rbcamera.camera.BaseInteractor;

import camera.ResultFile;

/**
 * The images of the capture under way, shared by the camera screen, the interactor of its mode and
 * the shot preview, which deletes from it.
 */
public final class CaptureSession {

    /** Each new interactor starts a list of its own; null once the combine mode has reset. */
    public static BaseInteractor.LimitedArrayList<ResultFile> CapturedImages;

    private CaptureSession() {
    }
}
