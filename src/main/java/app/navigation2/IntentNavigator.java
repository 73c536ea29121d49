/*
 * Starts the app's own screens and outside apps from one host Activity. Each method builds an
 * Intent, or a camera configuration, and launches it at once. Some methods also finish the host so
 * that it leaves the back stack. The profession and invitation flows instead build a task stack
 * with the main screen's settings tab beneath the target. openReceipt, openUrl and composeEmail
 * catch ActivityNotFoundException, so a missing handler app makes them do nothing. The two camera
 * methods differ mainly in return policy: the multi camera returns a list of files through
 * startGallery, and the stitched camera returns a stitched result through startCamera.
 */
package app.navigation2;

import compat.ColorResolver;
import reporting.ErrorReporter;
import overlay.ScanOverlayConfig;
import app.ui.HtmlUtils;
import app.ui.PackageChecker;
import app.util2.CameraConfig;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import camera.OneTapCamera;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;

import io.onetap.app.tax.R;
import io.onetap.app.tax.activity.EditActivity;
import io.onetap.app.tax.activity.ImagePreviewActivity;
import io.onetap.app.tax.activity.InvitationActivity;
import io.onetap.app.tax.activity.LegalActivity;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.OnboardingActivity;
import io.onetap.app.tax.activity.PrimeSubscriptionActivity;
import io.onetap.app.tax.activity.ProfessionActivity;
import io.onetap.app.tax.activity.ProfileActivity;
import io.onetap.app.tax.activity.ShareAccountActivity;

import java.io.File;
import java.util.EnumSet;
import java.util.Locale;

public class IntentNavigator {

    /**
     * The host activity serves as the Context for every Intent and performs each launch; methods
     * that call finish end this screen.
     */
    public Activity activity;

    public IntentNavigator(Activity activity) {
        this.activity = activity;
    }

    public void openLegal() {
        Intent intent = new Intent(activity, LegalActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Calling finish after the start replaces the current screen with the main one, so Back does
     * not return here.
     */
    public void openHomeScreen() {
        Intent homeIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(homeIntent);
        activity.finish();
    }

    /**
     * Same replace-and-finish pattern, with MainActivity building the manual-entry intent from the
     * GPS flag.
     */
    public void openMainWithFlag(boolean isEnableGpsRequestNeeded) {
        activity.startActivity(MainActivity.createManualEntryIntent(activity, isEnableGpsRequestNeeded));
        activity.finish();
    }

    /**
     * Hands the tab, login flag and camera mode to MainActivity's camera intent factory, then
     * finishes like openHomeScreen.
     */
    public void openMainActivity(int startTab, boolean justLogin, CameraMode mode) {
        activity.startActivity(MainActivity.createCameraIntent(activity, startTab, justLogin, mode));
        activity.finish();
    }

    public void openRecents() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // The fragment tag extra chooses the main screen's tab. Unlike openHomeScreen, the current
        // screen stays on the stack.
        mainIntent.putExtra("extra_fragment_tag", "recents_fragment");
        activity.startActivity(mainIntent);
    }

    public void openSettings() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // Same extra key as openRecents, with the settings tag.
        mainIntent.putExtra("extra_fragment_tag", "settings_fragment");
        activity.startActivity(mainIntent);
    }

    public void openOnboarding(boolean reonboarding) {
        Intent intent = OnboardingActivity.createIntent(activity, reonboarding);
        activity.startActivity(intent);
    }

    public void openEditEntry(long id, boolean isNew, int cameraButtonClick) {
        // Passes no file path; openEditEntryWithFile passes one and always marks the entry as new.
        Intent intent = EditActivity.newEditIntent(activity, id, null, isNew, cameraButtonClick);
        activity.startActivity(intent);
    }

    public void openEditEntryWithFile(long id, String path, int clickLocation) {
        Intent intent = EditActivity.newEditIntent(activity, id, path, true, clickLocation);
        activity.startActivity(intent);
    }

    public void openNewEntry(boolean isExpense, int cameraButtonClick) {
        Intent intent = EditActivity.newCreateIntent(activity, isExpense, cameraButtonClick);
        activity.startActivity(intent);
    }

    public void openReceipt(String receiptId) {
        // Reaches the receipts app through its own URI scheme, with the receipt id as the
        // authority, so id 42 gives "<scheme>://42".
        Uri uri = new Uri.Builder().scheme(activity.getString(R.string.branch_deeplink_receipts_scheme))
                .authority(receiptId)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app handles that scheme, falls back to the store listing for the receipts
            // package. If no store app exists either, the call ends silently.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format(Locale.UK,"market://details?id=%s", "io.onetap.app.receipts.uk")));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
                //can't do anything
            }
        }
    }

    public void openDefaultPrimeSubscription() {
        openPrimeSubscription(null);
    }

    public void openPrimeSubscription(String productCode) {
        Intent intent = new Intent(activity, PrimeSubscriptionActivity.class);
        // Only a non-null code adds the package extra; with null the screen opens without it.
        if (productCode != null) {
            intent.putExtra("extra_prime_package", productCode);
        }
        activity.startActivity(intent);
    }

    public void openMultiCamera(int startTab, int cameraButtonClick,
                                ColorScheme colorScheme, boolean isPrime, boolean isExpense) {
        // Multi-capture camera whose results come back as a list of files. The overlay always
        // shows 5 scans left and shows its footer only for prime users. Its button text depends on
        // whether the receipts app is installed.
        OneTapCamera.CameraParams params = new OneTapCamera.CameraParams()
                .setOverlayOpacity(60)
                .setPreviewWidth(startTab)
                .setCropSettings(new ScanOverlayConfig.Builder()
                        .setLayout(R.layout.scan_overlay_tax)
                        .setButtonText(PackageChecker.isReceiptsAppInstalled(activity) ?
                                R.string.go_to_1tr : R.string.download_1tr)
                        .setVisibility(ScanVisibility.SLIDE_IN)
                        .setScansLeft(5)
                        .setShowBadge(true)
                        .setShowFooter(isPrime)
                        .build())
                .setAllowFlash(false)
                .setImageType(isExpense ? ImageType.EXPENSE : ImageType.INCOME)
                .setHeaderText(new CameraConfig.Builder()
                        .setLabel(activity.getString(R.string.select_incomes))
                        .setColorScheme(colorScheme)
                        .build())
                .setFooterText(new CameraConfig.Builder()
                        .setLabel(activity.getString(R.string.select_expenses))
                        .setColorScheme(colorScheme)
                        .build())
                .setReturnPolicy(ReturnPolicy.LIST_OF_FILES)
                .setPrimaryColor(ColorResolver.getColor(activity, R.color.colorPrimary))
                .setAccentColor(ColorResolver.getColor(activity, R.color.colorPrimaryDark));
        new OneTapCamera.CameraBuilder(activity)
                .startGallery(cameraButtonClick, params);
    }

    public void openStitchedCamera(int cameraButtonClick, CameraMode cameraMode,
                                   boolean isPrime, int scansLeft, boolean isExpense) {
        // Single-capture camera with a stitched result. Here the overlay shows the caller's
        // scansLeft with a plural label, an upgrade button and a footer that is always on. The
        // overlay's upgrade text depends on whether the receipts app is installed.
        OneTapCamera.CameraParams params = new OneTapCamera.CameraParams()
                .setReturnPolicy(ReturnPolicy.STITCHED)
                .setCropSettings(new ScanOverlayConfig.Builder()
                        .setLayout(R.layout.scan_overlay_tax)
                        .setPluralText(R.plurals.scans_left_tax)
                        .setButtonText(R.string.get_unlimited_scans)
                        .setVisibility(ScanVisibility.SLIDE_IN)
                        .setScansLeft(scansLeft)
                        .setShowBadge(true)
                        .setShowFooter(true)
                        .setDisabledText(R.string.scan_overlay_disabled_mode_text)
                        .setUpgradeText(PackageChecker.isReceiptsAppInstalled(activity) ?
                                R.string.go_to_1tr : R.string.download_1tr)
                        .build())
                .setPrimaryColor(ColorResolver.getColor(activity, R.color.colorPrimary))
                .setAccentColor(ColorResolver.getColor(activity, R.color.colorPrimaryDark))
                .setScanSensitivity(4.0F)
                .setOverlayOpacity(60)
                .setJpegQuality(cameraButtonClick)
                .setShowOverlay(false)
                .setAllowFlash(false)
                .setKeepScreenOn(true)
                .setImageType(isExpense ? ImageType.EXPENSE : ImageType.INCOME);

        // Header and footer both allow only the COMBINE mode and differ in label and colour
        // scheme: blue for incomes, teal for expenses.
        CameraConfig headerConfig = new CameraConfig.Builder()
                .setAlternateModes(EnumSet.of(CameraMode.COMBINE))
                .setColorScheme(ColorScheme.TAX_BLUE)
                .setModes(EnumSet.of(CameraMode.COMBINE))
                .setLabel(activity.getString(R.string.select_incomes))
                .build();

        // Chained onto params, so finalParams carries the crop, colour and capture settings above
        // plus the header, footer and the caller's camera mode.
        OneTapCamera.CameraParams finalParams = params
                .setHeaderText(headerConfig)
                .setFooterText(new CameraConfig.Builder()
                        .setAlternateModes(EnumSet.of(CameraMode.COMBINE))
                        .setColorScheme(ColorScheme.TAX_TEAL)
                        .setModes(EnumSet.of(CameraMode.COMBINE))
                        .setLabel(activity.getString(R.string.select_expenses))
                        .build())
                .setCameraMode(cameraMode);
        new OneTapCamera.CameraBuilder(activity)
                .startCamera(6, finalParams);
    }

    public void openProfessionWithSettings() {
        // Builds a back stack, so Back from the last screen walks through the earlier intents
        // before leaving: the main screen on its settings tab.
        TaskStackBuilder.create(activity)
                .addNextIntent(new Intent(activity, MainActivity.class).putExtra("extra_fragment_tag", "settings_fragment"))
                .addNextIntent(new Intent(activity, ProfessionActivity.class))
                .startActivities();
    }

    public void openProfessionScreen() {
        activity.startActivity(new Intent(activity, ProfessionActivity.class));
    }

    public void openProfile() {
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Shares one JPEG through a chooser titled with text: title goes in as the subject, and
     * subject is rendered from HTML as the body. A given file is exposed through the app's
     * FileProvider authority with read permission granted. With a null file the chooser still
     * opens, without a stream.
     */
    public void shareFile(String title, String subject, String text, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, HtmlUtils.fromHtml(subject));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/jpeg");
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(activity, "io.onetap.app.tax.uk.fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        activity.startActivity(Intent.createChooser(intent, text));
    }

    public void openInvitation(String referringUser, String referralCode, String image) {
        // Uses the same back stack as openProfessionWithSettings, with the invitation on top. The
        // intent factory takes the code before the user name, which is the reverse of this
        // method's parameter order.
        TaskStackBuilder.create(activity)
                .addNextIntent(new Intent(activity, MainActivity.class).putExtra("extra_fragment_tag", "settings_fragment"))
                .addNextIntent(InvitationActivity.createIntent(activity, referralCode, referringUser, image))
                .startActivities();
    }

    public void openShareAccount() {
        Intent intent = new Intent(activity, ShareAccountActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Neither failure escapes: a missing browser is ignored, and a SecurityException from the
     * launch is reported and then swallowed.
     */
    public void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        try {
            activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException ignored) {
            // can't do anything
        } catch (SecurityException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Opens a screen through the app's own deep link, the action as the host (DeepLinkParser),
     * e.g. "viewRecents".
     */
    public void openScreen(String action) {
        Uri uri = Uri.parse(activity.getString(R.string.deep_link_scheme) + "://" + action);
        // setPackage restricts the intent to this app, so no other app that claims the same scheme
        // can receive it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }

    public void openHelp() {
        // Goes through openUrl, so a missing browser is ignored here too.
        openUrl(activity.getString(R.string.help_url));
    }

    /**
     * Back to the start screen as after a sign-out; the session itself is ended by the presenter
     * (TaxSummaryPresenter.logout), not here.
     */
    public void openSignOut() {
        // Opens onboarding in re-onboarding mode, then finishes the host so that it is no longer
        // on the back stack.
        openOnboarding(true);
        activity.finish();
    }

    /**
     * A thread still in processing has no entry yet: its preview shows the name and the status
     * icon, without an image.
     */
    public void openProcessingItem(long id, String name, int statusIcon) {
        // ImagePreviewActivity.newIntent receives the name in the slot where openImagePreview
        // passes a path, and the icon where it passes a position.
        activity.startActivity(ImagePreviewActivity.newIntent(activity, null, name, statusIcon));
    }

    public void openImagePreview(Uri imageUri, String imagePath, int position) {
        Intent intent = ImagePreviewActivity.newIntent(activity, imageUri, imagePath, position);
        activity.startActivity(intent);
    }

    public void composeEmail(String subject, CharSequence body, String chooserTitle, String failureMessage) {
        // A mailto: URI with no address limits the chooser to email apps and leaves the recipient
        // for the user to fill in. If no app can handle it, nothing happens.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        try {
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        } catch (ActivityNotFoundException ignore) {}
    }

}
