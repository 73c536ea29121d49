package camera;

/**
 * View IDs for the camera and gallery buttons, from the generated R class.
 */
public final class ButtonIds {

    public static final int cameraButtonId = R.id.cameraBtn;
    public static final int galleryButtonId = R.id.galleryBtn;

}
