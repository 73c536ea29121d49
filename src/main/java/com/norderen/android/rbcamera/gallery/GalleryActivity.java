/*
 * Shows the device's images from the media store in a three-column grid, lets the user pick some,
 * and returns the picks to the caller in the launching intent with result code 2. When enabled,
 * bundled sample receipt images are saved to files and placed ahead of the gallery images, and
 * their details come from a JSON asset. onCreate reads the camera params, builds the toolbar, grid
 * and scan overlay, and starts the loader once storage permission is held; onLoadFinished then
 * leads through handleCursor and loadImages to the adapter. The adapter's selection callbacks fill
 * selectedPaths and selectedSamples and drive the overlay's count and slide animation. The Done
 * item or the scan button leads to a storage check, then to background scaling and thumbnail work,
 * then back to the UI thread to set the result and finish.
 */
package com.norderen.android.rbcamera.gallery;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.SampleImages;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanAnimationState;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;

import app.permission.ConfirmCallback;
import app.permission.ConfirmDialogFragment;
import app.permission.PermissionActivity;
import media.GalleryItem;
import media.SelectionListener;
import app.util2.MessageDialogFragment;
import app.util2.OnConfirmListener;
import android.animation.AnimatorListenerAdapter;
import app.util2.StorageUtils;
import app.util2.ThreadPools;
import app.util2.WindowUtils;

import camera.DrawableResources;
import camera.IdResources;
import camera.LayoutIds;
import camera.LowStorageTracker;
import camera.OneTapCamera;
import camera.PluralStrings;
import camera.ResultFile;
import camera.SampleReceiptResultFile;
import camera.StringResources;

import image.store.ImageStore;
import reporting.ErrorReporter;
import overlay.ScanOverlayConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The custom gallery UI for selecting the images to be returned to the host app.
 */

public class GalleryActivity
        extends PermissionActivity
        implements
        LoaderManager.LoaderCallbacks<Cursor>,
        SelectionListener,
        ConfirmCallback,
        OnConfirmListener
{


    /**
     * Static, so it is shared by every instance. showAlertOnce sets it, and only the OK button of
     * the nested MessageDialogFragment clears it, so the alert appears at most once until someone
     * taps OK.
     */
    private static boolean dialogShown;

    private RecyclerView recyclerView;

    private ActionBar actionBar;

    /**
     * Comes from the loader. handleCursor sets it and closeCursor nulls it once the items are
     * built, so later calls to getImagePath return null.
     */
    private Cursor cursor;
    private int idColumnIndex;
    private int dataColumnIndex;

    /**
     * Holds checked state per adapter position, apart from the path sets. SparseBooleanArray.get
     * gives false for positions never stored.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * A set, so selecting the same path twice adds it once, and selectItem reports false the
     * second time.
     */
    private Set<String> selectedPaths = new ArraySet<>();
    /**
     * Each entry pairs a sample's file path with its index into the sample JSON. Both parts must
     * match for deselectItem to remove it.
     */
    private Set<Pair<String, Integer>> selectedSamples = new ArraySet<>();

    /**
     * Read from params.previewWidth. isSelectionFull compares the number of gallery paths against
     * it.
     */
    private int selectionLimit;

    /**
     * Stops the low-storage dialog from stacking. showLimitReached sets it and onConfirm clears it
     * when that dialog is confirmed.
     */
    private boolean permissionDialogShown = false;
    private LowStorageTracker tracker;

    /**
     * In dp. scaleFile turns it into pixels with dpToPx to size each thumbnail.
     */
    private int thumbnailSizeDp;
    /**
     * resolveFile multiplies it by 1,000,000 to get the byte limit for scaled images.
     */
    private float maxSizeMb;
    /**
     * Passed to StorageUtils.isStorageLow before each selection and on each loader result.
     */
    private float minSizeMb;

    private int toolbarColor;
    private int statusBarColor;


    private ColorScheme colorScheme;
    private String toolbarTitle;
    private String progressTitle;
    private ProgressDialog progressDialog;

    /**
     * Read from params.jpegQuality. The overlay shows totalImages minus the selected gallery paths
     * as the remaining count, and isSelectionFull also caps selection at this number.
     */
    private int totalImages;
    private ScanOverlayConfig cameraConfig;
    private View scanOverlay;
    private Button scanButton;
    private TextView countText;
    private TextView countLabel;

    /**
     * Tracks the overlay's slide. It moves from HIDDEN to SLIDING_IN to VISIBLE, and from VISIBLE
     * to SLIDING_OUT to HIDDEN. animateScanOverlay starts a new slide only from the states listed
     * there.
     */
    private ScanAnimationState scanState = ScanAnimationState.VISIBLE;

    private String alertTitle;
    private String alertMessage;

    private boolean showSamples;
    private boolean showSelectionBadge;
    private SampleImages sampleImages = SampleImages.DEFAULT;
    /**
     * Loaded on the UI thread in processSelectionAsync before the background task starts, then
     * read by createResultItem on the pool thread.
     */
    private JSONArray supplierData;

    private String sheetTitle;
    private String sheetMessage;
    private String sheetAction;
    private String limitMessage;
    /**
     * Set when the first permission request goes out, so onCreate does not start the loader until
     * handlePermissionResult sees a grant.
     */
    private boolean awaitingPermission;
    /**
     * Set after the first empty cursor so the loader is restarted only once. It also makes
     * startLoader call restartLoader instead of initLoader.
     */
    private boolean loaderInitialized;
    /**
     * Keeps loadImages to a single run. Cursors that arrive later are stored but never turned into
     * items.
     */
    private boolean imagesLoaded;

    /**
     * Resolves every dialog and sheet string once at creation, before any of them can be shown.
     */
    private void loadStrings()
    {
        sheetTitle = getString(StringResources.sheetTitle);
        sheetMessage = getString(StringResources.sheetMessage);
        sheetAction = getString(StringResources.sheetAction);
        limitMessage = getString(StringResources.limitMessage);
        progressTitle = getString(StringResources.progressTitle);
        alertTitle = getString(StringResources.alertTitle);
        alertMessage = getString(StringResources.alertMessage);
    }

    /**
     * Built in onCreate. It saves the sample bitmaps, scales the picked images, makes thumbnails
     * and reports MIME types.
     */
    private ImageStore imageFileManager;

    /**
     * Created in loadImages with samples first and gallery images after, and handed to the adapter
     * in that order, so an adapter position indexes straight into it.
     */
    private List<GalleryItem> items;
    /**
     * For each sample that was saved, holds the index of its resource in getResourceIds. A failed
     * resource is skipped but still counted: if resource 1 of 3 fails, this holds [0, 2], so the
     * sample at position 1 reads JSON entry 2.
     */
    private List<Integer> sampleDataIndexes = new ArrayList<>();
    private ViewGroup overlayContainer;

    /**
     * Packs the strings from loadStrings under the title, message and action keys for the
     * ConfirmDialogFragment shown in showImageSourceSheet.
     */
    private Bundle buildSheetArgs()
    {
        Bundle args = new Bundle();
        args.putString("title", sheetTitle);
        args.putString("message", sheetMessage);
        args.putString("action", sheetAction);
        return args;
    }

    private boolean comingFromOneTapCamera;

    private ImageType imageType;


    /**
     * After a denial, shows the settings sheet if the rationale was already shown; otherwise it
     * asks again.
     */
    @SuppressLint("InlinedApi")
    private void onPermissionRefused()
    {
        chooseSourceOrRequest();
    }

    private boolean tappedUnlimited = false;

    /**
     * Positions never set read as false.
     */
    public boolean isItemSelected(int position)
    {
        return selectedPositions.get(position);
    }

    /**
     * Stores the flag, then refreshes the subtitle count.
     */
    public void setItemSelected(int position, boolean selected)
    {
        selectedPositions.put(position, selected);
        updateSelectionTitle();
    }

    private void setSubtitle(String subtitle)
    {
        actionBar.setSubtitle(subtitle);
    }

    private boolean isSampleIndex(int position)
    {
        // When showSamples is set, the saved samples fill the first positions of items, so any
        // position below their count is treated as a sample.
        return showSamples && position < sampleDataIndexes.size();
    }

    /**
     * Moves the shared cursor to the row and reads its DATA column. It returns null when no cursor
     * is held or the read throws. Because it repositions the cursor, a caller that walks rows must
     * pass the row it is on.
     */
    private String getImagePath(int position)
    {
        if (cursor != null)
        {
            cursor.moveToPosition(position);
            try
            {
                return cursor.getString(dataColumnIndex);
            }
            catch (Exception e)
            {
                ErrorReporter.report(e);
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * True if the activity needs to update it's adapter when it resumes.
     * It is set when the activity opens the phone settings, to force permission granting.
     */
    private boolean needsRefresh = false;

    /**
     * Reads the JSON asset named by sampleImages. Any open, read or parse failure gives an empty
     * array, so optJSONObject returns null and createResultItem uses its default values.
     */
    private JSONArray loadSampleData()
    {
        InputStream is;
        try
        {
            String jsonPath = sampleImages.getAssetPath();
            is = getAssets().open(jsonPath);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            return new JSONArray();
        }

        try
        {
            // Takes available() as the asset's full length and reads it in a single call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");
            return new JSONArray(json);

        }
        catch (IOException | JSONException ex)
        {
            ErrorReporter.report(ex, "Failed to create to JSONArray");
            return new JSONArray();
        }
    }

    /**
     * The scan button's path. It marks tappedUnlimited so the result intent carries true, then
     * runs the usual storage check and completion.
     */
    private void onContinue()
    {
        tappedUnlimited = true;
        continueWithSelection();
    }

    /**
     * Packs the alert title and message under the keys read by the nested fragment's
     * readArguments.
     */
    private Bundle buildAlertArgs()
    {
        Bundle args = new Bundle();
        args.putString("title", alertTitle);
        args.putString("message", alertMessage);
        return args;
    }

    /**
     * Order matters. readIntentParams must run before setupToolbar and setupScanOverlay, which use
     * its colours, title and overlay config. setupRecyclerView must run before setupScanOverlay,
     * because it finds overlayContainer, which the overlay is added to. checkPermissionOnStart
     * runs first so awaitingPermission is set before the loader check.
     */
    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        checkPermissionOnStart();
        loadStrings();
        lockPortrait();
        setContentView(LayoutIds.galleryLayout);
        readIntentParams();
        setupToolbar();
        selectedPaths.clear();
        setupRecyclerView();
        setupScanOverlay();
        imageFileManager = new ImageStore(getApplicationContext(), 0);
        // Before API 23 permissions are granted at install time. Otherwise the loader waits, and
        // handlePermissionResult starts it after a grant.
        if (Build.VERSION.SDK_INT < 23 || !awaitingPermission)
        {
            startLoader();
        }
        tracker = new LowStorageTracker(this);

    }

    /**
     * needsRefresh is set when the app settings screen opens. On return the images reload, but
     * only if permission is now held.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (needsRefresh)
        {
            needsRefresh = false;
            if (hasStoragePermission())
            {
                startLoader();
            }
        }
    }

    /**
     * Dismisses any progress dialog still open, so it does not outlive the activity's window.
     */
    @Override
    public void onDestroy()
    {
        dismissProgress(progressDialog);
        super.onDestroy();
    }

    /**
     * If super.onBackPressed throws IllegalStateException, the error is reported and the activity
     * finishes anyway, so back still leaves the screen.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            super.onBackPressed();
        }
        catch (IllegalStateException e)
        {
            ErrorReporter.report(e);
            finish();
        }
    }

    /**
     * Counts a file as valid only if it exists and is not empty. resolveFile uses this to decide
     * whether to fall back to the original image.
     */
    private boolean isValidFile(File file)
    {
        return file.exists() && file.length() > 0;
    }

    /**
     * Once the rationale has been shown, offers the sheet that leads to app settings; otherwise it
     * requests the permission again.
     */
    private void chooseSourceOrRequest()
    {
        if (wasGalleryRationaleShown())
        {
            showImageSourceSheet();
        }
        else
        {
            requestStoragePermission();
        }
    }

    /**
     * On API 23 and up without storage permission, flags awaitingPermission and requests the
     * permission at once.
     */
    private void checkPermissionOnStart()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !hasStoragePermission())
        {
            awaitingPermission = true;
            requestStoragePermission();
        }
    }

    /**
     * Only the first result is checked. 0 is PackageManager.PERMISSION_GRANTED, and a grant clears
     * the wait and starts the loader.
     */
    @SuppressLint("InlinedApi")
    private void handlePermissionResult(int[] grantResults)
    {
        if (grantResults[0] == 0)
        {
            awaitingPermission = false;
            startLoader();
        }
        else
        {
            onPermissionRefused();
        }
    }

    /**
     * Fixes the screen to portrait.
     */
    private void lockPortrait()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Adds a single Done action with group 21 and id 286. onOptionsItemSelected matches that id,
     * and the title is shown as white HTML.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        String menuTitle = getString(StringResources.menuDone);
        MenuItem item = menu.add(21,
                                 286,
                                 Menu.NONE,
                                 menuTitle);
        item.setTitle(WindowUtils.toWhiteHtml(menuTitle));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Done runs the storage check and selection completion. Home finishes without building a
     * result intent here. super is called in both cases.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == 286)
        {
            continueWithSelection();
        }
        else if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty permission or result arrays return early without calling super. Only
     * REQUEST_READ_STORAGE results are handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {
        if (permissions == null || permissions.length == 0 ||
            grantResults == null || grantResults.length == 0)
        {
            return;
        }

        if (requestCode == REQUEST_READ_STORAGE)
        {
            handlePermissionResult(grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The onetap_camera_params extra must be present: if it is missing, params is null and the
     * next line throws. The image type chooses where the title and colour scheme come from.
     */
    private void readIntentParams()
    {
        Intent intent = getIntent();
        OneTapCamera.CameraParams params = intent.getParcelableExtra("onetap_camera_params");
        cameraConfig = params.cropSettings;
        thumbnailSizeDp = params.maxImageWidth;
        toolbarColor = params.primaryColor;
        statusBarColor = params.accentColor;
        selectionLimit = params.previewWidth;
        imageType = params.imageType;
        switch (imageType)
        {
            case INCOME:
                toolbarTitle = params.headerText.getLabel();
                colorScheme = params.headerText.getColorScheme();
                break;
            case EXPENSE:
                toolbarTitle = params.footerText.getLabel();
                colorScheme = params.footerText.getColorScheme();
                break;
            // Any other image type uses the default title and colour scheme.
            default:
                toolbarTitle = getString(StringResources.defaultToolbarTitle);
                colorScheme = OneTapCamera.CameraDefaults.defaultColorScheme;
                break;
        }

        // A null label from either header or footer text also falls back to the default title.
        if (toolbarTitle == null)
        {
            toolbarTitle = getString(StringResources.defaultToolbarTitle);
        }

        comingFromOneTapCamera = getIntent().getBooleanExtra("coming_from_onetap_camera", false);
        maxSizeMb = params.scanSensitivity;
        minSizeMb = params.scanDistance;
        totalImages = params.jpegQuality;
        showSamples = params.autoCapture;
        showSelectionBadge = params.showGuide;
        sampleImages = params.sampleImages;
    }


    /**
     * Only styles the bar if getSupportActionBar returns one. The title is hidden by
     * setDisplayShowTitleEnabled(false), yet it is still set.
     */
    private void setupToolbar()
    {
        Toolbar toolbar = findViewById(IdResources.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setTitle(WindowUtils.toWhiteHtml(toolbarTitle));
            actionBar.setBackgroundDrawable(new ColorDrawable(toolbarColor));
            WindowUtils.applyStatusBarColor(getWindow(), statusBarColor);
        }
    }

    /**
     * The adapter gets its own ImageStore, apart from imageFileManager, plus the selection colour
     * and the sample and badge flags.
     */
    private void setupAdapter()
    {
        recyclerView.setAdapter(new GalleryAdapter(items,
                                                   colorScheme.selectionBackground,
                                                   new ImageStore(this),
                                                   showSamples,
                                                   showSelectionBadge));
    }

    /**
     * Its maximum is the number of gallery paths, not samples. updateProgress receives the loop
     * index before each item, so the bar goes from 0 to size minus 1 during the work.
     */
    private void showProgressDialog()
    {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(progressTitle);
        progressDialog.setMax(selectedPaths.size());
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Records the column indexes and keeps the cursor. An empty first result restarts the loader
     * once; loaderInitialized stops a second empty result from looping. The first non-empty result
     * builds the items.
     */
    private void handleCursor(Cursor cursor)
    {
        this.cursor = cursor;
        idColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
        dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (cursor.getCount() == 0)
        {
            if (!loaderInitialized)
            {
                loaderInitialized = true;
                startLoader();
            }
        }
        else
        {
            if (!imagesLoaded)
            {
                imagesLoaded = true;
                loadImages();
            }
        }
    }

    /**
     * Works from copies of both selection sets, so the loop does not read the live sets. Samples
     * are processed before gallery paths, and returnSelection goes back to the UI thread.
     */
    private void processSelectionAsync()
    {
        showProgressDialog();
        supplierData = loadSampleData();
        ThreadPools.cachedPool.submit(new Runnable()
        {
            @Override
            public void run()
            {
                List<String> paths = new ArrayList<String>(selectedPaths);
                List<Pair<String, Integer>> samples = new ArrayList<>(selectedSamples);
                List<ResultFile> results = new ArrayList<>();
                List<SampleReceiptResultFile> sampleImages = new ArrayList<>();
                for (Pair<String, Integer> sample : samples)
                {
                    sampleImages.add(createResultItem(sample));
                }
                int size = paths.size();
                for (int i = 0; i < size; i++)
                {
                    updateProgress(i);
                    results.add(buildCapturedItem(paths.get(i)));
                }
                returnSelection(results, sampleImages);
            }
        });
    }

    /**
     * With nothing selected, returns empty lists at once and skips the progress dialog and the
     * background work.
     */
    private void completeSelection()
    {
        if (selectedPaths.isEmpty() && selectedSamples.isEmpty())
        {
            returnSelection(new ArrayList<ResultFile>(), new ArrayList<SampleReceiptResultFile>());
        }
        else
        {
            processSelectionAsync();
        }
    }

    /**
     * Expects day/month/year. It appends 01:00 and parses in UTC, so a date string becomes 01:00
     * UTC on that day. Text it cannot parse gives the current time.
     */
    private Date parseDate(String stringDate)
    {
        try
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = simpleDateFormat.parse(stringDate + " 01:00");
            return date;
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Uses the scaled file when scaling worked and the original otherwise. The thumbnail and MIME
     * type come from that same file.
     */
    private ResultFile buildCapturedItem(String imagePath)
    {
        ResultFile item = new ResultFile();
        File file = resolveFile(imagePath);
        item.setThumbnailPath(Uri.fromFile(scaleFile(file)));
        item.setImagePath(Uri.fromFile(file));
        item.setMimeType(imageFileManager.getMimeType(file.getAbsolutePath()));
        return item;
    }

    /**
     * Builds the file fields the same way as buildCapturedItem, then adds the receipt details.
     */
    private SampleReceiptResultFile createResultItem(Pair<String, Integer> sample)
    {
        String imagePath = sample.first;
        Integer dataIndex = sample.second;
        SampleReceiptResultFile item = new SampleReceiptResultFile();
        File file = resolveFile(imagePath);
        item.setThumbnailPath(Uri.fromFile(scaleFile(file)));
        item.setImagePath(Uri.fromFile(file));
        item.setMimeType(imageFileManager.getMimeType(file.getAbsolutePath()));

        // Sample receipts take their details from the bundled JSON, by position
        JSONObject jsonObject = supplierData.optJSONObject(dataIndex);
        if (jsonObject != null)
        {
            // Missing keys take fixed defaults. note and vat stay null when absent.
            item.vendorName = jsonObject.optString("vendor_name", "Unknown supplier");
            item.categorySlug = jsonObject.optString("category_slug", "other");
            item.date = (jsonObject.optString("date") != null)
                        ? parseDate(jsonObject.optString("date"))
                        : new Date();
            item.amount = jsonObject.optString("amount", "0");
            item.note = jsonObject.optString("note", null);
            item.vat = jsonObject.optString("vat", null);
        }
        else
        {
            // With no JSON entry at this index, for example when the asset failed to load, the
            // same defaults are used without note or vat.
            item.vendorName = "Unknown supplier";
            item.categorySlug = "other";
            item.date = new Date();
            item.amount = "0";
        }


        return item;
    }


    /**
     * Makes a thumbnail dpToPx(thumbnailSizeDp) pixels in size. On SaveFileException the full file
     * serves as its own thumbnail.
     */
    private File scaleFile(File file)
    {
        try
        {
            return imageFileManager.createThumbnailFile(file.getAbsolutePath(),
                                                        dpToPx(thumbnailSizeDp));
        }
        catch (SaveFileException e)
        {
            ErrorReporter.report(e);
            return file;
        }
    }

    /**
     * Scales to at most maxSizeMb times 1,000,000 bytes; 1.5 gives 1,500,000. If the result is
     * missing or empty, or any exception is thrown, the original path is used.
     */
    private File resolveFile(String imagePath)
    {
        try
        {
            File file = imageFileManager.scaleImageFile(imagePath, (int) (maxSizeMb * 1000000));
            if (!isValidFile(file))
            {
                file = new File(imagePath);
            }
            return file;
        }
        catch (Exception e)
        {
            ErrorReporter.report(e);
            return new File(imagePath);
        }
    }

    /**
     * Converts dp to pixels by multiplying by densityDpi / 160. For example, 100 at 480 dpi gives
     * 300.
     */
    private int dpToPx(float px)
    {
        return (int) (px * (getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Called from the pool thread, so the work is posted to the UI thread. It reuses the launching
     * intent as the result, adds both lists, the source, the unlimited flag and the image type,
     * and sets result code 2 before finishing.
     */
    private void returnSelection(final List<ResultFile> results,
                                 final List<SampleReceiptResultFile> sampleResults)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                dismissProgress(progressDialog);
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("onetap_camera_selected_files", (ArrayList) results);
                intent.putParcelableArrayListExtra("onetap_camera_selected_sample_files", (ArrayList) sampleResults);
                intent.putExtra("onetap_camera_source", ResultFileSource.GALLERY);
                intent.putExtra("onetap_camera_tapped_unlimited", tappedUnlimited);
                intent.putExtra("onetap_camera_image_type", imageType);
                setResult(2, intent);
                finish();
                tappedUnlimited = false;
            }
        });
    }

    private void updateProgress(int i)
    {
        progressDialog.setProgress(i);
    }

    /**
     * The overlay is built only if the config is enabled and its visibility is not GONE; otherwise
     * the state starts HIDDEN. Inflating with overlayContainer as parent, without attaching, gives
     * the view that parent's layout params, which the cast below expects to be
     * RelativeLayout.LayoutParams.
     */
    private void setupScanOverlay()
    {
        if (cameraConfig.isEnabled() && !cameraConfig.getVisibility().equals(ScanVisibility.GONE))
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            scanOverlay = inflater.inflate(cameraConfig.getLayoutRes(), overlayContainer, false);
            scanOverlay.setBackgroundResource(DrawableResources.scanOverlayBackground);
            scanButton = scanOverlay.findViewById(IdResources.scanButton);
            if (scanButton != null)
            {
                scanButton.setVisibility(cameraConfig.isActionButtonVisible()
                                         ? View.VISIBLE
                                         : View.GONE);
                // A text resource of 0 means none was configured, so the layout's own button text
                // stays.
                if (cameraConfig.getActionTextRes() != 0)
                {
                    scanButton.setText(cameraConfig.getActionTextRes());
                }
                scanButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onContinue();
                    }
                });
            }
            countText = scanOverlay.findViewById(IdResources.countText);
            countLabel = scanOverlay.findViewById(IdResources.countLabel);
            updateCountText(totalImages);
            // In slide-in mode, when more images remain than the threshold, the overlay starts
            // transparent and unclickable. Its height is only known after layout, so the listener
            // waits for a non-zero height, moves the overlay up by that height, marks it HIDDEN
            // and removes itself.
            if (cameraConfig.getVisibility().equals(ScanVisibility.SLIDE_IN) &&
                totalImages > cameraConfig.getSlideInThreshold())
            {
                if (scanButton != null)
                {
                    scanButton.setClickable(false);
                }
                scanOverlay.setAlpha(0f);
                scanOverlay.getViewTreeObserver()
                           .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                           {
                               @Override
                               public void onGlobalLayout()
                               {
                                   if (scanOverlay.getHeight() != 0)
                                   {
                                       scanOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                       scanOverlay.setTranslationY(-scanOverlay.getHeight());
                                       scanState = ScanAnimationState.HIDDEN;
                                   }
                               }
                           });
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scanOverlay.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Index 1 places the overlay above the container's first child, and the rule above
            // aligns it to the bottom of its parent.
            overlayContainer.addView(scanOverlay, 1);
            updateSelectionTitle();
        }
        else
        {
            scanState = ScanAnimationState.HIDDEN;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // The back key goes to onBackPressed and is not passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Out-of-range positions return false. The return value tells whether the set changed, and the
     * overlay is refreshed whether or not it did.
     */
    @Override
    public boolean selectItem(int position)
    {
        if (position < items.size())
        {
            GalleryItem galleryItem = items.get(position);
            boolean itemSet;
            if (isSampleIndex(position))
            {
                // The pair holds both path and position, so deselectItem has to rebuild the same
                // pair for the remove to match. The sample's data index is the index into
                // supplierData used in createResultItem.
                Pair<String, Integer> picked = new Pair<>(galleryItem.path, sampleDataIndexes.get(position));
                itemSet = selectedSamples.add(picked);
            }
            else
            {
                itemSet = selectedPaths.add(galleryItem.path);
            }
            updateScanOverlay();
            return itemSet;
        }
        return false;
    }

    /**
     * Mirrors selectItem and rebuilds the same pair, or uses the same path, for the remove.
     */
    @Override
    public boolean deselectItem(int position)
    {
        if (position < items.size())
        {
            GalleryItem galleryItem = items.get(position);
            boolean itemSet;
            if (isSampleIndex(position))
            {
                Pair<String, Integer> picked = new Pair<>(galleryItem.path, sampleDataIndexes.get(position));
                itemSet = selectedSamples.remove(picked);
            }
            else
            {
                itemSet = selectedPaths.remove(galleryItem.path);
            }
            updateScanOverlay();
            return itemSet;
        }
        return false;
    }

    /**
     * Skips the update if the overlay layout lacks either text view. The label uses the config's
     * plural resource, or the default one when that is 0, chosen by the number.
     */
    private void updateCountText(int number)
    {
        if (countText == null || countLabel == null)
        {
            return;
        }
        String numberText = String.format(Locale.getDefault(), "%d", number);
        countText.setText(numberText);
        int countPluralRes = (cameraConfig.getRemainingPluralRes() != 0)
                             ? cameraConfig.getRemainingPluralRes()
                             : PluralStrings.defaultCountLabel;
        countLabel.setText(getResources().getQuantityString(countPluralRes, number));
    }


    /**
     * Counts gallery paths only. It reports full at whichever cap comes first: with a limit of 10
     * and totalImages of 4, four picks make it full.
     */
    @Override
    public boolean isSelectionFull()
    {
        return selectedPaths.size() >= selectionLimit ||
               selectedPaths.size() >= totalImages;
    }

    /**
     * Does nothing when the config is off or there is no overlay. Showing starts only from HIDDEN
     * or SLIDING_OUT, and hiding only from VISIBLE or SLIDING_IN. Both directions stop any running
     * slide first and take 375 ms.
     */
    private void animateScanOverlay(boolean show)
    {
        if (!cameraConfig.isEnabled() || scanOverlay == null)
        {
            return;
        }
        if (show)
        {
            if (scanState.equals(ScanAnimationState.HIDDEN) ||
                scanState.equals(ScanAnimationState.SLIDING_OUT))
            {
                scanOverlay.animate().cancel();
                scanState = ScanAnimationState.SLIDING_IN;
                scanOverlay.animate()
                           .alpha(1f)
                           .translationY(0f)
                           .setDuration(375)
                           .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                           .setListener(new AnimatorListenerAdapter()
                           {
                               @Override
                               public void onAnimationEnd(Animator animation)
                               {
                                   scanState = ScanAnimationState.VISIBLE;
                                   // The button becomes clickable only once the slide-in has
                                   // finished.
                                   if (scanButton != null)
                                   {
                                       scanButton.setClickable(true);
                                   }
                               }
                           })
                           .start();
            }
        }
        else
        {
            if (scanState.equals(ScanAnimationState.VISIBLE) ||
                scanState.equals(ScanAnimationState.SLIDING_IN))
            {
                scanOverlay.animate().cancel();
                // Hiding disables the button at once, so it cannot be tapped while sliding away.
                if (scanButton != null)
                {
                    scanButton.setClickable(false);
                }
                scanState = ScanAnimationState.SLIDING_OUT;
                scanOverlay.animate()
                           .alpha(0f)
                           .translationY(-scanOverlay.getHeight())
                           .setDuration(375)
                           .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                           .setListener(new AnimatorListenerAdapter()
                           {
                               @Override
                               public void onAnimationEnd(Animator animation)
                               {
                                   scanState = ScanAnimationState.HIDDEN;
                               }
                           })
                           .start();
            }
        }
    }

    /**
     * Only acts when counting is enabled and the overlay exists. With totalImages 5 and threshold
     * 2: two picks leave 3, which is above 2, so the overlay hides; a third pick leaves 2, so it
     * shows.
     */
    private void updateScanOverlay()
    {
        if (cameraConfig.isCountEnabled() && scanOverlay != null)
        {
            int remaining = totalImages - selectedPaths.size();
            updateCountText(remaining);
            if (cameraConfig.getVisibility().equals(ScanVisibility.SLIDE_IN))
            {
                if (remaining > cameraConfig.getSlideInThreshold())
                {
                    animateScanOverlay(false);
                }
                else
                {
                    animateScanOverlay(true);
                }
            }
        }
    }

    /**
     * Builds a three-column grid in which items of view type 1 take the whole row. It also finds
     * overlayContainer, which setupScanOverlay needs later.
     */
    public void setupRecyclerView()
    {
        recyclerView = findViewById(IdResources.recyclerView);
        int numberOfColumns = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, numberOfColumns);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // view type 1 spans the whole row
                return recyclerView.getAdapter().getItemViewType(position) ==
                       1
                       ? 3
                       : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        overlayContainer = findViewById(IdResources.overlayContainer);
    }

    /**
     * The subtitle counts both gallery paths and samples, unlike getSelectedCount and
     * isSelectionFull.
     */
    private void updateSelectionTitle()
    {
        int totalSelection = selectedPaths.size() + selectedSamples.size();
        setSubtitle(getString(StringResources.selectedCount, totalSelection));
    }

    /**
     * Waits 100 ms on this thread's Handler before touching loader 0. After the first empty result
     * it uses restartLoader to run a fresh query; otherwise initLoader connects to the existing
     * loader or creates it.
     */
    public void startLoader()
    {
        LoaderManager.enableDebugLogging(false);
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                if (loaderInitialized)
                {
                    getLoaderManager().restartLoader(0, null, GalleryActivity.this);
                }
                else
                {
                    getLoaderManager().initLoader(0, null, GalleryActivity.this);
                }
            }
        }, 100);
    }

    /**
     * For id 0, queries external images for id, date taken and file path, newest first by date
     * taken.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        List<String> projection = new ArrayList<>();
        switch (id)
        {
            case 0:
                projection.add(MediaStore.Images.Media._ID);
                projection.add(MediaStore.Images.ImageColumns.DATE_TAKEN);
                projection.add(MediaStore.Images.Media.DATA);
                break;
        }
        return new CursorLoader(this,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                projection.toArray(new String[projection.size()]),
                                null,
                                null,
                                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
    }

    /**
     * The low-storage check runs on every delivered result, even a null one, before the cursor is
     * handled.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        if (StorageUtils.isStorageLow(this, minSizeMb))
        {
            showLimitReached();
        }
        if (data == null)
        {
            return;
        }
        if (loader.getId() == 0)
        {
            handleCursor(data);
        }
    }

    /**
     * Walks the rows from the cursor's current spot, keeping index in step with the row. Rows
     * whose file is missing or empty are skipped, so item positions can differ from cursor rows.
     */
    private void collectItems()
    {
        int index = 0;
        while (cursor.moveToNext())
        {
            if (hasValidFile(index))
            {
                GalleryItem item = buildItem(index);
                items.add(item);
            }
            index++;
        }
    }

    /**
     * The id comes from the _ID column of the current row and the path from getImagePath for the
     * same row.
     */
    private GalleryItem buildItem(int index)
    {
        Integer id = cursor.getInt(idColumnIndex);
        String path = getImagePath(index);
        GalleryItem item = new GalleryItem(path, id);
        return item;
    }

    /**
     * Like isValidFile, but also rejects a null or empty path before creating a File.
     */
    private boolean hasValidFile(int index)
    {
        String path = getImagePath(index);
        if (!TextUtils.isEmpty(path))
        {
            File file = new File(path);
            if (file.exists() && file.length() > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only for a non-empty cursor, so samples never appear when the gallery query returns no
     * rows. Any failure in collectItems is reported; the cursor is still closed and the adapter
     * gets whatever was gathered.
     */
    private void loadImages()
    {
        if (cursor.getCount() > 0)
        {
            items = new ArrayList<>();
            if (showSamples)
            {
                // Sample receipts are saved to files and placed before the gallery images
                int sampleIndex = 0;
                for (int resId : sampleImages.getResourceIds())
                {
                    try
                    {
                        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), resId);
                        String path = imageFileManager.saveImageForUri(sourceBitmap, null).getImagePath().toString().replace("file://", "");
                        GalleryItem item = new GalleryItem(path, null);
                        items.add(item);
                        sampleDataIndexes.add(sampleIndex);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    sampleIndex++;
                }
            }
            try
            {
                collectItems();
            }
            catch (Exception e)
            {
                ErrorReporter.report(e);
            }
            finally
            {
                closeCursor();
            }

            setupAdapter();
        }
    }

    /**
     * Closes and drops the cursor once the items are built. After this, getImagePath returns null.
     */
    private void closeCursor()
    {
        if (cursor != null && !cursor.isClosed())
        {
            cursor.close();
            cursor = null;
        }
    }


    /**
     * Drops the reference so the reset cursor is not read again.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        if (loader.getId() == 0)
        {
            cursor = null;
        }

    }


    /**
     * Counts gallery paths only; selected samples are not included.
     */
    @Override
    public int getSelectedCount()
    {
        return selectedPaths.size();
    }

    /**
     * Called from the settings sheet. It opens app settings and flags onResume to reload once the
     * user comes back.
     */
    @Override
    @SuppressLint("NewApi")
    public void onSettingsConfirmed()
    {
        openAppSettings();
        needsRefresh = true;
    }

    /**
     * On low storage, shows the warning and stops; otherwise it finishes the selection.
     */
    private void continueWithSelection()
    {
        if (StorageUtils.isStorageLow(this, minSizeMb))
        {
            showLimitReached();
        }
        else
        {
            completeSelection();
        }
    }

    /**
     * A cancelable sheet whose callback is this activity, so confirming it reaches
     * onSettingsConfirmed.
     */
    private void showImageSourceSheet()
    {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(buildSheetArgs());
        fragment.setCancelable(true);
        fragment.setCallback(this);
        fragment.show(getSupportFragmentManager(),
                      GalleryActivity.class.getSimpleName());
    }

    private void showMessageDialog(String message)
    {
        // Inside this class the bare name MessageDialogFragment means the nested class below, so
        // the full name selects the app.util2 one, which takes a listener. Its confirm reaches
        // onConfirm.
        app.util2.MessageDialogFragment fragment = new app.util2.MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.setListener(this);
        fragment.setButtonColor(statusBarColor);
        fragment.show(getSupportFragmentManager(),
                      MessageDialogFragment.class.getSimpleName());
    }

    /**
     * Clears the guard so the low-storage dialog can appear again.
     */
    @Override
    public void onConfirm()
    {
        permissionDialogShown = false;
    }

    /**
     * A static flag limits this to one alert across instances until that alert's OK button is
     * tapped.
     */
    synchronized public void showAlertOnce()
    {
        if (!dialogShown)
        {
            dialogShown = true;
            showAlert();
        }
    }

    private void showAlert()
    {
        // This is the nested MessageDialogFragment, whose OK button clears dialogShown.
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(buildAlertArgs());
        fragment.setCancelable(false);
        fragment.setButtonColor(statusBarColor);
        fragment.show(getSupportFragmentManager(),
                      MessageDialogFragment.class.getSimpleName());
    }

    /**
     * While the dialog is up, repeat calls do nothing. Each dialog that is shown is logged through
     * tracker first.
     */
    public void showLimitReached()
    {
        if (!permissionDialogShown)
        {
            tracker.trackLowStorageWarning();
            permissionDialogShown = true;
            showMessageDialog(limitMessage);
        }
    }

    /**
     * Holds the store and view weakly so a pending task keeps neither alive. It does nothing if
     * the store is gone, and posts to the main looper only when a thumbnail was loaded.
     */
    public static class ImageLoadTask implements Runnable
    {
        private int position;

        private WeakReference<SquareImageView> imageViewRef;

        private WeakReference<ImageStore> adapterRef;

        public ImageLoadTask(int position,
                             WeakReference<ImageStore> adapterRef,
                             WeakReference<SquareImageView> imageViewRef)
        {
            this.position = position;
            this.imageViewRef = imageViewRef;
            this.adapterRef = adapterRef;
        }

        @Override
        public void run()
        {
            ImageStore store = adapterRef.get();
            if (store == null)
            {
                return;
            }
            Bitmap loadedBitmap = store.getThumbnail(position);
            if (loadedBitmap != null)
            {
                new Handler(Looper.getMainLooper()).post(new BitmapDisplayTask(loadedBitmap, imageViewRef));

            }
        }
    }

    /**
     * Runs on the main thread and sets the bitmap only if the view has not been collected.
     */
    public static class BitmapDisplayTask implements Runnable
    {

        private Bitmap bitmap;

        private WeakReference<SquareImageView> imageViewRef;

        public BitmapDisplayTask(Bitmap bitmap, WeakReference<SquareImageView> imageViewRef)
        {
            this.bitmap = bitmap;
            this.imageViewRef = imageViewRef;
        }

        @Override
        public void run()
        {
            if (imageViewRef.get() != null)
            {
                imageViewRef.get().setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Shows a dialog with a title, message and OK button, optionally tinted. Its OK button resets
     * the outer class's static dialogShown, which lets showAlertOnce show an alert again.
     */
    public static class MessageDialogFragment
            extends DialogFragment
            implements DialogInterface.OnShowListener
    {
        public String title = "";

        public String message = "";

        private Integer buttonColor = null;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            readArguments();
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialogShown = false;
                        }
                    })
                    .create();

            dialog.setOnShowListener(this);
            return dialog;
        }

        @Override
        public void onShow(DialogInterface dialog)
        {
            // A color is applied only when setButtonColor was called; otherwise the theme's button
            // colors stay.
            if (buttonColor == null)
            {
                return;
            }
            AlertDialog d = (AlertDialog) getDialog();
            Button posButton = d.getButton(AlertDialog.BUTTON_POSITIVE);
            Button neutralButton = d.getButton(AlertDialog.BUTTON_NEUTRAL);
            Button negButton = d.getButton(AlertDialog.BUTTON_NEGATIVE);

            posButton.setTextColor(buttonColor);
            neutralButton.setTextColor(buttonColor);
            negButton.setTextColor(buttonColor);
        }

        /**
         * Adds the fragment through its own transaction; DialogFragment builds and shows its
         * dialog once added.
         */
        @Override
        public void show(FragmentManager manager, String tag)
        {
            FragmentTransaction tx = manager.beginTransaction();
            tx.add(this, tag);
            tx.commit();
        }

        /**
         * Overwrites title or message only when that key is present, so missing keys leave them
         * empty.
         */
        private void readArguments()
        {
            if (getArguments() != null)
            {
                if (getArguments().containsKey("title"))
                {
                    title = getArguments().getString("title");
                }
                if (getArguments().containsKey("message"))
                {
                    message = getArguments().getString("message");
                }
            }
        }

        public void setButtonColor(int color)
        {
            this.buttonColor = color;
        }
    }

}
