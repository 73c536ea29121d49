package interactor;

/**
 * What the camera screen asks of the interactor of its current mode (CameraActivity builds one for
 * each mode tab it selects).
 */
public interface ModeInteractor {

    /** Runs before the screen's own back handling closes it. */
    void onBackPressed();

    boolean canCapture();

    /** A taken picture's JPEG and where it was taken (null when unknown); called off the UI thread. */
    void processImage(byte[] data, String longitude, String latitude);

    void onThumbnailClicked();
}
