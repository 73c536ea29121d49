/*
 * Runs a full-screen camera screen that reads its settings from the launching intent, shows a row
 * of swipeable mode tabs and an optional count-down overlay, and hands each captured JPEG to one
 * ModeInteractor picked from currentMode. The interactors call back through the CaptureView and
 * per-mode callback interfaces to update buttons, counters and thumbnails, often from worker
 * threads, so most callbacks hop to the UI thread. The activity's methods share capturedCount,
 * modeSwitchEnabled, cameraReady and scanState. onCreate must read the intent before building the
 * view, the camera opens in onResume and is released in onStop, and the activity hands back files
 * with result code 2 and failures with result code 3.
 */
package com.norderen.android.rbcamera.camera;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.imagepreview.ImagePreviewActivity;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanAnimationState;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;
import com.squareup.picasso.Picasso;

import camera.ButtonIds;
import camera.CameraResourceIds;
import camera.DrawableResources;
import camera.IdResources;
import camera.LayoutIds;
import camera.LowStorageTracker;
import camera.OneTapCamera;
import camera.PluralStrings;
import camera.ResultFile;
import camera.StringResources;
import capture.CaptureSession;
import capture.FlashSettings;
import app.tornevia.CaptureView;
import app.tornevia.TorneViaInteractor;
import imaging.PicassoHelper;
import interactor.ModeController;
import interactor.ModeInteractor;
import multishot.MultipleShotCallbacks;
import multishot.MultipleShotInteractor;
import overlay.ScanOverlayConfig;
import app.permission.ConfirmCallback;
import app.permission.ConfirmDialogFragment;
import app.permission.PermissionActivity;
import singleshot.SingleShotCallbacks;
import singleshot.SingleShotInteractor;
import thumbnail.ThumbnailDrawable;
import twoside.TwoSideCallbacks;
import twoside.TwoSideInteractor;
import app.util2.CameraConfig;
import app.util2.DensityUtils;
import app.util2.MessageDialogFragment;
import app.util2.OnConfirmListener;
import app.util2.ThreadPools;
import app.util2.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

/**
 * Implements the preview, per-mode, dialog and confirm callbacks so that all events reach one
 * object. modeInteractor is replaced whenever the selected mode changes, so callbacks from an
 * older interactor can still arrive after a switch.
 */
public class CameraActivity extends PermissionActivity implements
		CameraPreview.CameraStateListener, SingleShotCallbacks, TwoSideCallbacks, MultipleShotCallbacks, CaptureView, ConfirmCallback, OnConfirmListener {

	/**
	 * Request codes that onActivityResult uses to tell the preview screen's result from the
	 * gallery's.
	 */
	private static final int PREVIEW_ACTIVITY_REQUEST = 505;
	private static final int GALLERY_ACTIVITY_REQUEST = 506;

	// View Containers
	public ConstraintLayout rootLayout;
	public FrameLayout previewContainer;
	public HorizontalScrollView modeScroller;

	// Buttons
	public ImageButton captureButton;
	public ImageButton modeListButton;
	public ImageButton deleteButton;
	public ImageView flashToggle;
	public ImageView backButton;
	public ImageView discardButton;
	public ImageView thumbnailView;
	public TextView shotCountText;
	public Button scanActionButton;
	/**
	 * Fed by the preview's touch listener and sends flings to ModeGestureListener, which steps the
	 * mode tabs.
	 */
	public androidx.core.view.GestureDetectorCompat gestureHelper;

	// Image Type Tabs
	public ViewGroup imageTypeContainer;
	public TextView incomeTab;
	public TextView expenseTab;

	public TextView selectedModeView;
	/**
	 * Shared by the tab touch tracker, the scroller listener and the preview listener. The tab
	 * tracker stores raw screen X while the other two store view-relative X, so the value is
	 * whatever the last listener wrote.
	 */
	public float touchDownX, touchUpX;
	/**
	 * Index into modeTabs, where index 0 is the leading empty spacer, so the first real mode tab
	 * sits at index 1.
	 */
	public int selectedModeIndex;
	public int imageLimit;
	public int multiShotLimit;
	public int twoSideLimit;
	public int combineLimit;
	public int imageResolution;
	public float previewZoom;
	public float imageQuality;
	public ReturnPolicy returnPolicy;

	public ProgressDialog progressDialog;

	public FusedLocationProviderClient locationClient;
	public Location lastLocation;
	/**
	 * Asks for updates every 10 s and accepts them as often as every 3 s. The callback keeps only
	 * the first location of each batch, and an empty batch leaves lastLocation unchanged;
	 * processPhoto reads it.
	 */
	public LocationRequest locationRequest = LocationRequest.create().setPriority(100).setInterval(10000L).setFastestInterval(3000L);
	public LocationCallback locationCallback = new LocationCallback()
	{
		@Override
		public void onLocationResult(LocationResult result)
		{
			if (result.getLocations().size() > 0)
				lastLocation = result.getLocations().get(0);
		}
	};

	// Dialog message texts
	public String autofocusWarningText;
	public String tapToFocusText;
	public String dialogMessage;
	public String dialogTitle;
	public String dialogAction;
	public String errorText;
	public String progressTitle;
	public String cameraWarningText;
	public String cameraInfoText;

	// Parameters
	public boolean explanationsEnabled;
	public boolean hintsEnabled;
	public boolean flashAvailable;
	public boolean locationEnabled = false;
	public boolean focusAidsEnabled;
	public boolean imageTypeSwitchEnabled = false;
	public boolean showGuides;
	/**
	 * Set in onPause and cleared at the end of onResume; onMacroFocusChanged drops focus events
	 * while it is true.
	 */
	public boolean paused;
	/**
	 * These two flags are set when the scan action is tapped, copied into the next result intent,
	 * and then reset, so each result reports only its own taps.
	 */
	public boolean actionOverDisabledModes = false;
	public boolean unlimitedTapped = false;
	/**
	 * Becomes true only when onCameraReady finds a live preview. takePicture does nothing while it
	 * is false, and showPreviewOverlay uses it to choose between the full control set and the top
	 * buttons alone.
	 */
	public boolean cameraReady;
	/**
	 * Set by onFlashChanged to whether the flash toggle should show. After it has been set true
	 * once, later onFlashChanged calls return early, so it never goes back to false.
	 */
	public boolean overlayShowing = false;
	/**
	 * Last count reported through showCount or showCountFraction. canCapture and updateModeHint
	 * read it.
	 */
	public int capturedCount;
	public CameraMode currentMode;
	public CameraMode defaultMode;
	public ModeInteractor modeInteractor;

	public LowStorageTracker fileStore;

	public ImageType imageType;
	public CameraConfig incomeConfig;
	public CameraConfig expenseConfig;

	/**
	 * Starting value of the scan overlay's count-down; the number shown is totalRequired minus
	 * capturedCount.
	 */
	public int totalRequired;
	public int accentColor;
	public int modeTextSize;
	public int defaultButtonColor;

	/**
	 * Capture-button background for the multi-shot empty state; when useCurrentColor is set,
	 * applyColorScheme makes it equal to defaultButtonColor.
	 */
	public int alternateButtonColor;
	public boolean useCurrentColor;

	/**
	 * A transparent rectangle with a 5 px white outline, set as the preview container's foreground
	 * while a shot is in flight and cleared in the JPEG callback.
	 */
	public GradientDrawable overlayDrawable;

	public FlashSettings flashSettings;
	public CameraPreview cameraPreview;

	public int animationDuration;
	/**
	 * False from the moment of a shot until resetCaptureState runs. While it is false, tab clicks,
	 * scroller drags, flings and the image type tabs are all ignored.
	 */
	public boolean modeSwitchEnabled = true;

	// Mode tabs config
	public int modeTabWidth;
	public List<TextView> modeTabs = new ArrayList<TextView>();

	// Scan overlay
	public View scanOverlayView;
	public TextView scanCountText;
	public TextView scanHintText;

	public ScanOverlayConfig scanOverlayConfig;
	/**
	 * Follows the cycle HIDDEN, SLIDING_IN, VISIBLE, SLIDING_OUT and back to HIDDEN.
	 * animateScanOverlay starts a transition only from a matching state, so repeated calls do not
	 * restart an animation that is already running.
	 */
	public ScanAnimationState scanState = ScanAnimationState.VISIBLE;

	/**
	 * True while updateModeHint holds the overlay open with its disabled-mode text, so
	 * updateRemaining does not slide it away.
	 */
	public boolean scanSuppressed = false;

	/*------------------------------------------Static fields----------------------------------------*/

	public static boolean messageShown;
	public static ColorMatrix fullColorMatrix;
	public static ColorMatrix grayscaleMatrix;
	/**
	 * Both matrices are built once per class load and shared by every applyColorFilter call.
	 */
	static
	{
		fullColorMatrix = createFullColorMatrix();
		grayscaleMatrix = createGrayscaleMatrix();
	}


	/*------------------------------------------Lifecycle methods----------------------------------------*/

	private void initStrings() {

		// Strings are resolved once here so that later UI-thread runnables and dialogs use the
		// cached values.
		autofocusWarningText = getString(StringResources.autofocusWarning);
		tapToFocusText = getString(StringResources.tapToFocus);
		dialogMessage = getString(StringResources.permissionMessage);
		dialogTitle = getString(StringResources.permissionTitle);
		dialogAction = getString(StringResources.permissionAction);
		errorText = getString(StringResources.cameraFailure);
		progressTitle = getString(StringResources.progressTitle);
		cameraWarningText = getString(StringResources.lowStorageWarning);
		cameraInfoText = getString(StringResources.cameraInfo);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The permission request starts before any setup. Its answer arrives later in
		// onRequestPermissionsResult, and until then requestingPermission keeps onResume from
		// opening the camera.
		requestCameraPermissions();

		initStrings();
		loadAnimationDurations();
		// Must run before chooseDefaultMode and setupView, because getAllowedModes,
		// currentColorScheme and setupScanOverlay all read the configs, imageType and overlay
		// settings it fills in.
		readIntentParams();
		chooseDefaultMode();

		// Must exist before setupView, which reads it to set the initial flash icon.
		flashSettings = new FlashSettings(this);

		setupView();
		// The interactor is built only after the view exists, for the mode chosen by
		// chooseDefaultMode.
		modeInteractor = createInteractor(currentMode);

		gestureHelper = new androidx.core.view.GestureDetectorCompat(this, new
				ModeGestureListener());

		overlayDrawable = new GradientDrawable();
		overlayDrawable.setShape(GradientDrawable.RECTANGLE);
		overlayDrawable.setColor(Color.TRANSPARENT);
		overlayDrawable.setStroke(5, Color.WHITE);

		// Waits for the first layout so that the mode tabs have real positions before
		// advanceForMode clicks through them. The listener removes itself, so it runs once. It
		// uses defaultMode from the intent, not currentMode.
		previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener()
				{

					@Override
					public void onGlobalLayout()
					{

						previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						advanceForMode(defaultMode);
					}
				});

		fileStore = new LowStorageTracker(getApplicationContext());
	}

	public final void setFullscreenFlags() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void onStart() {
		super.onStart();

		// On platforms with runtime permissions, location starts here only if fine location is
		// already granted; otherwise handlePermissionResult starts it after the grant.
		if (needsRuntimePermissions())
			if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				return;

		// The null check stops a second registration. onStop clears the client, so every restart
		// registers again.
		if (locationEnabled && locationClient == null)
			startLocation();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The camera is not opened while a permission request is in flight; handlePermissionResult
		// clears the flag so that the next resume opens it.
		if (!requestingPermission)
			startCamera();

		// Only the single-shot interactor is told about the resume.
		if (modeInteractor instanceof SingleShotInteractor)
			((SingleShotInteractor) modeInteractor).resume();

		paused = false;
	}

	@Override
	public void onPause() {

		super.onPause();
		paused = true;
	}

	@Override
	public void onStop() {

		// Stops location updates and drops the client so that onStart registers afresh.
		if (locationClient != null)
		{
			locationClient.removeLocationUpdates(locationCallback);
			locationClient.flushLocations();
			locationClient = null;
		}

		super.onStop();
		// Pauses the preview, removes it and clears the reference, so the next onResume builds a
		// new CameraPreview rather than resuming the old one.
		releaseCamera();
	}

	@Override
	public void onDestroy() {
		// The dialog is dismissed before the window goes away, since it may still be open if the
		// activity finishes mid-processing.
		dismissProgress(progressDialog);
		super.onDestroy();

		PicassoHelper.release(Picasso.get());
	}

	@Override
	public void onBackPressed() {

		// The interactor reacts first, then the default back handling finishes the activity.
		modeInteractor.onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Re-enables the delete button and thumbnail after any returning activity, whatever its
		// result.
		enableSecondaryButtons();

		if (requestCode == PREVIEW_ACTIVITY_REQUEST && resultCode == RESULT_OK)
		{
			// A RESULT_OK from the preview screen is expected to carry data; the interactor is
			// told only when the screen reports deletions.
			if (data.getBooleanExtra("someImagesHaveBeenDeleted", false))
				onImagesDeleted();
		}
		else if (requestCode == GALLERY_ACTIVITY_REQUEST)
		{
			// A gallery result of 2 is passed on unchanged as this activity's own result and the
			// activity finishes. A result of 3 goes through onError, which also finishes with a
			// failure result. Any other code, such as a cancel, leaves the camera open.
			if (resultCode != 2)
			{
				if (resultCode == 3)
					onError(new Exception("Selecting gallery files failed"));
			}
			else
			{
				setResult(2, data);
				finishActivity();
			}
		}
	}

	@Override
	public boolean hasStoragePermission() {
		return super.hasStoragePermission();
	}

	@Override
	public void requestStoragePermission() {
		throw null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Empty arrays, which the platform delivers when a request is interrupted, are ignored.
		if (permissions.length == 0 || grantResults.length == 0) return;

		// Only request code 153 is handled here; the base class handles every other code.
		if (requestCode != 153)
		{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			return;
		}

		handlePermissionResult(permissions, grantResults);
	}

	@SuppressLint("InlinedApi")
	public final void handlePermissionResult(String[] permissions, int[] grantResults) {
		// Cleared before the loop so that the next onResume is free to open the camera.
		requestingPermission = false;
		for (int i = 0; i < permissions.length; i++)
		{
			String permission = permissions[i];
			int result = grantResults[i];
			switch (permission)
			{

				case Manifest.permission.CAMERA:
					// A refused camera permission leads straight back into
					// requestCameraPermission, which shows the rationale dialog or asks again.
					if (result != PackageManager.PERMISSION_GRANTED) onCameraPermissionMissing();
					break;

				case Manifest.permission.ACCESS_FINE_LOCATION:
					// A location grant starts updates only when the intent enabled location.
					if (locationEnabled && result == PackageManager.PERMISSION_GRANTED)
						startLocation();
					break;
			}
		}
	}


	/*------------------------------------------Parameters----------------------------------------*/

	public final void readIntentParams() {

		// The extra must be present: getParcelableExtra returns null when it is missing, and the
		// first field read would then throw. Each value is copied across with no conversion or
		// range check.
		OneTapCamera.CameraParams params = (OneTapCamera.CameraParams) getIntent().getParcelableExtra("onetap_camera_params");

		// CameraParams holds them under the names the gallery reads (GalleryActivity): jpegQuality is
		// the scans left, previewWidth the most images, scanSensitivity the largest picture in
		// megapixels, scanDistance the storage in MB a shot needs, maxImageWidth the thumbnail in dp.
		scanOverlayConfig = params.cropSettings;
		multiShotLimit = params.previewWidth;
		totalRequired = params.jpegQuality;
		twoSideLimit = params.pageCount;
		combineLimit = params.previewHeight;
		showGuides = params.showGuide;
		explanationsEnabled = params.showOverlay;
		flashAvailable = params.allowFlash;
		useCurrentColor = params.enableTorch;
		hintsEnabled = params.playSound;
		accentColor = params.accentColor;
		imageResolution = params.maxImageWidth;
		returnPolicy = params.returnPolicy;
		previewZoom = params.scanSensitivity;
		imageLimit = params.overlayOpacity;
		imageQuality = params.scanDistance;
		focusAidsEnabled = params.enableFocus;
		defaultMode = params.cameraMode;
		// The image type switch comes from keepScreenOn, and the two CameraConfig objects come
		// from headerText and footerText; getAllowedModes, getDisabledModes and currentColorScheme
		// read them.
		imageTypeSwitchEnabled = params.keepScreenOn;
		imageType = params.imageType;
		incomeConfig = params.headerText;
		expenseConfig = params.footerText;
		locationEnabled = params.enableGps;
	}

	public final void chooseDefaultMode() {

		// Picks the first CameraMode, in declaration order, that is not in the getAllowedModes
		// set. If the set is empty, the mode is SINGLE_SHOT. If every value is in the set,
		// currentMode is left as it was.
		EnumSet<CameraMode> alternateModes = getAllowedModes();

		if (alternateModes.size() == 0)
		{
			currentMode = CameraMode.SINGLE_SHOT;
			return;
		}

		for (CameraMode mode : CameraMode.values())
		{

			if (alternateModes.contains(mode)) continue;

			currentMode = mode;
			break;
		}
	}

	/*------------------------------------------Camera view----------------------------------------*/

	@Override
	public Context getContext() {
		// Returns the activity itself for the interfaces that ask for a Context.
		return this;
	}

	public final void setupView() {

		// The fullscreen flag is set before setContentView so that the first layout already fills
		// the screen.
		setFullscreenFlags();

		// Setup layout
		setContentView(LayoutIds.cameraActivity);

		bindViews();

		updateFlashIcon(flashSettings.isEnabled());

		refreshUi();
	}

	public final void bindViews() {

		previewContainer = findViewById(IdResources.previewContainer);
		flashToggle = findViewById(IdResources.flashToggle);
		captureButton = findViewById(IdResources.captureButton);
		shotCountText = findViewById(IdResources.shotCount);
		thumbnailView = findViewById(IdResources.thumbnail);
		backButton = findViewById(IdResources.backButton);
		discardButton = findViewById(IdResources.discardButton);
		modeListButton = findViewById(IdResources.modeListButton);
		deleteButton = findViewById(IdResources.deleteButton);
		rootLayout = findViewById(IdResources.rootLayout);
		imageTypeContainer = findViewById(IdResources.imageTypeContainer);
		incomeTab = findViewById(IdResources.incomeTab);
		expenseTab = findViewById(IdResources.expenseTab);

		// After the first layout, the mode scroller is shifted so that its bottom meets the top of
		// the capture button. For example, a button top of 1600 px and a scroller height of 120 px
		// give a translation of 1480 px. modeScroller is assigned later, in refreshUi, but the
		// listener fires only after layout, by which point it is set.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						int buttonTop = captureButton.getTop();
						modeScroller.setTranslationY(buttonTop - modeScroller.getHeight());
					}
				});
	}


	/**
	 * Runs again whenever the image type tab changes. The overlay is set up first because
	 * updateModeHint, at the end, needs scanOverlayView. The colour scheme, click listeners and
	 * mode tabs are all rebuilt for the new type's config.
	 */
	public final void refreshUi() {

		setupScanOverlay();
		setTouchFeedbackForButtons();

		applyColorScheme();
		loadViews();
		bindClickListeners();
		setupImageTypeTabs();
		updateModeHint();
	}

	public final void setupScanOverlay() {

		// With the overlay disabled or GONE, the state is marked HIDDEN and no view is inflated;
		// every later overlay method then returns early on the null view.
		if (!scanOverlayConfig.isEnabled() || scanOverlayConfig.getVisibility().equals(ScanVisibility.GONE))
		{
			scanState = ScanAnimationState.HIDDEN;
			return;
		}

		// On later refreshUi calls the overlay inflated the first time is kept, so it is never
		// added twice.
		if (scanOverlayView != null) return;

		scanOverlayView = LayoutInflater.from(this).inflate(scanOverlayConfig.getLayoutRes(), rootLayout, false);

		scanActionButton = scanOverlayView.findViewById(IdResources.scanActionButton);
		if (scanActionButton != null)
		{
			scanActionButton.setVisibility(scanOverlayConfig.isActionButtonVisible() ? View.VISIBLE : View.GONE);

			// A resource id of 0 means the button keeps the text from its layout.
			if (scanOverlayConfig.getActionTextRes() != 0)
				scanActionButton.setText(scanOverlayConfig.getActionTextRes());

			scanActionButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					onCaptureClicked();
				}
			});
		}

		scanCountText = scanOverlayView.findViewById(IdResources.scanCount);
		scanHintText = scanOverlayView.findViewById(IdResources.scanHint);

		// Nothing has been captured yet, so the overlay starts at the full required count.
		updateScanCount(totalRequired);

		// In SLIDE_IN mode with more shots left than the threshold, the overlay starts hidden:
		// transparent, not clickable, and moved up by its own height once it is measured. For
		// example, with 10 required and a threshold of 3, it stays hidden until 3 or fewer remain.
		if (scanOverlayConfig.getVisibility().equals(ScanVisibility.SLIDE_IN) && totalRequired > scanOverlayConfig.getSlideInThreshold())
		{
			if (scanActionButton != null)
				scanActionButton.setClickable(false);
			scanOverlayView.setAlpha(0f);
			scanOverlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{

				@Override
				public void onGlobalLayout()
				{

					// A height of 0 means the view is not measured yet, so the listener stays
					// attached until a real height arrives.
					if (scanOverlayView.getHeight() == 0) return;

					scanOverlayView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					scanOverlayView.setTranslationY(-scanOverlayView.getHeight());
					scanState = ScanAnimationState.HIDDEN;
				}
			});
		}

		// Inserting at child index 2 puts the overlay above the first two children of rootLayout.
		rootLayout.addView(scanOverlayView, 2);
	}

	/**
	 * Example: with 5 required and 3 captured, the overlay shows 2. With a SLIDE_IN threshold of
	 * 3, 2 is at or below the threshold, so the overlay slides in; at 4 remaining it would slide
	 * out. The slide is skipped while scanSuppressed is set.
	 */
	public final void updateRemaining(int capturedCount) {

		if (scanOverlayConfig.isEnabled() && scanOverlayView != null)
		{
			int remaining = totalRequired - capturedCount;

			updateScanCount(remaining);

			// Puts back the normal action text, which updateModeHint may have replaced with its
			// disabled-mode text.
			if (scanActionButton != null && scanOverlayConfig.getActionTextRes() != 0)
				scanActionButton.setText(scanOverlayConfig.getActionTextRes());

			if (scanOverlayConfig.getVisibility().equals(ScanVisibility.SLIDE_IN) && ! scanSuppressed)
			{
				if (remaining > scanOverlayConfig.getSlideInThreshold())
					animateScanOverlay(false);
				else animateScanOverlay(true);
			}
		}
	}

	public final void updateScanCount(int remaining) {

		if (scanCountText == null || scanHintText == null) return;

		// Formatted with the default locale so the digits match the device language.
		scanCountText.setText(String.format(Locale.getDefault(), "%d", remaining));

		// Uses the config's plural resource when it is non-zero, otherwise the built-in one, and
		// the remaining count picks the plural form.
		int quantity = scanOverlayConfig.getRemainingPluralRes() != 0 ? scanOverlayConfig.getRemainingPluralRes() : PluralStrings.remainingImages;
		scanHintText.setText(getResources().getQuantityString(quantity, remaining));
	}

	public final void updateModeHint() {

		// Does nothing unless the overlay exists and a disabled-mode hint resource is configured.
		if (scanOverlayView == null || scanOverlayConfig.getDisabledModeHintRes() == 0) return;

		EnumSet<CameraMode> alternateModes = getAllowedModes();

		// When the current mode is in the getAllowedModes set, the overlay is forced visible, the
		// count is hidden, and the hint and action text take the mode's title as a format
		// argument. Otherwise the normal count-down behaviour is restored.
		if (alternateModes.contains(currentMode))
		{
			scanSuppressed = true;
			animateScanOverlay(true);

			if (scanCountText != null)
				scanCountText.setVisibility(View.GONE);

			if (scanHintText != null)
				scanHintText.setText(getString(scanOverlayConfig.getDisabledModeHintRes(), getString(currentMode.getTitleRes())));

			if (scanActionButton != null && scanOverlayConfig.getDisabledModeActionRes() != 0)
				scanActionButton.setText(getString(scanOverlayConfig.getDisabledModeActionRes(), getString(currentMode.getTitleRes())));
		}
		else
		{
			scanSuppressed = false;

			if (scanCountText != null)
				scanCountText.setVisibility(View.VISIBLE);

			// Recomputes the count and the slide state from the last reported capture count.
			updateRemaining(capturedCount);
		}
	}

	public final void animateScanOverlay(boolean visible) {

		if (!scanOverlayConfig.isEnabled() || scanOverlayView == null) return;

		// Slides in only from HIDDEN or SLIDING_OUT, and out only from VISIBLE or SLIDING_IN.
		// Cancelling the running animation first lets a reversal part-way through start from the
		// current position. Both directions take 375 ms.
		if (visible && (scanState.equals(ScanAnimationState.HIDDEN) || scanState.equals(ScanAnimationState.SLIDING_OUT)))
		{
			scanOverlayView.animate().cancel();
			scanState = ScanAnimationState.SLIDING_IN;
			scanOverlayView.animate().alpha(1f).translationY(0).setDuration(375).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).setListener(new AnimatorListenerAdapter()
			{

				@Override
				public void onAnimationEnd(Animator animation)
				{

					// The action button becomes clickable only once the overlay is fully shown.
					scanState = ScanAnimationState.VISIBLE;
					if (scanActionButton != null)
						scanActionButton.setClickable(true);
				}
			}).start();
		}
		else if (!visible && (scanState.equals(ScanAnimationState.VISIBLE) || scanState.equals(ScanAnimationState.SLIDING_IN)))
		{
			scanOverlayView.animate().cancel();
			// The action button is disabled as soon as the slide-out starts, so taps during the
			// animation do nothing.
			if (scanActionButton != null)
				scanActionButton.setClickable(false);
			scanState = ScanAnimationState.SLIDING_OUT;
			scanOverlayView.animate().alpha(0f).translationY(-scanOverlayView.getHeight()).setDuration(375).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).setListener(new AnimatorListenerAdapter()
			{

				@Override
				public void onAnimationEnd(Animator animation) {

					scanState = ScanAnimationState.HIDDEN;
				}
			}).start();
		}
	}

	/**
	 * Each call replaces the listeners set by the previous refreshUi, so every button has exactly
	 * one click handler.
	 */
	public final void bindClickListeners() {

		flashToggle.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				toggleFlash(v);
			}
		});

		captureButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				takePicture();
			}
		});

		thumbnailView.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				retakeCurrent(v);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				navigateBack(v);
			}
		});

		discardButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				discardCurrent();
			}
		});

		modeListButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				openModeList(v);
			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				deleteLastImage(v);
			}
		});
	}

	public final void setupImageTypeTabs() {

		if (imageTypeSwitchEnabled)
		{
			if (imageType == ImageType.EXPENSE)
			{
				expenseTab.setActivated(true);
				incomeTab.setActivated(false);
			}
			else
			{
				expenseTab.setActivated(false);
				incomeTab.setActivated(true);
			}

			incomeTab.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					// Taps are ignored while a capture has locked mode switching. refreshUi then
					// reapplies colours and rebuilds the tabs from the new type's config.
					if (!modeSwitchEnabled) return;
					imageType = ImageType.INCOME;
					expenseTab.setActivated(false);
					incomeTab.setActivated(true);
					refreshUi();
				}
			});

			expenseTab.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					if (!modeSwitchEnabled) return;
					imageType = ImageType.EXPENSE;
					expenseTab.setActivated(true);
					incomeTab.setActivated(false);
					refreshUi();
				}
			});
		}
		else
		{

			// With switching off, the whole tab row is hidden and the tabs get no listeners.
			imageTypeContainer.setVisibility(View.GONE);
		}
	}

	public final void applyColorScheme() {

		// Despite their names, these fields hold drawable resource ids, which are later passed to
		// setBackgroundResource.
		defaultButtonColor = currentColorScheme().captureButtonBackground;
		alternateButtonColor = currentColorScheme().multiShotCaptureButtonBackground;

		if (useCurrentColor)
			alternateButtonColor = defaultButtonColor;

		captureButton.setBackgroundResource(defaultButtonColor);
		discardButton.setBackgroundResource(currentColorScheme()
				.discardButtonBackground);
		deleteButton.setBackgroundResource(currentColorScheme().deleteButtonBackground);
		modeListButton.setBackgroundResource(currentColorScheme().modeListButtonBackground);
	}

	public final ColorScheme currentColorScheme() {

		// Image types other than INCOME and EXPENSE fall back to the library's default scheme.
		switch (imageType)
		{

			case INCOME:    return incomeConfig.colorScheme;

			case EXPENSE:    return expenseConfig.colorScheme;

			default:        return OneTapCamera.CameraDefaults.defaultColorScheme;
		}
	}


	/**
	 * Size of the default display in pixels; the mode list animations use the height.
	 */
	public final int getScreenHeight() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.y;
	}

	public final int getScreenWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.x;
	}

	/*------------------------------------------Utility methods----------------------------------------*/

	public final int computeModeTabWidth() {
		// Four tab widths span the screen. Together with the 1.5-width spacer and the scroll
		// offset in onModeTabSelected, this puts the selected tab in the centre.
		return getScreenWidth() / 4;
	}

	@Override
	public void onCameraOpenFailed(CameraPreview cameraPreview) {

		// Because cameraReady is false, showPreviewOverlay(true) brings back only the top buttons.
		// onError then logs the failure, sets the failure result and finishes.
		cameraReady = false;
		showPreviewOverlay(true);
		onError(new RuntimeException("Camera wasn't resumed properly"));
	}

	@Override
	public void onCameraReady(Camera camera, final CameraPreview cameraPreview) {

		// May be called off the main thread. If releaseCamera cleared the preview in the meantime,
		// the newly opened preview is paused instead of being shown.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(CameraActivity.this.cameraPreview != null){
					cameraReady = true;
					showPreviewOverlay(false);
					enableCapture();
				}else{
					cameraPreview.pause();
				}
			}
		});
	}

	@Override
	public void onFlashChanged(final boolean enabled) {
		// Only the first call changes state: once overlayShowing is true, later reports are
		// ignored.
		if (overlayShowing)
			return;

		overlayShowing = enabled;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (enabled) {
					flashToggle.setVisibility(View.VISIBLE);
				} else
					flashToggle.setVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	public void onLowStorage() {

		// Records the warning with the tracker and shows a non-cancelable dialog; onConfirm later
		// resets messageShown.
		if (!messageShown)
		{
			fileStore.trackLowStorageWarning();
			messageShown = true;
			showMessageDialog(cameraWarningText);
		}
	}

	@Override
	public void onError(final Exception e) {

		// Logs the error on the calling thread, then sets the failure result and finishes on the
		// UI thread, so it can be called from any thread.
		timber.log.Timber.e(e);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setFailureResult(e, errorText);
				finish();
			}
		});
	}

	public void setFailureResult(Exception e, String message) {

		// Reuses the launching intent, so the original extras travel back with the message. Only
		// the message is stored; the exception itself is not put into the result.
		Intent resultIntent = getIntent();
		resultIntent.putExtra("onetap_camera_failure_message", message);
		setResult(3, resultIntent);
	}

	public final void loadViews() {

		// Looks up the scroller before attaching its listener and rebuilding the tabs that sit
		// inside it.
		modeScroller = findViewById(IdResources.modeScroller);
		attachModeScrollListener();
		buildModeTabs();
	}

	public final void animateTopButtonsIn()
	{

		// Starts each button one height above its place and slides it down to 0. Each button is
		// disabled while it moves and enabled again on end or cancel.
		flashToggle.setTranslationY(- flashToggle.getHeight());
		flashToggle.animate().translationY(0).setDuration(animationDuration).setListener(new AnimatorListenerAdapter()
		{

			@Override
			public void onAnimationCancel(Animator animation)
			{

				super.onAnimationCancel(animation);
				flashToggle.setEnabled(true);
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{

				super.onAnimationEnd(animation);
				flashToggle.setEnabled(true);
			}

			@Override
			public void onAnimationStart(Animator animation)
			{

				super.onAnimationStart(animation);
				flashToggle.setEnabled(false);
			}
		});

		backButton.setTranslationY(- backButton.getHeight());
		backButton.animate().translationY(0).setDuration(animationDuration).setListener(new AnimatorListenerAdapter()
		{

			@Override
			public void onAnimationCancel(Animator animation)
			{

				super.onAnimationCancel(animation);
				backButton.setEnabled(true);
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{

				super.onAnimationEnd(animation);
				backButton.setEnabled(true);
			}

			@Override
			public void onAnimationStart(Animator animation)
			{

				super.onAnimationStart(animation);
				backButton.setEnabled(false);
			}
		});
	}

	public final void animateTopButtonsOut()
	{

		// Slides each button up by its own height but leaves it visible; the buttons are enabled
		// again on end or cancel.
		flashToggle.animate().translationY(- flashToggle.getHeight()).setDuration(animationDuration).setListener(new AnimatorListenerAdapter()
		{

			@Override
			public void onAnimationCancel(Animator animation)
			{

				super.onAnimationCancel(animation);
				flashToggle.setEnabled(true);
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{

				super.onAnimationEnd(animation);
				flashToggle.setEnabled(true);
			}

			@Override
			public void onAnimationStart(Animator animation)
			{

				super.onAnimationStart(animation);
				flashToggle.setEnabled(false);
			}
		});

		backButton.animate().translationY(- backButton.getHeight()).setDuration(animationDuration).setListener(new AnimatorListenerAdapter()
		{

			@Override
			public void onAnimationCancel(Animator animation)
			{

				super.onAnimationCancel(animation);
				backButton.setEnabled(true);
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{

				super.onAnimationEnd(animation);
				backButton.setEnabled(true);
			}

			@Override
			public void onAnimationStart(Animator animation)
			{

				super.onAnimationStart(animation);
				backButton.setEnabled(false);
			}
		});
	}

	public final void loadAnimationDurations()
	{

		// Reads two integer resources: the animation length in ms used by every slide, and the tab
		// text size in sp.
		animationDuration = getResources().getInteger(ButtonIds.galleryButtonId);
		modeTextSize = getResources().getInteger(ButtonIds.cameraButtonId);
	}

	/**
	 * No-op that showControls takes when it is not animating.
	 */
	public final void emptyHook() {
	}

	public final void showCapturingOverlayNow() {
		previewContainer.setForeground(overlayDrawable);
	}


	public final void enableTypeTabs() {
		expenseTab.setEnabled(true);
		incomeTab.setEnabled(true);
	}

	public final void disableTypeTabs() {
		expenseTab.setEnabled(false);
		incomeTab.setEnabled(false);
	}

	public final void resetTabAlpha() {

		for (TextView view : modeTabs)
			view.setAlpha(1f);
	}

	public final void dimInactiveTabs() {

		for (TextView view : modeTabs)
		{
			// Tags hold the tab labels. Every tab whose label differs from the current mode's
			// title drops to 35% alpha, including the empty spacers, which have nothing to show.
			if (view.getTag() != null && !(((String) view.getTag()).contentEquals(getString(currentMode.getTitleRes()))))
				view.setAlpha(0.35f);
		}
	}

	public final void hideTopButtons() {

		backButton.setVisibility(View.INVISIBLE);
		flashToggle.setVisibility(View.INVISIBLE);
	}

	public final void hideTopButtonsAnimated() {

		animateTopButtonsOut();
	}

	public final void showTopButtonsAnimated() {

		animateTopButtonsIn();
	}

	/**
	 * Showing animates the buttons back in; hiding is immediate, by setting them INVISIBLE.
	 */
	public final void setTopButtonsVisible(boolean visible) {

		if (visible)
			showTopButtonsAnimated();
		else hideTopButtons();
	}

	public void showControls(boolean animated) {

		// The back button is shown only when the shared capture list exists and is empty; a null
		// list leaves it as it is.
		List<ResultFile> savedFiles = CaptureSession.CapturedImages;
		if (savedFiles != null && savedFiles.size() == 0)
			backButton.setVisibility(View.VISIBLE);

		// The flash toggle reappears only if onFlashChanged has reported flash support.
		if (overlayShowing)
			flashToggle.setVisibility(View.VISIBLE);

		if (animated)
			showTopButtonsAnimated();
		else emptyHook();
	}

	@Override
	public void showEmptyState() {

		// Empty state for COMBINE: count 0, no thumbnail or delete button, and the capture button
		// disabled and grey when COMBINE is in the getAllowedModes set.
		showCount(0);
		backButton.setVisibility(View.VISIBLE);
		thumbnailView.setVisibility(View.INVISIBLE);
		deleteButton.setVisibility(View.INVISIBLE);
		captureButton.setBackgroundResource(defaultButtonColor);

		EnumSet<CameraMode> alternateModes = getAllowedModes();

		if (alternateModes.contains(CameraMode.COMBINE))
		{
			captureButton.setEnabled(false);
			applyColorFilter(captureButton, grayscaleMatrix);
		}
		else captureButton.setEnabled(true);

		discardButton.setVisibility(View.INVISIBLE);

		// The mode list button is shown only when flashAvailable is set; the same flag gates it in
		// the other empty states.
		if (flashAvailable)
			modeListButton.setVisibility(View.VISIBLE);

		// Unlocks mode switching and the type tabs, which were locked at the shutter.
		resetCaptureState();
		enableSecondaryButtons();

		// The full explanation is shown the first time it is enabled; otherwise the short fading
		// tip is shown.
		if (!showCombineExplanationIfNeeded())
		{
			showCombineTip();
		}
	}

	@Override
	public void enableSecondaryButtons() {

		// Posted to the UI thread because interactors call this from worker threads. The null
		// checks cover calls made before bindViews.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run() {

				if (deleteButton != null)
				{
					deleteButton.setEnabled(true);
					deleteButton.setAlpha(1f);
				}
				if (thumbnailView != null)
				{
					thumbnailView.setEnabled(true);
					thumbnailView.setAlpha(1f);
				}
			}
		});
	}

	@Override
	public void disableSecondaryButtons() {

		runOnUiThread(new Runnable()
		{
			@Override
			public void run() {

				if (deleteButton != null)
				{
					deleteButton.setEnabled(false);
					deleteButton.setAlpha(0.5f);
				}
				if (thumbnailView != null)
				{
					thumbnailView.setEnabled(false);
					thumbnailView.setAlpha(0.5f);
				}
			}
		});
	}

	@Override
	public void enableCapture() {

		captureButton.setEnabled(true);
		// Restores full colour after an earlier grey filter.
		applyColorFilter(captureButton, fullColorMatrix);
	}

	@Override
	public void showDiscardOnly()
	{

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{

				discardButton.setVisibility(View.VISIBLE);
				backButton.setVisibility(View.INVISIBLE);
				modeListButton.setVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	public void disableCaptureButtons() {

		runOnUiThread(new Runnable()
		{
			@Override
			public void run() {

				if (captureButton != null)
				{
					captureButton.setEnabled(false);
				}
				if (discardButton != null)
				{
					discardButton.setEnabled(false);
					discardButton.setAlpha(0.5f);
				}
			}
		});
	}

	@Override
	public void enableCaptureAndDiscard() {

		runOnUiThread(new Runnable()
		{
			@Override
			public void run() {

				if (captureButton != null)
				{
					captureButton.setEnabled(true);
				}
				if (discardButton != null)
				{
					discardButton.setEnabled(true);
					discardButton.setAlpha(1f);
				}
			}
		});
	}

	@Override
	public void onModeSwitchLocked() {

		runOnUiThread(new Runnable()
		{
			@Override
			public void run() {

				// Locks switching and dims every tab except the current one, so the user can see
				// which mode the shots belong to.
				modeSwitchEnabled = false;
				dimInactiveTabs();
				disableTypeTabs();
			}
		});
	}

	public void resetCaptureState() {

		modeSwitchEnabled = true;
		resetTabAlpha();
		enableTypeTabs();
	}

	@Override
	public void showCameraInfoToast() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The toast gets the application context through a weak reference.
				ToastHelper.showToast(new WeakReference<>(getApplicationContext()), cameraInfoText, Toast.LENGTH_SHORT);
			}
		});
	}

	@Override
	public void showThumbnail(final Bitmap thumbnail) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null thumbnail leaves the views unchanged.
				if (thumbnail != null) {
					deleteButton.setVisibility(View.VISIBLE);
					thumbnailView.setVisibility(View.VISIBLE);
					thumbnailView.setImageDrawable(new ThumbnailDrawable(thumbnail));
				}
			}
		});
	}

	@Override
	public void setThumbnailBitmap(Bitmap thumbnail) {
		// Does not switch threads; it is called from inside showSingleShotResult's UI-thread
		// runnable.
		if (thumbnail != null) {
			thumbnailView.setVisibility(View.VISIBLE);
			thumbnailView.setImageDrawable(new ThumbnailDrawable(thumbnail));
		}
	}

	@Override
	public void disableThumbnail() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (thumbnailView != null) {
					thumbnailView.setEnabled(false);
					thumbnailView.setAlpha(0.5f);
				}
			}
		});
	}

	@Override
	public void showCount(final int capturedCount) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Stores the count for canCapture and updateModeHint before the overlay is
				// updated. The counter is hidden at 0 and shows the number otherwise.
				CameraActivity.this.capturedCount = capturedCount;
				updateRemaining(capturedCount);
				captureButton.setBackgroundResource(defaultButtonColor);

				if (capturedCount > 0) {
					shotCountText.setVisibility(View.VISIBLE);
					shotCountText.setText(String.valueOf(capturedCount));
				} else shotCountText.setVisibility(View.INVISIBLE);

				shotCountText.setText(String.valueOf(capturedCount));
			}
		});
	}

	@Override
	public void showSingleShotResult(final Bitmap thumbnail) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A result that arrives after the user has left single-shot mode is dropped.
				if (!currentMode.equals(CameraMode.SINGLE_SHOT))
					return;

				setThumbnailBitmap(thumbnail);
				backButton.setVisibility(View.VISIBLE);
				shotCountText.setVisibility(View.INVISIBLE);
				deleteButton.setVisibility(View.INVISIBLE);
				discardButton.setVisibility(View.INVISIBLE);

				if (flashAvailable)
					modeListButton.setVisibility(View.VISIBLE);

				captureButton.setBackgroundResource(defaultButtonColor);

				EnumSet<CameraMode> availableModes = getAllowedModes();

				// When SINGLE_SHOT is in the getAllowedModes set, the capture button is disabled
				// and grey after the first result.
				if (availableModes.contains(CameraMode.SINGLE_SHOT))
				{
					captureButton.setEnabled(false);
					applyColorFilter(captureButton, grayscaleMatrix);
				}
				else
				{
					captureButton.setEnabled(true);
					applyColorFilter(captureButton, fullColorMatrix);
				}

				resetCaptureState();
				enableSecondaryButtons();
				showSingleShotTip();
			}
		});
	}

	public void requestCameraPermission()
	{
		requestingPermission = true;

		// If the rationale has already been shown, a confirm dialog is used; otherwise the system
		// permission request runs again.
		if (wasCameraRationaleShown())
			showPermissionDialog();
		else requestCameraPermissions();
	}

	public final void showPermissionDialog() {

		ConfirmDialogFragment fragment = new ConfirmDialogFragment();
		fragment.setArguments(buildAlertBundle());
		fragment.setCancelable(true);
		fragment.setCallback(this);
		fragment.show(getSupportFragmentManager(), CameraActivity.class.getSimpleName());
	}

	public final Bundle buildAlertBundle()
	{

		Bundle bundle = new Bundle();
		// The title, message and action texts go to the dialog fragment under these three keys.
		bundle.putString("title", dialogTitle);
		bundle.putString("message", dialogMessage);
		bundle.putString("action", dialogAction);
		return bundle;
	}

	@Override
	public void showTwoSideEmptyState() {

		// Shows a fraction such as 0/2 when twoSideLimit is 2, and makes the counter visible even
		// at zero.
		showCountFraction(0, twoSideLimit);
		shotCountText.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		thumbnailView.setVisibility(View.INVISIBLE);
		deleteButton.setVisibility(View.INVISIBLE);
		captureButton.setBackgroundResource(defaultButtonColor);

		EnumSet<CameraMode> alternateModes = getAllowedModes();

		if (alternateModes.contains(CameraMode.TWO_SIDE))
		{
			captureButton.setEnabled(false);
			applyColorFilter(captureButton, grayscaleMatrix);
		}
		else captureButton.setEnabled(true);

		discardButton.setVisibility(View.INVISIBLE);
		if (flashAvailable)
			modeListButton.setVisibility(View.VISIBLE);

		resetCaptureState();
		enableSecondaryButtons();
		if (!showTwoSideExplanationIfNeeded())
		{
			showTwoSideTip();
		}
	}

	@Override
	public void showMultiShotEmptyState() {

		showCount(0);
		backButton.setVisibility(View.VISIBLE);
		thumbnailView.setVisibility(View.INVISIBLE);
		deleteButton.setVisibility(View.INVISIBLE);
		// The multi-shot state uses the alternate background, and sets it again when capture is
		// enabled.
		captureButton.setBackgroundResource(alternateButtonColor);

		EnumSet<CameraMode> alternateModes = getAllowedModes();

		if (alternateModes.contains(CameraMode.MULTIPLE_SHOT))
		{
			captureButton.setEnabled(false);
			applyColorFilter(captureButton, grayscaleMatrix);
		}
		else
		{
			captureButton.setEnabled(true);
			captureButton.setBackgroundResource(alternateButtonColor);
		}

		discardButton.setVisibility(View.INVISIBLE);
		if (flashAvailable)
			modeListButton.setVisibility(View.VISIBLE);

		resetCaptureState();
		enableSecondaryButtons();
		if (!showMultiShotExplanationIfNeeded())
		{
			showMultiShotTip();
		}
	}

	@Override
	public void showCountFraction(final int capturedCount, final int totalRequired) {

		// Built on the caller's thread. For example, 1 of 2 becomes "1/2".
		final String countText = capturedCount + "/" + totalRequired;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				CameraActivity.this.capturedCount = capturedCount;
				shotCountText.setVisibility(View.VISIBLE);
				shotCountText.setText(countText);
			}
		});
	}

	@Override
	public void dimCaptureButton() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				captureButton.setEnabled(false);
				applyColorFilter(captureButton, grayscaleMatrix);
			}
		});
	}

	@Override
	public void openPreview(List<String> paths) {

		final Intent previewIntent = createPreviewIntent(paths);
		startActivityForResult(previewIntent, PREVIEW_ACTIVITY_REQUEST);
	}

	@Override
	public void showProgress() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A new indeterminate horizontal bar with no number or percent text, which the
				// user cannot dismiss. The field is overwritten on each call, so only the latest
				// dialog can be dismissed through it.
				progressDialog = new ProgressDialog(CameraActivity.this);
				progressDialog.setTitle(progressTitle);
				progressDialog.setProgressNumberFormat(null);
				progressDialog.setProgressPercentFormat(null);
				progressDialog.setIndeterminate(true);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();

			}
		});
	}

	@Override
	public void dismissProgressDialog() {

		runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				dismissProgress(progressDialog);
			}
		});
	}

	@Override
	public void finishActivity() {

		runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				finish();
			}
		});
	}

	@Override
	public void ensureCameraResumed() {

		runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				// A live preview re-enables the discard button; a missing one ends the activity
				// through onError.
				if (cameraPreview != null)
				{
					discardButton.setEnabled(true);
				}
				else onError(new RuntimeException("Camera wasn't resumed properly"));
			}
		});
	}

	@Override
	public void onFilesSelected(List<ResultFile> resultFiles, ResultFileSource source) {

		// Reuses the launching intent and sets result code 2 but does not finish; finishing is
		// left to the caller. The tap flags are reset so that they describe only this result.
		Intent resultIntent = getIntent();

		resultIntent.putParcelableArrayListExtra("onetap_camera_selected_files", new ArrayList<ResultFile>(resultFiles));
		resultIntent.putExtra("onetap_camera_source", source);
		resultIntent.putExtra("onetap_camera_tapped_unlimited", unlimitedTapped);
		resultIntent.putExtra("onetap_camera_tapped_action_over_disabled_modes", actionOverDisabledModes);
		resultIntent.putExtra("onetap_camera_image_type", imageType);
		setResult(2, resultIntent);

		unlimitedTapped = false;
		actionOverDisabledModes = false;
	}

	@Override
	public void onConfirm() {
		// Called when the message dialog is confirmed. It re-enables the controls and clears
		// messageShown so that a later low-storage event shows the dialog again.
		enableCapture();
		enableSecondaryButtons();
		ensureCameraResumed();
		messageShown = false;
	}

	@Override
	@SuppressLint("NewApi")
	public void onOpenSettingsConfirmed() {

		// Finishes before opening the app settings screen, so returning from settings does not
		// resume this camera.
		finishActivity();
		openAppSettings();
	}

	/*------------------------------------------Utility methods----------------------------------------*/

	public final GradientDrawable createButtonBackground() {

		// The radius is 8 dp converted to pixels. GradientDrawable takes x,y pairs for the
		// top-left, top-right, bottom-right and bottom-left corners, so only the top two corners
		// are rounded.
		float radius = DensityUtils.dpToPx(getResources().getDisplayMetrics().densityDpi, 8);
		float[] radii = new float[8];
		radii[0] = radius;
		radii[1] = radius;
		radii[2] = radius;
		radii[3] = radius;
		radii[4] = 0;
		radii[5] = 0;
		radii[6] = 0;
		radii[7] = 0;

		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadii(radii);
		drawable.setColor(accentColor);
		return drawable;
	}

	public final void startCamera() {

		// Builds and attaches a new preview when none exists; otherwise resumes the existing one.
		// With cameraReady false, showPreviewOverlay(false) hides the top buttons until
		// onCameraReady.
		if (cameraPreview == null)
		{
			cameraReady = false;
			showPreviewOverlay(false);

			// previewZoom is scaled by one million and truncated, so 2.5 becomes 2,500,000.
			cameraPreview = new CameraPreview(this, (int) (previewZoom * 1e6f), flashSettings, imageLimit);
			cameraPreview.setCameraStateListener(this);
			attachPreviewTouchListener();

			previewContainer.addView(cameraPreview);
		}
		else cameraPreview.resume();
	}

	public final void releaseCamera() {
		if (cameraPreview != null && previewContainer != null) {
			cameraPreview.pause();
			previewContainer.removeView(cameraPreview);
			cameraPreview.setOnTouchListener(null);
			cameraPreview = null;
		}
	}

	public final void startLocation()
	{

		// Does nothing without the fine location permission on platforms that need runtime grants.
		if (needsRuntimePermissions() && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			return;

		locationClient = LocationServices.getFusedLocationProviderClient(this);
		locationClient.requestLocationUpdates(locationRequest, locationCallback,
				Looper.myLooper());
		// The last known fix fills lastLocation right away so that an early shot can still carry
		// coordinates; it may be null.
		locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>()
		{
			@Override
			public void onSuccess(Location location)
			{

				lastLocation = location;
			}
		});
	}

	/*------------------------------------------Fading views----------------------------------------*/
	public final void fadeOutView(final View v) {
		// Waits 600 ms, fades over 300 ms, then sets the view INVISIBLE on end or cancel; the view
		// stays in rootLayout.
		v.animate().setStartDelay(600).alpha(0f).setDuration(300)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationCancel(Animator animation) {
						super.onAnimationCancel(animation);
						v.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						v.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);

					}
				});
	}

	/*------------------------------------------Mode list view----------------------------------------*/
	public final void openModeList(View view) {
		// The button stays disabled until the show animation ends or is cancelled, so repeated
		// taps cannot stack several selectors.
		modeListButton.setEnabled(false);
		showModeSelector();
	}

	public final void showModeSelector() {
		final View modeSelector = getLayoutInflater().inflate(LayoutIds.modeSelector, null);

		ImageView closeButton = modeSelector.findViewById(IdResources.modeSelectorClose);
		final LinearLayout modeList = modeSelector.findViewById(IdResources.modeList);
		LinearLayout modeLayout = modeSelector.findViewById(IdResources.modeLayout);
		ListView listView = modeSelector.findViewById(IdResources.modeListView);


		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideModeList(modeList, modeSelector);
			}
		});

		modeLayout.setBackgroundColor(accentColor);
		// Lists every mode that is not in the getAllowedModes set; the loop variable hides the
		// currentMode field.
		List<CameraMode> unavailableModes = new ArrayList<CameraMode>();

		for (CameraMode currentMode : CameraMode.values())
		{
			if (!getAllowedModes().contains(currentMode))
				unavailableModes.add(currentMode);
		}

		ModeListAdapter modeAdapter = new ModeListAdapter(this, unavailableModes);
		listView.setAdapter(modeAdapter);

		// Kept invisible until showModeList positions it off-screen and its animation starts.
		modeList.setVisibility(View.INVISIBLE);

		rootLayout.addView(modeSelector);
		showModeList(modeList);

		// Replaces the plain accent background set above with a rounded one in the same accent
		// colour.
		modeLayout.setBackgroundDrawable(createButtonBackground());
	}

	public final void hideModeList(final LinearLayout modeList, final View modeSelector) {

		// Slides the list down by a full screen height, then removes the whole selector from
		// rootLayout on end or cancel.
		modeList.animate().translationY(getScreenHeight()).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				modeList.setVisibility(View.INVISIBLE);
				rootLayout.removeView(modeSelector);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				modeList.setVisibility(View.INVISIBLE);
				rootLayout.removeView(modeSelector);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				modeList.setVisibility(View.VISIBLE);
			}
		});
	}

	public final void showModeList(final LinearLayout modeList) {
		// The view has only just been added, so getTop is usually still 0; on a 1920 px screen the
		// list then starts 1920 px above its place and slides down.
		modeList.setTranslationY(-(getScreenHeight() - modeList.getTop()));
		modeList.animate().translationY(0).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				modeList.setVisibility(View.INVISIBLE);
				modeListButton.setEnabled(true);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				modeList.setVisibility(View.VISIBLE);
				modeListButton.setEnabled(true);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				modeList.setVisibility(View.VISIBLE);
			}
		});
	}

	/*------------------------------------------Mode tabs----------------------------------------*/
	public final void buildModeTabs() {

		// Rebuilt from scratch on every refreshUi, so modeTabs always matches the current image
		// type's labels.
		LinearLayout modeTabsLayout = findViewById(IdResources.modeTabs);
		modeTabsLayout.removeAllViews();
		modeTabs.clear();

		modeTabWidth = computeModeTabWidth();

		int index = 0;
		for (final String modeString : buildModeLabels()) {

			TextView modeTab;
			// Only index 0 becomes a spacer. The two trailing empty labels become ordinary tabs
			// with no text, and onModeTabSelected ignores their clicks.
			if (index == 0) {
				modeTab = createSpacerTab(modeTabWidth);
			}
			else {
				modeTab = createModeTab(modeTabWidth, modeString);
				// Tabs whose label matches a mode in the getAllowedModes set are drawn in the
				// accent colour.
				for (CameraMode currentMode : getAllowedModes()) {
					if (getString(currentMode.getTitleRes()).equals(modeString))
					{
						modeTab.setTextColor(androidx.core.content.ContextCompat.getColor(this, CameraResourceIds.accentColorRes));
					}
				}
			}

			modeTab.setTag(modeString);
			modeTabs.add(modeTab);

			// Runs only while nothing is selected, so it picks index 1 on the first build and
			// leaves selectedModeIndex as it was on rebuilds.
			if (selectedModeIndex == 0 && selectedModeView == null && modeString.length() > 0)
			{
				selectedModeView = modeTab;
				selectedModeIndex = index;
			}

			modeTabsLayout.addView(modeTab);
			index++;
		}
	}

	public final TextView createSpacerTab(int tabWidth) {

		TextView spacerTab = new TextView(this);
		spacerTab.setText("");
		spacerTab.setSoundEffectsEnabled(false);
		spacerTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, modeTextSize);
		spacerTab.setAllCaps(true);
		spacerTab.setGravity(Gravity.CENTER);
		// The spacer is 1.5 tab widths wide. With four tabs per screen, a scroll to a tab's left
		// minus 1.5 widths puts that tab between 1.5 and 2.5 widths, which centres it.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (tabWidth * 1.5), LinearLayout.LayoutParams.WRAP_CONTENT);
		spacerTab.setLayoutParams(layoutParams);
		setTouchTracking(spacerTab);
		return spacerTab;
	}

	public final TextView createModeTab(int tabWidth, final String modeString) {

		TextView modeTab = new TextView(this);
		modeTab.setSoundEffectsEnabled(false);
		modeTab.setShadowLayer(5f, 3f, 5f, Color.BLACK);
		modeTab.setText(modeString);
		modeTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, modeTextSize);
		modeTab.setAllCaps(true);
		modeTab.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		modeTab.setLayoutParams(layoutParams);
		modeTab.setTextColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.white));
		setTouchTracking(modeTab);
		modeTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onModeTabSelected(v, modeString);
			}
		});
		return modeTab;
	}

	public final void setTouchTracking(TextView modeTab) {
		modeTab.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stores raw screen X on press and returns false so that the tab's click still
				// fires.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					touchDownX = event.getRawX();
				return false;
			}
		});
	}

	/**
	 * Builds one empty label, then the titles of every mode not in getDisabledModes in declaration
	 * order, then two more empty labels. With four modes and none disabled, the result has 7
	 * entries.
	 */
	public final List<String> buildModeLabels()
	{

		List<String> stringList = new ArrayList<String>();
		stringList.add("");

		for (CameraMode mode : CameraMode.values())
		{
			if (!getDisabledModes().contains(mode))
				stringList.add(getString(mode.getTitleRes()));
		}

		stringList.add("");
		stringList.add("");
		return stringList;
	}

	public final void attachModeScrollListener() {
		modeScroller.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true consumes the event, so the scroller never scrolls by touch; its
				// position changes only through smoothScrollTo.
				if (!modeSwitchEnabled) {
					return true;
				}

				switch (event.getAction()) {
					case (MotionEvent.ACTION_DOWN): {
						touchDownX = event.getX();
						break;
					}
					case (MotionEvent.ACTION_UP): {
						touchUpX = event.getX();
						// A drag of more than 40 px steps one mode: a drag to the right selects
						// the previous mode and a drag to the left the next one.
						if (Math.abs(touchUpX-touchDownX) > 40)
						{
							if (touchUpX > touchDownX)
								selectPreviousMode();
							else selectNextMode();
						}
						break;
					}
					default:
						break;
				}
				return true;
			}
		});
	}

	public final void attachPreviewTouchListener() {
		cameraPreview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Always returns false, so the preview's own touch handling still gets every
				// event.
				if (!modeSwitchEnabled) {
					return false;
				}

				if (event.getAction() == MotionEvent.ACTION_DOWN)
					touchDownX = event.getX();

				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
					touchUpX = event.getX();

				gestureHelper.onTouchEvent(event);

				return false;
			}
		});
	}

	public final void onModeTabSelected(final View view, final String modeTitle) {
		// Ignores the empty spacer labels and any tap while switching is locked. The title is
		// matched against each mode's string, the interactor is replaced, and the index is found
		// again by comparing tab text.
		if (modeTitle.length() <= 0 || !modeSwitchEnabled)
			return;

		for (CameraMode mode : CameraMode.values()) {
			if (getString(mode.getTitleRes()).contentEquals(modeTitle))
			{
				currentMode = mode;
				break;
			}
		}

		modeInteractor = createInteractor(currentMode);

		for (int i = 0; i < modeTabs.size(); i++) {
			if(((TextView) modeTabs.get(i)).getText().toString().contentEquals(getString(currentMode.getTitleRes())))
				selectedModeIndex = i;
		}

		// For the first real tab, which starts at 1.5 widths, this scrolls to 0; for the next,
		// which starts at 2.5 widths, it scrolls one tab width.
		modeScroller.smoothScrollTo((int) (view.getLeft() - (modeTabWidth * 1.5)), 0);
		updateModeHint();
	}

	// Moves the mode tabs forward from the first tab to the given starting mode
	public final void advanceForMode(CameraMode mode) {

		// Each step clicks the next tab, so an interactor is built for every mode it passes
		// through. A step stops early if the next tab has an empty label. SINGLE_SHOT and any
		// other mode cause no move.
		if (mode == CameraMode.MULTIPLE_SHOT)
		{
			selectNextMode();
		}
		else if (mode == CameraMode.TWO_SIDE)
		{
			selectNextMode();
			selectNextMode();
		}
		else if (mode == CameraMode.COMBINE)
		{
			selectNextMode();
			selectNextMode();
			selectNextMode();
		}
	}

	public final void selectNextMode() {

		if (!modeSwitchEnabled) return;

		// Moves only onto a tab with a non-empty label, so the trailing empty tabs stop the
		// forward walk.
		if (selectedModeIndex < modeTabs.size())
		{
			TextView nextView = modeTabs.get(selectedModeIndex + 1);
			if (nextView.getTag().toString().length() > 0)
			{
				selectedModeIndex++;
				selectedModeView = nextView;
				selectedModeView.performClick();
			}
		}
	}

	public final void selectPreviousMode() {

		if (!modeSwitchEnabled) return;

		// From index 1 the previous tab is the empty spacer, so the selection stays on the first
		// real mode.
		if (selectedModeIndex > 0)
		{
			TextView prevView = modeTabs.get(selectedModeIndex - 1);
			if (prevView.getTag().toString().length() > 0)
			{
				selectedModeIndex--;
				selectedModeView = prevView;
				selectedModeView.performClick();
			}
		}
	}

	public final void showSingleShotTip() {

		// The tip is shown only when hints are enabled, then faded out by fadeOutView.
		if (hintsEnabled)
		{
			View singleShotView = getLayoutInflater().inflate(LayoutIds.singleShotTip, null);
			rootLayout.addView(singleShotView);
			fadeOutView(singleShotView);
		}
	}

	public final void marktapToFocusShown()
	{

		// Stored in default shared preferences, so the tip is shown once per install until app
		// data is cleared.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("tapToFocusHintAlreadyShown", true).apply();
	}

	public final boolean hasSeenTapHint() {

		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("tapToFocusHintAlreadyShown", false);
	}

	public final void showTapToFocusToast()
	{

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{

				Toast toast = Toast.makeText(getContext(), tapToFocusText, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				marktapToFocusShown();
			}
		});
	}

	public final void showAutofocusWarning()
	{

		// The warning is shown only until markAutofocusWarningShown records it in preferences.
		if (!hasSeenAutofocusWarning())
		{

			((Activity) getContext()).runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{

					Toast toast = Toast.makeText(getContext(), autofocusWarningText, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					markAutofocusWarningShown();
				}
			});
		}
	}

	public final void markAutofocusWarningShown()
	{

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("autofocusWarningShownAlready", true).apply();
	}

	public final boolean hasSeenAutofocusWarning()
	{

		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("autofocusWarningShownAlready", false);
	}

	@Override
	public void onMacroFocusChanged(boolean isMacro)
	{
		// Focus changes are ignored during a permission request or while paused. Macro focus shows
		// the tap tip once; leaving macro shows the autofocus warning, once.
		if(requestingPermission || paused)
			return;

		if(isMacro)
		{
			if(!hasSeenTapHint())
				showTapToFocusToast();
		}
		else showAutofocusWarning();
	}

	public final void showMultiShotTip() {
		if (hintsEnabled) {
			View multiShotView = getLayoutInflater().inflate(LayoutIds.multiShotTip, null);
			rootLayout.addView(multiShotView);
			fadeOutView(multiShotView);
		}
	}

	/*------------------------------------------Explanation overlays----------------------------------------*/

	public final boolean hasSeenMultiShotExplanation() {
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("multiShotModeExplanationAlreadyShown", false);
	}

	public final void markMultiShotExplained() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("multiShotModeExplanationAlreadyShown", true).apply();
	}

	public final boolean showMultiShotExplanationIfNeeded() {
		// Returns true only when the overlay was added, so the caller then skips the short tip.
		// The flag is saved before the view is shown, so the explanation never appears twice, even
		// if it is not closed.
		if (!explanationsEnabled)
			return false;

		if (!hasSeenMultiShotExplanation()) {
			markMultiShotExplained();
			final View multiShotExplanation = getLayoutInflater().inflate(LayoutIds.multiShotExplanation, null);
			ImageView closeButton = multiShotExplanation.findViewById(IdResources.closeButton);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					rootLayout.removeView(multiShotExplanation);
				}
			});
			rootLayout.addView(multiShotExplanation);
			return true;
		} else
			return false;
	}

	public final void showTwoSideTip() {
		if (hintsEnabled) {
			View twoSideView = getLayoutInflater().inflate(LayoutIds.twoSideTip, null);
			rootLayout.addView(twoSideView);
			fadeOutView(twoSideView);
		}
	}

	public final boolean hasSeenTwoSideExplanation() {
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("twoSideModeExplanationAlreadyShown", false);
	}

	public final void markTwoSideExplained() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("twoSideModeExplanationAlreadyShown", true).apply();
	}

	public final boolean showTwoSideExplanationIfNeeded() {

		if (!explanationsEnabled)
			return false;

		if (!hasSeenTwoSideExplanation())
		{
			markTwoSideExplained();
			final View combineExplanation = getLayoutInflater().inflate(LayoutIds.twoSideExplanation, null);
			ImageView closeButton = combineExplanation.findViewById(IdResources.closeButton);
			closeButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					rootLayout.removeView(combineExplanation);
				}
			});
			rootLayout.addView(combineExplanation);
			return true;
		}
		else return false;
	}

	public final void showCombineTip() {
		if (hintsEnabled) {
			View combineView = getLayoutInflater().inflate(LayoutIds.combineTip, null);
			rootLayout.addView(combineView);
			fadeOutView(combineView);
		}
	}

	public final boolean hasSeenCombineExplanation() {
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("combineModeExplanationAlreadyShown", false);
	}

	public final void markCombineExplained() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean("combineModeExplanationAlreadyShown", true).apply();
	}

	public final boolean showCombineExplanationIfNeeded() {
		if (!explanationsEnabled)
			return false;

		if (!hasSeenCombineExplanation()) {
			markCombineExplained();
			final View combineExplanation = getLayoutInflater().inflate(LayoutIds.combineExplanation, null);
			ImageView closeButton = combineExplanation.findViewById(IdResources.closeButton);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					rootLayout.removeView(combineExplanation);
				}
			});
			rootLayout.addView(combineExplanation);
			return true;
		} else
			return false;
	}

	/*------------------------------------------Misc utilities----------------------------------------*/

	public final EnumSet<CameraMode> getAllowedModes() {

		// The modes in this set are blocked: chooseDefaultMode skips them, canCapture returns
		// false for them, the empty states grey out capture, and updateModeHint shows its
		// disabled-mode hint.
		switch (imageType)
		{

			case INCOME:    return incomeConfig.getAlternateModes();

			case EXPENSE:    return expenseConfig.getAlternateModes();

			default:        return EnumSet.noneOf(CameraMode.class);
		}
	}

	public final EnumSet<CameraMode> getDisabledModes() {

		// Modes in this set get no tab in buildModeLabels.
		switch (imageType)
		{

			case INCOME:    return incomeConfig.getModes();

			case EXPENSE:    return expenseConfig.getModes();

			default:        return EnumSet.noneOf(CameraMode.class);
		}
	}

	public final ModeInteractor createInteractor(CameraMode mode) {

		// Each interactor gets this activity as its callback target, plus the shared image limit,
		// resolution, quality and focus flag and its own mode limit; an unrecognised mode throws.
		switch (mode)
		{
			case SINGLE_SHOT:
				return new SingleShotInteractor(this, imageLimit, imageResolution, imageQuality, focusAidsEnabled);
			case MULTIPLE_SHOT:
				return new MultipleShotInteractor(this, imageLimit, multiShotLimit, imageResolution, imageQuality, showGuides, focusAidsEnabled);
			case TWO_SIDE:
				return new TwoSideInteractor(this, imageLimit, twoSideLimit, imageResolution, imageQuality, showGuides, returnPolicy, focusAidsEnabled);
			case COMBINE:
				return new TorneViaInteractor(this, imageLimit, combineLimit, imageResolution, imageQuality, showGuides, focusAidsEnabled);
			default:
				throw new IllegalArgumentException("No such camera mode or interactor");
		}
	}

	public final void applyColorFilter(View view, ColorMatrix colorMatrix) {
		// Filters the view's background drawable, so the view must have a background.
		Drawable background = view.getBackground();

		ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(colorMatrix);
		background.setColorFilter(cmcf);
	}

	public final void showPreviewOverlay(boolean visible) {

		// Once the camera is ready the full controls come back; before that, only the top buttons
		// are shown or hidden.
		if (cameraReady)
			showControls(visible);
		else setTopButtonsVisible(visible);
	}

	public static ColorMatrix createGrayscaleMatrix() {
		ColorMatrix defaultMatrix = new ColorMatrix();
		// Saturation 0 gives greyscale, and saturation 1 in createFullColorMatrix leaves colours
		// unchanged.
		defaultMatrix.setSaturation(0);
		return defaultMatrix;
	}

	public static ColorMatrix createFullColorMatrix() {
		ColorMatrix defaultMatrix = new ColorMatrix();
		defaultMatrix.setSaturation(1);
		return defaultMatrix;
	}

	public final void setTouchFeedbackForButtons() {

		attachTouchFeedback(captureButton);
		attachTouchFeedback(deleteButton);
		attachTouchFeedback(discardButton);
		attachTouchFeedback(modeListButton);
	}

	public final void attachTouchFeedback(final View view)
	{

		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{

				// The view goes grey while pressed or dragged and back to full colour on release
				// or cancel. Returning false lets the normal click handling run.
				if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
				{
					applyColorFilter(view, grayscaleMatrix);
				}
				else {
					applyColorFilter(view, fullColorMatrix);
				}
				return false;
			}
		});
	}

	/*------------------------------------------Action listeners----------------------------------------*/
	public final boolean canCapture() {

		// Once the count reaches totalRequired, only a TWO_SIDE session with exactly one shot may
		// continue; for example, 1 captured of 1 required still allows the back side. Below the
		// limit, modes in the getAllowedModes set are blocked, single shot needs a positive
		// multiShotLimit, and the other modes ask their interactor.
		if (capturedCount >= totalRequired)
			return (capturedCount == 1) && (currentMode == CameraMode.TWO_SIDE);
		else if (getAllowedModes().contains(currentMode))
			return false;
		else
		{

			switch (currentMode)
			{
				case SINGLE_SHOT:
					return multiShotLimit > 0;

				case MULTIPLE_SHOT:
				case TWO_SIDE:
				case COMBINE:
					return modeInteractor.canCapture();

				default:
					return false;
			}
		}
	}

	public final void toggleFlash(View view) {

		// The setting flips at once and the icon follows. The camera itself is updated on the
		// single-thread pool, using a local copy of the preview, so a later releaseCamera does not
		// affect the queued task.
		final boolean enabled = !flashSettings.isEnabled();
		flashSettings.setEnabled(enabled);

		final CameraPreview preview = cameraPreview;
		if (preview != null)
			ThreadPools.singlePool.submit(new Runnable()
			{
				@Override
				public void run() {
					preview.setUseFlash(enabled);
				}
			});

		updateFlashIcon(enabled);
	}

	public final void updateFlashIcon(boolean flashEnabled) {

		if (flashEnabled)
			flashToggle.setImageResource(DrawableResources.flashOn);
		else flashToggle.setImageResource(DrawableResources.flashOff);
	}

	public final void takePicture() {

		// A blocked capture returns before any state changes.
		if (!canCapture()) return;

		// Empty shutter callback
		final Camera.ShutterCallback shutter = new Camera.ShutterCallback() {
			@Override
			public void onShutter() {
			}
		};

		final Camera.PictureCallback jpegPictureCallback = new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(final byte[] data, Camera camera) {
				// Clears the capture outline and moves the work off the camera callback. The
				// preview is restarted before processing so the viewfinder comes back while the
				// image is handled. The field is read again inside the task, since the camera may
				// have been released meanwhile.
				previewContainer.setForeground(null);
				ThreadPools.cachedPool.submit(new Runnable() {
					@Override
					public void run() {
						final CameraPreview preview = cameraPreview;
						if (preview != null)
							preview.startPreview();
						processPhoto(data);
					}
				});
			}
		};

		if (cameraReady)
		{
			// Capture and mode switching are locked before the shot; callbacks such as
			// enableCapture and resetCaptureState unlock them later.
			captureButton.setEnabled(false);
			try
			{
				modeSwitchEnabled = false;
				showCapturingOverlayNow();

				final CameraPreview preview = cameraPreview;
				// Runs on the same single-thread pool as toggleFlash, so a flash change queued
				// earlier is applied before the shot.
				ThreadPools.singlePool.submit(new Runnable() {
					@Override
					public void run() {
						preview.setUseFlash(flashSettings.isEnabled());
						preview.takePicture(shutter, null, null, jpegPictureCallback);
					}
				});

				// The top buttons are hidden straight away for the shot.
				setTopButtonsVisible(false);
			}
			catch (Exception e)
			{
				timber.log.Timber.e(e);
				onError(e);
			}
		}
	}

	public final void processPhoto(byte[] data)
	{

		String longitude = null, latitude = null;
		// Coordinates are sent only when location is enabled, the permission is granted or not
		// needed, and a fix exists; otherwise both are null. This runs on a pool thread.
		if (locationEnabled && !(needsRuntimePermissions() &&
				checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				&& lastLocation != null)
		{
			longitude = Double.toString(lastLocation.getLongitude());
			latitude = Double.toString(lastLocation.getLatitude());
		}
		modeInteractor.processImage(data, longitude, latitude);
	}

	public final void retakeCurrent(View view) {

		modeInteractor.onThumbnailClicked();
	}

	public final void discardCurrent() {

		// Single-shot mode has nothing to discard. Other modes' interactors are used as
		// ModeController to end the session.
		if (currentMode == CameraMode.SINGLE_SHOT)
			return;

		discardButton.setEnabled(false);
		((ModeController) modeInteractor).finishCapture();
	}

	public final void deleteLastImage(View view) {

		// Deleting the last image is only reachable from the multi-image modes; single shot
		// throws.
		if (currentMode == CameraMode.SINGLE_SHOT)
			throw new IllegalStateException("Delete last image button shouldn't be available in single shot mode");

		((ModeController) modeInteractor).deleteLastImage();
	}

	public final void showMessageDialog(String message)
	{

		// A non-cancelable dialog that closes only through its listener, onConfirm.
		MessageDialogFragment fragment = new MessageDialogFragment();
		Bundle args = new Bundle();
		args.putString("message", message);
		fragment.setArguments(args);
		fragment.setCancelable(false);
		fragment.setListener(this);
		fragment.show(getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
	}

	public final void onImagesDeleted() {

		if (currentMode == CameraMode.SINGLE_SHOT)
			throw new IllegalStateException("This shouldn't happen in single shot mode");

		((ModeController) modeInteractor).onImagesDeleted();
	}

	public final void returnSingleShotResult() {

		// Returns an empty file list with source CAMERA_SINGLE and result code 2, reports the tap
		// flags, resets them, and finishes.
		Intent resultIntent = new Intent();
		resultIntent.putParcelableArrayListExtra("onetap_camera_selected_files", new ArrayList<ResultFile>());
		resultIntent.putExtra("onetap_camera_source", ResultFileSource.CAMERA_SINGLE);
		resultIntent.putExtra("onetap_camera_tapped_unlimited", unlimitedTapped);
		resultIntent.putExtra("onetap_camera_tapped_action_over_disabled_modes", actionOverDisabledModes);
		resultIntent.putExtra("onetap_camera_image_type", imageType);
		setResult(2, resultIntent);

		unlimitedTapped = false;
		actionOverDisabledModes = false;
		finish();
	}

	public final void navigateBack(View view) {

		onBackPressed();
	}

	public final Intent createPreviewIntent(List<String> paths)
	{

		// Passes the launch parameters on unchanged, together with the image paths and the current
		// mode.
		Intent intent = new Intent(this, ImagePreviewActivity.class);
		OneTapCamera.CameraParams params = getIntent().getParcelableExtra("onetap_camera_params");
		intent.putExtra("onetap_camera_params", (Parcelable) params);

		ArrayList<String> imagePaths = new ArrayList<String>(paths);
		intent.putStringArrayListExtra("image_paths", imagePaths);
		intent.putExtra("display_mode", currentMode);
		return intent;
	}

	public final void onCaptureClicked() {

		// Called from the scan overlay's action button. It records that the button was tapped and
		// whether the current mode was blocked, then ends the capture session or returns the empty
		// single-shot result.
		unlimitedTapped = true;
		actionOverDisabledModes = getAllowedModes().contains(currentMode);

		if (currentMode != CameraMode.SINGLE_SHOT)
			discardCurrent();
		else returnSingleShotResult();
	}

	public final void onCameraPermissionMissing() {

		requestCameraPermission();
	}

	@Override
	public void openGallery() {

		// Sends the launch parameters, with the current image type, to the gallery; its result
		// comes back in onActivityResult under GALLERY_ACTIVITY_REQUEST.
		OneTapCamera.CameraParams params = (OneTapCamera.CameraParams) getIntent().getParcelableExtra("onetap_camera_params");
		params.setImageType(imageType);
		new OneTapCamera.CameraBuilder(this).startGallery(GALLERY_ACTIVITY_REQUEST, params);
	}


	/*------------------------------------------Mode list adapter----------------------------------------*/
	public class ModeListAdapter extends BaseAdapter {

		/**
		 * Inflates a new row on every getView call, without reusing convertView. The title view
		 * shows the mode's description and the subtitle shows its title. Schemes other than MODERN
		 * and RETRO throw AssertionError.
		 */
		public Context context;
		public List<CameraMode> modes;

		public ModeListAdapter(Context c, List<CameraMode> modes) {
			this.context = c;
			this.modes = modes;
		}

		@Override
		public int getCount() {
			return modes.size();
		}

		@Override
		public Object getItem(int position) {
			return modes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CameraMode currentMode = modes.get(position);
			LayoutInflater adapterInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View modeListItem = adapterInflater.inflate(LayoutIds.modeListItem, parent, false);

			TextView titleView = modeListItem.findViewById(IdResources.modeItemTitle);
			TextView subtitleView = modeListItem.findViewById(IdResources.modeItemSubtitle);
			ImageView imageview = modeListItem.findViewById(IdResources.modeItemIcon);

			titleView.setText(getString(currentMode.getDescriptionRes()));
			subtitleView.setText(getString(currentMode.getTitleRes()));

			ColorScheme scheme = currentColorScheme();

			if (scheme == ColorScheme.MODERN)
				imageview.setImageResource(currentMode.getColorScheme().modernIcon);
			else if (scheme == ColorScheme.RETRO)
				imageview.setImageResource(currentMode.getColorScheme().retroIcon);
			else throw new AssertionError("No Such Color Scheme");
			return modeListItem;
		}
	}

	/**
	 * A fling with more than 30 px horizontal travel and more than 200 px/s horizontal speed steps
	 * one mode: left selects the next mode, right the previous one. It returns false in every
	 * case, so the preview still gets the events.
	 */
	public class ModeGestureListener extends GestureDetector.SimpleOnGestureListener {

		public final boolean isSwipeRight(MotionEvent e1, MotionEvent e2, float velocityX) {
			return ((e2.getX()-e1.getX())>30) && (Math.abs(velocityX) > 200);
		}

		public final boolean isSwipeLeft(MotionEvent e1, MotionEvent e2, float velocityX) {
			return ((e1.getX()-e2.getX())>30) && (Math.abs(velocityX) > 200);
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true on press is what lets GestureDetector report the later fling.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			if (!modeSwitchEnabled) {
				return false;
			}

			if (isSwipeLeft(e1, e2, velocityX))
				selectNextMode();
			else if (isSwipeRight(e1, e2, velocityX))
				selectPreviousMode();
			return false;
		}
	}
}
