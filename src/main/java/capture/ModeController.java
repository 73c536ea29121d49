package capture;

/**
 * A capture mode's own steps, by the names the combine mode (app.tornevia) gives them;
 * BaseInteractor answers the screen's calls with them.
 */
public interface ModeController {

    /** Shows the images kept so far (the screen's thumbnail was tapped). */
    void onViewReady();

    void onDone();

    void onImageCaptured(byte[] data, String longitude, String latitude);

    void onDeleteLast();

    /** Shows the kept images' count and last thumbnail again, after some were deleted. */
    void updatePreview();

    boolean hasCapacity();
}
