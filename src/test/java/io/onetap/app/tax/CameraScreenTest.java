/*
 * Runs the camera library's screens inside the app on a device set up by the test: shadows make
 * Camera.takePicture answer with the current picture bytes and make a SurfaceView's surface appear
 * once attached, and a content provider serves four photos to the gallery. device() runs before
 * each test to register a back camera, storage figures and permissions and to set the default
 * picture. Tests open the camera from the main screen, from app links or from the builder, press
 * capture through shoot, and read what a finished screen returns through result, which expects
 * result code 2 and checks the source extra. Returned files are then handed to the opener with
 * receiveResult, as the system would.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.camera.imagepreview.ImagePreviewActivity;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.gallery.GalleryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.navigation2.IntentNavigator;
import camera.IdResources;
import camera.OneTapCamera;
import camera.ResultFile;
import capture.CaptureSession;
import image.preview.ImagePreviewFragment;
import image.preview.ImageViewHolder;
import io.onetap.app.tax.activity.EditActivity;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.OnboardingActivity;
import io.onetap.app.tax.activity.PrimeSubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/**
 * The camera library's screens: the camera in each mode the app opens, the gallery and the shot
 * preview. The device is the host's: its back camera and the picture in front of it, a surface for
 * the preview once attached, its storage and its MediaStore; the user has granted the permissions.
 */
@Config(shadows = {CameraScreenTest.DeviceCamera.class, CameraScreenTest.DeviceSurface.class})
public class CameraScreenTest extends ScreenTest {

    /** The device's camera: a picture taken is the one in front of it, as a JPEG on the main looper. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Static, so it is shared by every Camera and outlives a test; device() sets it again
         * before each test and tests may replace it, even with an empty array.
         */
        static byte[] picture;
        /**
         * The real Camera is handed back to the JPEG callback as its camera argument.
         */
        @RealObject Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            // Posted rather than called at once, so the JPEG arrives on a later turn of the main
            // looper; the shutter, raw and postview callbacks are never called.
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(picture, camera));
        }
    }

    /** The device's window: a surface view gets its surface once it is attached. */
    @Implements(SurfaceView.class)
    public static class DeviceSurface extends ShadowSurfaceView {
        @Implementation
        protected void onAttachedToWindow() {
            // Every registered callback gets surfaceCreated with the same holder; no other surface
            // callback is made.
            for (SurfaceHolder.Callback callback : getFakeSurfaceHolder().getCallbacks())
                callback.surfaceCreated(getFakeSurfaceHolder());
        }
    }

    /** The device's MediaStore: four photos, the newest first (or the one asked for by id), and their files. */
    public static class DeviceMediaStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection, so values for columns it did not ask for
            // are dropped by the row builder.
            MatrixCursor images = new MatrixCursor(projection);
            for (int id = 1; id <= 4; id++) {
                // With selection args, only the row whose id equals args[0] is kept: args {"3"}
                // gives one row, for id 3; without them all four are returned.
                if (args != null && !args[0].equals(String.valueOf(id))) continue;
                MatrixCursor.RowBuilder row = images.newRow();
                row.add(MediaStore.Images.Media._ID, id);
                // Dates 999 down to 996 make id 1 the newest and id 4 the oldest.
                row.add(MediaStore.Images.ImageColumns.DATE_TAKEN, 1000 - id);
                // photo(id) creates the file on first use, so the path always points at a real
                // JPEG.
                row.add(MediaStore.Images.Media.DATA, photo(id).getPath());
            }
            return images;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are not supported: insert gives no URI, delete and update change no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void device() {
        // One back camera, id 0, mounted at 90 degrees, so its landscape pictures come out upright
        // in portrait.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // Storage for "/" with 1,000,000 blocks, 500,000 of them free and available, well above
        // any low-storage limit.
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picture is set again each test, since a test may have left an empty or white one in
        // the static field.
        DeviceCamera.picture = jpeg(Color.rgb(200, 180, 120));
    }

    @Test
    public void theCameraFromMainTakesTwoShotsThatReachTheServerAsReceipts() throws Exception {
        MainActivity main = signUp("single@example.com");
        // The camera button on the main screen opens the camera on the income tab; the test
        // switches to expenses before shooting.
        main.findViewById(R.id.btn_camera).performClick();
        Intent cameraIntent = startedBy(main);
        CameraActivity camera = camera(cameraIntent);
        assertTrue("home's income page", camera.incomeTab.isActivated());
        camera.expenseTab.performClick();
        shoot(camera);
        shoot(camera);
        screenshot(camera, "CameraActivity");
        // Back ends the session and returns both shots as single-camera files.
        camera.backButton.performClick();
        assertEquals(2, result(camera, ResultFileSource.CAMERA_SINGLE).size());

        // Handing the result to the main screen is what uploads the two shots as receipts.
        shadowOf(main).receiveResult(cameraIntent, 2, shadowOf(camera).getResultIntent());
        waitFor("two receipts on the server", () -> receipts("single@example.com") == 2);
    }

    @Test
    public void eachModeReturnsItsFilesAsItsReturnPolicySays() throws Exception {
        MainActivity main = signUp("modes@example.com");
        CameraActivity multi = camera(startedBy(openLink("openCameraMulti")));
        shoot(multi);
        shoot(multi);
        shoot(multi);
        // Three shots then a delete leave two, shown as "2"; discard then ends the session with
        // those two files.
        multi.deleteButton.performClick();
        assertEquals("2", multi.shotCountText.getText().toString());
        multi.discardButton.performClick();
        assertEquals(2, result(multi, ResultFileSource.CAMERA_MULTI).size());

        // Both sides of a receipt, one image under ReturnPolicy.STITCHED: the second side ends it.
        CameraActivity twoSided = camera(startedBy(openLink("openCameraTwoSided")));
        shoot(twoSided);
        // The counter shows sides taken out of two.
        assertEquals("1/2", twoSided.shotCountText.getText().toString());
        shoot(twoSided);
        List<ResultFile> stitched = result(twoSided, ResultFileSource.CAMERA_2_SIDE);
        assertEquals(1, stitched.size());
        // Only the bounds are decoded, to read the stitched image's size.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(stitched.get(0).getImagePath().getPath(), size);
        // Each 640x480 picture is turned upright to 480x640, and the two sides stack to 480 wide
        // and 2 x 640 = 1280 tall.
        assertEquals("two upright 480x640 sides", 480 + "x" + 1280, size.outWidth + "x" + size.outHeight);

        // The combine mode, which the camera's own defaults open: pages go back as one document.
        new OneTapCamera.CameraBuilder(main).startCamera(6, new OneTapCamera.CameraParams().setCameraMode(CameraMode.COMBINE));
        CameraActivity combine = camera(startedBy(main));
        assertEquals(CameraMode.COMBINE, combine.currentMode);
        shoot(combine);
        shoot(combine);
        combine.discardButton.performClick();
        // The combined pages come back as a PDF.
        assertEquals("application/pdf", result(combine, ResultFileSource.CAMERA_COMBINE).get(0).getMimeType());
    }

    @Test
    public void theGalleryReturnsThePickedImages() throws Exception {
        MainActivity main = signUp("gallery@example.com");
        // The provider is registered under the MediaStore authority so the gallery's queries reach
        // it; thumbnails come from photo 1.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        ShadowMediaStore.setStubBitmapForThumbnails(BitmapFactory.decodeFile(photo(1).getPath()));

        // A new expense's image tab: "add image" opens the gallery for its one image.
        new IntentNavigator(main).openMainWithFlag(true);
        // The flag makes the main screen open an edit screen for a new expense, which the test
        // follows.
        EditActivity edit = follow(follow(main, MainActivity.class), EditActivity.class);
        edit.tabs.getTabAt(1).select();
        idle();
        edit.findViewById(R.id.add_image).performClick();
        // The gallery intent is peeked, not consumed, so follow can still start it and
        // receiveResult can match it.
        Intent editsGallery = shadowOf(edit).peekNextStartedActivity();
        GalleryActivity gallery = gallery(edit);
        // Two picks on a screen that takes one image leave only one selected.
        pick(gallery, 1);
        pick(gallery, 2);
        assertEquals("the edit screen takes one image", 1, gallery.getSelectedCount());
        screenshot(gallery, "GalleryActivity");
        List<ResultFile> picked = done(gallery);
        assertEquals(1, picked.size());
        assertEquals(photo(2).getPath(), picked.get(0).getImagePath().getPath());
        // Handing the gallery's result to the edit screen puts the image on its image tab.
        shadowOf(edit).receiveResult(editsGallery, 2, shadowOf(gallery).getResultIntent());
        ImageView image = edit.findViewById(R.id.image);
        waitFor("the picked image on the image tab", () -> image.isShown() && image.getDrawable() != null);

        // From the single-shot camera's thumbnail, two; the camera hands them on.
        CameraActivity camera = camera(startedBy(openLink("openCamera")));
        // The thumbnail of an empty single-shot session opens the gallery.
        camera.thumbnailView.performClick();
        Intent galleryIntent = shadowOf(camera).peekNextStartedActivity();
        GalleryActivity fromCamera = gallery(camera);
        pick(fromCamera, 0);
        pick(fromCamera, 3);
        // This gallery takes several images: both picks come back, and the camera returns them
        // with the gallery as their source.
        assertEquals(2, done(fromCamera).size());
        shadowOf(camera).receiveResult(galleryIntent, 2, shadowOf(fromCamera).getResultIntent());
        assertEquals(2, result(camera, ResultFileSource.GALLERY).size());
    }

    @Test
    public void theShotPreviewDeletesAShot() throws Exception {
        signUp("preview@example.com");
        CameraActivity camera = camera(startedBy(openLink("openCameraMulti")));
        shoot(camera);
        // The first shot's path is kept to check later that deleting it removes its file.
        String first = CaptureSession.CapturedImages.get(0).getImagePath().getPath();
        shoot(camera);
        screenshot(camera, "CameraActivity-multi-shot");
        camera.thumbnailView.performClick();
        Intent previewIntent = startedBy(camera);
        ImagePreviewActivity preview = start(ImagePreviewActivity.class, previewIntent);
        waitFor("the shots", () -> preview.recyclerView.findViewHolderForAdapterPosition(0) != null
                && ((ImageViewHolder) preview.recyclerView.findViewHolderForAdapterPosition(0)).imageView.getDrawable() != null);
        screenshot(preview, "ShotPreviewActivity");
        // The delete control on the first item marks that shot; the toolbar item then ends the
        // preview and removes the file.
        preview.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.previewDelete).performClick();
        Toolbar toolbar = preview.findViewById(IdResources.toolbar);
        preview.onOptionsItemSelected(toolbar.getMenu().findItem(287));
        assertTrue(preview.isFinishing());
        assertFalse(new File(first).exists());

        // The preview's result makes the camera drop the deleted shot, so the count falls to "1".
        shadowOf(camera).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        idle();
        assertEquals("1", camera.shotCountText.getText().toString());
        camera.discardButton.performClick();
        assertEquals(1, result(camera, ResultFileSource.CAMERA_MULTI).size());

        // A side of a receipt: the preview shows the sides apart and closes once none is left.
        CameraActivity twoSided = camera(startedBy(openLink("openCameraTwoSided")));
        shoot(twoSided);
        twoSided.thumbnailView.performClick();
        Intent sidesIntent = startedBy(twoSided);
        ImagePreviewActivity sides = start(ImagePreviewActivity.class, sidesIntent);
        // The sides are listed in the preview fragment's own RecyclerView.
        RecyclerView fragment = ((ImagePreviewFragment) sides.getSupportFragmentManager().getFragments().get(0)).sides;
        fragment.findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.previewDelete).performClick();
        // Deleting the only side finishes the preview by itself, and the camera shows "0/2" again.
        assertTrue(sides.isFinishing());
        shadowOf(twoSided).receiveResult(sidesIntent, shadowOf(sides).getResultCode(), shadowOf(sides).getResultIntent());
        idle();
        assertEquals("0/2", twoSided.shotCountText.getText().toString());
    }

    @Test
    public void theLastFreeScanStopsTheCameraAndItsOverlayLeadsToPrime() throws Exception {
        MainActivity main = signUp("limit@example.com");
        // As the entry pages open it: one scan left, the counter shown from five on.
        main.cameraPresenter.openStitchedCamera(1, CameraMode.SINGLE_SHOT, false, 5, true);
        Intent cameraIntent = startedBy(main);
        CameraActivity camera = camera(cameraIntent);
        // Count and hint are joined to read as one sentence.
        assertEquals("1 free scan left", camera.scanCountText.getText() + " " + camera.scanHintText.getText());
        shoot(camera);
        assertEquals("0 free scans left", camera.scanCountText.getText() + " " + camera.scanHintText.getText());
        screenshot(camera, "CameraActivity-last-scan");
        // Pressing capture again after the last free scan adds no shot.
        camera.captureButton.performClick();
        idle();
        assertEquals("no shot past the last scan", 1, CaptureSession.CapturedImages.size());

        // The overlay's action sets the unlimited extra, which makes the main screen open the
        // subscription screen.
        camera.scanActionButton.performClick();
        assertTrue(shadowOf(camera).getResultIntent().getBooleanExtra("onetap_camera_tapped_unlimited", false));
        shadowOf(main).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(PrimeSubscriptionActivity.class.getName(), startedBy(main).getComponent().getClassName());
    }

    @Test
    public void aShotWithNoPictureOrNoRoomLeftIsNotKept() throws Exception {
        signUp("refused@example.com");
        CameraActivity camera = camera(startedBy(openLink("openCameraMulti")));
        // An empty picture is refused with a message and nothing is kept.
        DeviceCamera.picture = new byte[0];
        shootRefused(camera, () -> "Line the receipt up inside the frame".equals(ShadowToast.getTextOfLatestToast()));

        DeviceCamera.picture = jpeg(Color.WHITE);
        // Only 100 of 1,000,000 blocks free makes the camera refuse the shot with a low-storage
        // dialog.
        ShadowStatFs.registerStats("/", 1_000_000, 100, 100);
        shootRefused(camera, () -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Your device is low on storage", message.getText().toString());
        assertTrue(CaptureSession.CapturedImages.isEmpty());
    }

    /** Opens one of the app's own links, as a signed-in user does; answers the main screen it opens. */
    private static MainActivity openLink(String action) {
        // The link goes to the onboarding screen, which starts the main screen for a signed-in
        // user.
        OnboardingActivity onboarding = start(OnboardingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("onetaptax://" + action)));
        return follow(onboarding, MainActivity.class);
    }

    /** Starts the camera the intent asks for and waits until its preview runs. */
    private static CameraActivity camera(Intent intent) {
        CameraActivity camera = start(CameraActivity.class, intent);
        // cameraReady is waited for because the surface and the camera open on later looper turns.
        waitFor("the camera", () -> camera.cameraReady);
        return camera;
    }

    /** Presses the capture button once it can be pressed, and waits until the shot is counted. */
    private static void shoot(CameraActivity camera) {
        waitFor("the capture button", camera.captureButton::isEnabled);
        // The count is read before the click, so the wait is for an increase and not for a fixed
        // value.
        int before = camera.capturedCount;
        camera.captureButton.performClick();
        waitFor("the shot", () -> camera.capturedCount > before);
    }

    /** Presses the capture button on a picture the camera does not keep: the user is told why and may capture again. */
    private static void shootRefused(CameraActivity camera, BooleanSupplier told) {
        waitFor("the capture button", camera.captureButton::isEnabled);
        camera.captureButton.performClick();
        waitFor("the reason", told);
        waitFor("capture again", camera.captureButton::isEnabled);
        // Assumes no shot was kept earlier in the session, as in its only use.
        assertEquals(0, camera.capturedCount);
    }

    /** Follows the activity to the gallery it opened and waits for the device's images. */
    private static GalleryActivity gallery(Activity from) {
        GalleryActivity gallery = follow(from, GalleryActivity.class);
        RecyclerView grid = gallery.findViewById(IdResources.recyclerView);
        // Waits until all four photos are in the grid and the fourth has its image, so picks hit
        // loaded items.
        waitFor("the device's images", () -> grid.getChildCount() == 4
                && ((ImageView) grid.getChildAt(3).findViewById(IdResources.galleryImage)).getDrawable() != null);
        return gallery;
    }

    // The position is a child index in the grid, not a MediaStore id.
    private static void pick(GalleryActivity gallery, int position) {
        ((RecyclerView) gallery.findViewById(IdResources.recyclerView)).getChildAt(position).performClick();
    }

    /** The gallery's done button. */
    private static List<ResultFile> done(GalleryActivity gallery) {
        Toolbar toolbar = gallery.findViewById(IdResources.toolbar);
        // The done item ends the gallery, and its result is read as gallery files.
        gallery.onOptionsItemSelected(toolbar.getMenu().findItem(286));
        return result(gallery, ResultFileSource.GALLERY);
    }

    private static int receipts(String email) {
        synchronized (server.state()) {
            // The user is looked up by email, then their receipts are counted, all under the lock.
            return server.state().receiptsOf(server.state().userByEmail(email).id).size();
        }
    }

    /** A photo in the device's storage. */
    private static File photo(int id) {
        // Written once per id into external storage and reused; the colour's red part is 60 x id,
        // from 60 for id 1 to 240 for id 4.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo" + id + ".jpg");
        try {
            if (!file.exists()) Files.write(file.toPath(), jpeg(Color.rgb(60 * id, 120, 200)));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static List<ResultFile> result(Activity screen, ResultFileSource source) {
        // Waits for the screen to finish, then expects result code 2 and the given source before
        // returning the selected files.
        waitFor("the result", screen::isFinishing);
        assertEquals(2, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        assertEquals(source, data.getSerializableExtra("onetap_camera_source"));
        return data.getParcelableArrayListExtra("onetap_camera_selected_files");
    }

    /** A receipt-coloured picture, as the device's camera writes it. */
    private static byte[] jpeg(int color) {
        // A landscape 640x480 bitmap filled with one colour, compressed to JPEG at quality 90.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
