package com.norderen.android.rbcamera.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.util2.ThreadPools;
import reporting.ErrorReporter;
import capture.FlashSettings;

import java.io.IOException;
import java.util.List;

/**
 * SurfaceView that opens an android.hardware.Camera when its surface is created and releases it
 * when the surface is destroyed or the view is paused. Opening, releasing and focusing run as
 * tasks on ThreadPools.singlePool.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    // true if the the surface of this cameraPreview has been created
    public volatile boolean surfaceReady;

    // flash settings
    public FlashSettings settings;

    // id of the camera to open
    public int cameraId = 0;

    // jpeg quality specifies compression ratio
    public int jpegQuality;

    // flag that indicates whether a macro focus request is in progress
    // used to not produce too many focusing requests
    public boolean focusing;

    // flag that indicates whether camera has been paused, true means it has been paused
    public volatile boolean paused;

    // Currently active camera
    public volatile android.hardware.Camera camera;

    // Aspect ratio of the current preview size
    public double aspectRatio;

    // Camera lifecycle listener
    public CameraStateListener stateListener;

    // List of sizes available according to camera possibilities
    public List<Camera.Size> pictureSizes = null;

    // Current index of size or -1 if not set
    public int pictureSizeIndex;

    // Preview surface
    public SurfaceHolder holder;

    // context to impact the UI
    public Context context;

    // maximum picture area, used to prevent using too big pictures in memory
    public int maxPictureArea;

    // true while the preview is running
    public volatile boolean previewing;

    // true if the device supports macro focus
    public boolean macroSupported;

    // cached flash mode support, null until checked
    public static Boolean flashOnSupported;
    /**
     * Both caches are static, so they outlive any single preview.
     */
    public static Boolean flashOffSupported;

    /**
     * onCameraOpenFailed is delivered on the UI thread; the other callbacks come from whichever
     * thread starts the preview or changes the flash.
     */
    public interface CameraStateListener {
        void onCameraReady(Camera camera, CameraPreview cameraPreview);
        void onCameraOpenFailed(CameraPreview cameraPreview);
        void onMacroFocusChanged(boolean uiMacroTipEnabled);
        void onFlashChanged(boolean on);
    }

    public CameraPreview(Context context, int maxPictureArea, FlashSettings flashMode, int jpegQuality) {
        super(context);

        this.context = context;
        this.maxPictureArea = maxPictureArea;
        this.settings = flashMode;
        holder = getHolder();
        // Registering here makes surfaceCreated open the camera for cameraId, which defaults to 0.
        holder.addCallback(this);
        this.jpegQuality = jpegQuality;
    }

    private void setAspectRatio(double aspectRatio) {
        // Ratios come from width over height, so zero or negative means an invalid size.
        if (aspectRatio <= 0) {
            throw new IllegalArgumentException();
        }

        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            // Posted because this is called from pool threads, and layout must be requested on the
            // UI thread. Nothing is posted when the ratio is unchanged.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    public void configureParameters() {
        Camera.Parameters parameters = camera.getParameters();

        // pick the first supported of edof, continuous picture or auto focus
        String focusMode = findSupportedMode(parameters.getSupportedFocusModes(), new String[]{
                Camera.Parameters.FOCUS_MODE_EDOF, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, Camera.Parameters.FOCUS_MODE_AUTO});

        PackageManager pm = context.getPackageManager();

        // The chosen mode is applied only when continuous picture is supported. It is then EDOF if
        // that is also supported, otherwise continuous picture.
        if (focusMode != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            if (camera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(focusMode);
            }
        }

        macroSupported = hasMacroFocus();

        parameters.setJpegQuality(jpegQuality);

        // pick the largest picture size below the maximum area
        pictureSizes = parameters.getSupportedPictureSizes();
        pictureSizeIndex = -1;
        Camera.Size size = null;
        for (int i = 0; i < pictureSizes.size(); i++) {
            Camera.Size s = pictureSizes.get(i);

            int area = s.height * s.width;
            if (area < maxPictureArea) {
                // Keeps the largest area strictly below maxPictureArea, and the first one on ties.
                // With a maximum of 8,000,000 and sizes 4000x3000 (12,000,000), 3264x2448
                // (7,990,272) and 2592x1944 (5,038,848), it picks 3264x2448. If no size qualifies,
                // the index stays -1 and the camera's default picture size is kept. The size null
                // check is never reached while the index is -1.
                if (pictureSizeIndex == -1 || ((size.height * size.width) < area)) {
                    pictureSizeIndex = i;
                    size = s;
                }
            }
        }


        // Commit now because applyPreviewSize re-reads the parameters from the camera, so focus
        // and jpeg settings not yet set would be lost.
        camera.setParameters(parameters);

        // Must run before startPreview, since applyPreviewSize returns early once previewing is
        // true.
        applyPreviewSize();

        startPreview();

        setUseFlash(settings.isFlashEnabled());
    }

    public void startPreview() {
        if (camera != null) {
            // The listener is notified only when the preview actually starts, not on repeated
            // calls.
            if (!previewing) {
                camera.startPreview();
                previewing = true;
                if (stateListener != null) {
                    notifyCameraReady(stateListener, camera);
                    if (macroSupported) {
                        stateListener.onMacroFocusChanged(true);
                    }
                }
            }
        }
    }

    public void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawCallback,
                            Camera.PictureCallback jpegCallback, Camera.PictureCallback postViewCallback) {

        try {
            // prevent from touching now
            previewing = false;
            camera.takePicture(shutterCallback, rawCallback, jpegCallback, postViewCallback);
        } catch (Exception e) {
            ErrorReporter.report(e);
            // Failures are reported and then rethrown without the original cause.
            throw new RuntimeException("Failed to take picture");
        }
    }


    public final boolean hasMacroFocus() {
        if (camera != null && camera.getParameters() != null)
            return containsAnyMode(camera.getParameters().getSupportedFocusModes(), new String[]{
                    Camera.Parameters.FOCUS_MODE_MACRO});
        else
            return false;
    }


    public final void fixNexus5XRotation() {
        if (Build.MODEL.contentEquals("Nexus 5X")) {
            Camera.Parameters parms = camera.getParameters();
            parms.setRotation(180);
            camera.setParameters(parms);
        }
    }

    /**
     * Triggers a macro focus event
     */
    public void triggerMacroFocus() {
        if (!previewing)
            return;
        ThreadPools.singlePool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // focusing is set here and cleared in every exit path, so later touches are
                    // dropped until this request finishes.
                    if (camera != null && !focusing) {
                        focusing = true;
                        camera.cancelAutoFocus();
                        Camera.Parameters parameters = camera.getParameters();
                        // The current mode is saved so the callback can restore it after the macro
                        // focus.
                        final String focusMode = parameters.getFocusMode();
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                        camera.setParameters(parameters);
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {

                                try {
                                    // reset the mode after macro is done
                                    if (focusMode != null && CameraPreview.this.camera != null) {
                                        parameters.setFocusMode(focusMode);
                                        // Uses the camera passed to the callback, which shadows
                                        // the field.
                                        camera.setParameters(parameters);
                                    }
                                } catch (Exception e) {
                                    ErrorReporter.report(e);
                                }
                                // Cleared even if restoring the mode failed, so focusing can be
                                // triggered again.
                                focusing = false;
                            }
                        });
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    focusing = false;
                }
            }
        });
    }

    /**
     * Finds the size whose aspect ratio is closest to the given one
     *
     * @param sizes       list of sizes to consider
     * @param aspectRatio desired aspect ratio
     * @return the size matching aspect ratio best
     */
    public Camera.Size chooseSizeByAspect(List<Camera.Size> sizes, double aspectRatio) {
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Ties keep the first size. An empty list returns null.
            double ratio = (double) size.width / size.height;
            double diff = ratio - aspectRatio;
            if (Math.abs(diff) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(diff);
            }
        }

        return optimalSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed; only ACTION_DOWN acts. stateListener must already be set when
        // macro is unsupported.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (macroSupported) {
                triggerMacroFocus();
            } else {
                stateListener.onMacroFocusChanged(false);
            }
            return true;
        }
        return true;
    }

    /**
     * Tries to choose a preview size with the screen's aspect ratio whose height is close to the smaller screen dimension
     *
     * @param sizes available sizes of the preview
     * @return preview size that is most suitable
     */
    public Camera.Size chooseOptimalPreviewSize(List<Camera.Size> sizes) {

        if (sizes == null)
            return null;

        Camera.Size optimalSize = null;
        double minHeightDiff = Double.MAX_VALUE;
        Point screenSize = new Point();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getSize(screenSize);
        int targetHeight = screenSize.y;
        int targetWidth = screenSize.x;
        // Screen height over width is compared below with camera width over height, so a portrait
        // screen matches landscape-ordered sizes. A 1080x1920 screen gives 1.778, which 1920x1080
        // and 1280x720 both match within 0.05. Of those, 1920x1080 wins because its height is 0
        // away from 1080.
        double targetRatio = (double) targetHeight / targetWidth;

        int targetMinimalDimension = Math.min(targetWidth, targetHeight);
        if (targetMinimalDimension <= 0)
            targetMinimalDimension = screenSize.x;

        // first look for optimal size
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > 0.05)
                continue;

            if (Math.abs(size.height - targetMinimalDimension) < minHeightDiff) {
                optimalSize = size;
                minHeightDiff = Math.abs(size.height - targetMinimalDimension);
            }
        }

        // When no size is within the tolerance, fall back to the closest ratio regardless of
        // height.
        if (optimalSize == null) {
            optimalSize = chooseSizeByAspect(sizes, targetRatio);
        }

        return optimalSize;
    }

    /**
     * Finds one of the modes given that is supported
     *
     * @param modes     a list of modes supported
     * @param findModes modes to search for
     * @return supported mode or null if none is supported
     */
    public String findSupportedMode(List<String> modes, String[] findModes) {
        if (modes == null)
            return null;

        for (String s : findModes) {
            if (modes.contains(s))
                return s;
        }
        return null;
    }

    /**
     * @param modes     list of modes
     * @param findModes list of mode names
     * @return true if modes contains any of findModes
     */
    public boolean containsAnyMode(List<String> modes, String[] findModes) {
        if (modes == null)
            return false;
        for (String s : findModes) {
            if (modes.contains(s))
                return true;
        }
        return false;
    }

    public void setCameraDisplayOrientation(Activity activity) {

        if (camera == null)
            return;

        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int result;
        // Standard display rotation. For a back camera at 90 degrees, display rotation 0 gives 90
        // and rotation 90 gives 0. A front camera at 270 with rotation 0 gives 270, which is
        // mirrored to 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }

        Camera.Parameters parameters = camera.getParameters();
        parameters.set("orientation", "portrait");
        // The JPEG rotation is fixed at 90 whatever the display rotation.
        parameters.setRotation(90);
        camera.setParameters(parameters);
        // Must follow setRotation(90), since it overrides it with 180 on an exact model match.
        fixNexus5XRotation();
        camera.setDisplayOrientation(result);
    }

    public void setUseFlash(boolean usePicturesFlash) {


        boolean isG920 = Build.MODEL.contains("SM-G920");

        try {
            String flashModeOn = Camera.Parameters.FLASH_MODE_ON;
            // On SM-G920 models the flash is driven in torch mode instead of on.
            if (isG920)
                flashModeOn = Camera.Parameters.FLASH_MODE_TORCH;

            // skip if the camera has already been released
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (usePicturesFlash) {
                    // saves support according to modes
                    if (flashOnSupported == null)
                    {
                        flashOnSupported = containsAnyMode(parameters.getSupportedFlashModes(), new String[]{flashModeOn});
                        // first time we need a check
                        if (flashOnSupported)
                        {
                            parameters.setFlashMode(flashModeOn);
                            camera.setParameters(parameters);
                        }
                    }
                    else if (flashOnSupported == true)
                    {
                        parameters.setFlashMode(flashModeOn);
                        camera.setParameters(parameters);
                    }
                    // The listener receives whether the mode is supported, not the requested
                    // on/off state.
                    notifyFlashState(flashOnSupported);
                } else {
                    if (flashOffSupported == null)
                    {
                        flashOffSupported = containsAnyMode(parameters.getSupportedFlashModes(), new String[]{Camera.Parameters.FLASH_MODE_OFF});
                        if (flashOffSupported)
                        {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters);
                        }
                    }
                    else if (flashOffSupported == true)
                    {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    }
                    notifyFlashState(flashOffSupported);
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before openCamera so the queued task passes its readiness check.
        surfaceReady = true;
        openCamera();
        setWillNotDraw(false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // in case camera is running on another thread
        releaseCamera();
    }

    /**
     * Marks the preview as paused and releases the camera
     */
    public void pause() {
        // Set before releasing, so a queued open task sees it and returns.
        paused = true;
        releaseCamera();
    }

    /**
     * Clears the paused state and reopens the camera unless the preview is running
     */
    public void resume() {
        paused = false;
        // A running preview means the camera is still open.
        if (previewing)
            return;
        openCamera();
    }

    public final void applyPreviewSize() {
        if (camera == null)
            return;

        if (previewing)
            return;

        Camera.Parameters parameters = camera.getParameters();

        // first set the selected picture size
        if (pictureSizeIndex != -1) {
            Camera.Size size = pictureSizes.get(pictureSizeIndex);
            parameters.setPictureSize(size.width, size.height);
        }

        camera.setParameters(parameters);

        // now set the preview size
        parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // chooseOptimalPreviewSize returns null only for an empty list, which this check excludes.
        if (sizes.size() > 0) {
            Camera.Size size = chooseOptimalPreviewSize(sizes);
            parameters.setPreviewSize(size.width, size.height);

            // The ratio is taken from the size read back from the parameters.
            Camera.Size ps = parameters.getPreviewSize();

            double ar = (double) ps.width / ps.height;

            setAspectRatio(ar);

            camera.setParameters(parameters);
        }
    }

    public final void releaseCamera() {
        ThreadPools.singlePool.submit(new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    camera.stopPreview();
                    previewing = false;
                    camera.release(); // release the camera for other applications
                    camera = null;
                }
            }
        });

    }

    public final void notifyFlashState(boolean on) {
        // No null check, so a listener must be set before flash changes or camera setup.
        stateListener.onFlashChanged(on);
    }

    public void setCameraStateListener(CameraStateListener listener) {
        this.stateListener = listener;
    }

    public void openCamera() {
        ThreadPools.singlePool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked when the task runs rather than when it is queued, because the
                    // surface may have gone or the view paused in between.
                    if (!surfaceReady)
                        // not yet ready
                        return;
                    if (paused)
                        // we have Paused by the time we got here
                        return;
                    if (camera != null)
                        // already opened by an earlier task
                        return;
                    try {
                        camera = android.hardware.Camera.open(cameraId);
                    } catch (RuntimeException e) {
                        // failed to open camera
                        e.printStackTrace();
                        camera = null;
                        // The camera stays null, so the setup below is skipped. Only this failure
                        // reaches the listener, on the UI thread.
                        notifyStateOnUiThread(stateListener);
                    }

                    if (camera != null) {
                        setCameraDisplayOrientation((Activity) getContext());

                        try {
                            camera.setPreviewDisplay(holder);
                        } catch (IOException e) {
                            // A failed preview display is only printed; configuration still
                            // proceeds.
                            e.printStackTrace();
                        }

                        // Runs on the pool thread, so onCameraReady and onMacroFocusChanged are
                        // called off the UI thread.
                        configureParameters();
                    }

                } catch (Exception e) {
                ErrorReporter.report(e);
                }
            }
        });
    }

    public void notifyCameraReady(CameraStateListener listener, Camera camera) {
        listener.onCameraReady(camera, this);
    }

    public void notifyStateOnUiThread(final CameraStateListener listener) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onCameraOpenFailed(CameraPreview.this);
            }
        });
    }

    public void stopPreview2() {

        ThreadPools.singlePool.submit(new Runnable() {
            @Override
            public void run() {
                CameraPreview.this.camera.stopPreview();
                CameraPreview.this.previewing = false;
            }
        });
    }
}
