/*
 * Base activity that asks for camera, fine-location and external-storage read permissions, showing
 * a rationale dialog first when the platform says one is due. Request methods set
 * requestingPermission. They then either open a RationaleDialogFragment, whose positive button
 * issues the actual request, or call requestPermissions directly, and the two request codes tag
 * the results. onCreate loads the rationale texts and, by tag, reattaches listeners to rationale
 * dialogs the fragment manager restored. The default shared preferences record whether each
 * rationale was shown.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import camera.StringResources;

public class PermissionActivity extends AppCompatActivity {

    private static final int REQUEST_CAMERA = 153;
    protected static final int REQUEST_READ_STORAGE = 154;

    /**
     * Set when storage access is requested while another request is still marked in progress.
     */
    public boolean retryPending = false;
    public String cameraTitle;
    public String cameraMessage;
    public String galleryTitle;
    public String galleryMessage;
    public String settingsTitle;
    public String settingsMessage;

    /**
     * Set when a request starts. requestCameraPermissions clears it when nothing is missing, and
     * openAppSettings clears it as well. requestStoragePermission checks it to avoid overlapping
     * requests.
     */
    public boolean requestingPermission;

    /**
     * A rationale dialog whose title and message come from arguments built by buildRationaleArgs.
     * Its button listeners are plain fields rather than arguments, so after recreation they are
     * empty until the activity sets them again.
     */
    public static class RationaleDialogFragment extends DialogFragment {
        public String title = "";
        public String message = "";
        public DialogInterface.OnClickListener positiveListener, negativeListener;

        public void setListeners(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
            this.positiveListener = positiveListener;
            this.negativeListener = negativeListener;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            readArguments();
            // A listener may be null, in which case pressing that button only closes the dialog.
            AlertDialog d = new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(StringResources.rationaleButton, positiveListener)
                    .setNegativeButton(android.R.string.cancel, negativeListener)
                    .create();
            return d;
        }

        public final void readArguments() {
            if (getArguments() != null) {
                if (getArguments().containsKey("permissionTitle"))
                    title = getArguments().getString("permissionTitle");
                if (getArguments().containsKey("permissionMessage"))
                    message = getArguments().getString("permissionMessage");
            }
        }

        @Override
        public void show(FragmentManager manager, String tag) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    public boolean wasCameraRationaleShown() {
        SharedPreferences p = android.preference.PreferenceManager.getDefaultSharedPreferences(PermissionActivity.this);
        // Defaults to false when the flag has never been written.
        return p.getBoolean("cameraRationaleAlreadyShown", false);
    }

    public boolean wasGalleryRationaleShown() {
        SharedPreferences p = android.preference.PreferenceManager.getDefaultSharedPreferences(PermissionActivity.this);
        return p.getBoolean("galleryRationaleAlreadyShown", false);
    }

    public void markCameraRationaleShown() {
        final SharedPreferences p = android.preference.PreferenceManager.getDefaultSharedPreferences(PermissionActivity.this);
        // apply writes the flag asynchronously, but the in-memory preferences see it at once.
        p.edit().putBoolean("cameraRationaleAlreadyShown", true).apply();
    }

    public void markGalleryRationaleShown() {
        final SharedPreferences p = android.preference.PreferenceManager.getDefaultSharedPreferences(PermissionActivity.this);
        p.edit().putBoolean("galleryRationaleAlreadyShown", true).apply();
    }

    public boolean needsRuntimePermissions() {
        // Runtime permission checks exist from API 23. Below that, permissions from the manifest
        // are granted at install.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean hasStoragePermission() {
        // Below API 23 this always reports true without asking the platform.
        return !needsRuntimePermissions() ||
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("NewApi")
    public void requestStoragePermission() {
        // A second call while one is active only records retryPending and returns, so it starts no
        // second dialog or request.
        if (requestingPermission) {
            retryPending = true;
            return;
        }
        requestingPermission = true;
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showGalleryRationale();
        }
        else requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
    }

    public final Bundle buildRationaleArgs(String title, String text) {
        Bundle b = new Bundle();
        b.putString("permissionTitle", title);
        b.putString("permissionMessage", text);
        return b;
    }

    @SuppressLint("NewApi")
    public void requestCameraPermissions() {
        // Below API 23 nothing is asked and requestingPermission stays unchanged.
        if (!needsRuntimePermissions()) return;
        requestingPermission = true;
        final List<String> permissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When the camera needs a rationale, the method shows it and returns before checking
            // location, and the dialog's button then asks only for CAMERA.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionActivity.this.requestPermissionsCompat(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                    }
                };
                showRationaleDialog(buildRationaleArgs(cameraTitle, cameraMessage), "cameraRequestDialog", positiveListener, null);
                return;
            }
            else permissions.add(Manifest.permission.CAMERA);
        }
        // Example: camera denied without a rationale and location granted gives a request for
        // CAMERA alone. Both granted leaves the list empty and clears requestingPermission.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!permissions.isEmpty())
            requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CAMERA);
        else requestingPermission = false;
    }

    public final void loadDialogStrings() {
        cameraTitle = getString(StringResources.cameraTitle);
        cameraMessage = getString(StringResources.cameraMessage);
        galleryTitle = getString(StringResources.galleryTitle);
        galleryMessage = getString(StringResources.galleryMessage);
        settingsTitle = getString(StringResources.settingsTitle);
        settingsMessage = getString(StringResources.settingsMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Strings are loaded before any rationale can be shown, because the dialogs read them from
        // these fields.
        loadDialogStrings();
        // After recreation a restored rationale dialog has no listeners, so its positive button is
        // rebound here to the matching request.
        rebindRationaleDialog("cameraRequestDialog", new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        rebindRationaleDialog("galleryRequestDialog", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
    }

    private void rebindRationaleDialog(String tag, final String[] perms, final int request) {
        androidx.fragment.app.Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        // Missing or differently typed fragments are skipped. The negative listener is left null,
        // which just dismisses.
        if (!(f instanceof RationaleDialogFragment)) return;
        ((RationaleDialogFragment) f).setListeners(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionActivity.this.requestPermissionsCompat(perms, request);
            }
        }, null);
    }

    @SuppressLint("NewApi")
    public void requestPermissionsCompat(String[] perms, int request) {
        requestPermissions(perms, request);
    }

    public void showGalleryRationale() {
        // The gallery flag is set before the dialog appears, whereas the camera flag is set inside
        // showRationaleDialog.
        markGalleryRationaleShown();
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionActivity.this.requestPermissionsCompat(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
            }
        };
        showRationaleDialog(buildRationaleArgs(galleryTitle, galleryMessage), "galleryRequestDialog", positiveListener, null);
    }

    public final void showRationaleDialog(Bundle args, String tag, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Only the camera tag marks a flag here, and other tags rely on their caller.
        if ("cameraRequestDialog".equals(tag)) markCameraRationaleShown();
        RationaleDialogFragment dialog = new RationaleDialogFragment();
        dialog.setArguments(args);
        dialog.setCancelable(true);
        dialog.setListeners(positiveListener, negativeListener);
        dialog.show(getSupportFragmentManager(), tag);
    }

    public void dismissProgress(ProgressDialog progressDialog) {
        if (progressDialog != null) progressDialog.dismiss();
    }

    public void openAppSettings() {
        // This opens this app's details screen. NEW_TASK launches it in a separate task.
        final Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(settingsIntent);
        // Leaving for settings ends the current request, so later calls to
        // requestStoragePermission are not blocked.
        requestingPermission = false;
    }

}
