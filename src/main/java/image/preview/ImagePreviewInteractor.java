package image.preview;

import android.content.Context;

import java.io.File;

import camera.ResultFile;
import capture.CaptureSession;

/**
 * Deletes shots from the camera's session (the preview shows the session's images in its order);
 * the camera learns of it from the preview's result.
 */
public class ImagePreviewInteractor {

    public ImagePreviewInteractor(Context context) {
    }

    /** Removes the shot at the index from the session, and its files unless they are to be kept. */
    public void deleteImageAt(int index, boolean keepFiles) {
        ResultFile file = CaptureSession.CapturedImages.remove(index);
        if (keepFiles) return;
        new File(file.getImagePath().getPath()).delete();
        new File(file.getThumbnailPath().getPath()).delete();
    }
}
