/*
 * Profile screen that hosts ProfilePreferenceFragment for the form fields and shows the avatar. It
 * also runs the avatar picker, the permission prompt and the address and VAT dialogs. Input from
 * the fragment, the dialogs, the picker result and permission-gated avatar clicks is exposed as
 * FormStreams for ProfilePresenter, which draws ContactDetails back through bind. onCreate
 * attaches the fragment synchronously before the dialog and refresh subscriptions and before
 * presenter.bindView, since those read the fragment's streams. Subscriptions made here go into
 * disposables, which onDestroy clears.
 */
package io.onetap.app.tax.activity;

import app.ui.Lock;
import app.ui.FormatUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.binding.view.ViewClicks;
import app.camera.options.LinkData;
import app.contract.FormStreams;
import app.dialog.ContactDetails;
import app.dialog.Endpoint;
import app.di.ProfileModule;
import app.di.ActivityModule;
import app.injection.AppComponent;
import app.injection.ProfileInjector;
import app.navigation2.IntentNavigator;
import presenter.ProfilePresenter;
import app.tax.ui.AddressDialog;
import app.tax.ui.DismissAwareDialog;
import app.tax.ui.ProfilePreferenceFragment;
import app.tax.ui.VatDisclaimerDialog;
import app.tax.ui.VatRegisteredDialog;
import app.ui2.BaseActivity;

import dagger.Lazy;

import com.squareup.picasso.Picasso;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import app.tracking.PermissionResult;
import app.tracking.ActivityAnalytics;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

public class ProfileActivity extends BaseActivity<ProfileInjector, ProfilePresenter>
    implements FormStreams {

    @BindView(R.id.root) public ViewGroup root;

    @BindView(R.id.profile_picture) public ImageView profilePicture;

    @BindView(R.id.toolbar) public Toolbar toolbar;

    public ProfilePresenter presenter;

    /**
     * Attached in onCreate; bind and the field stream methods depend on it.
     */
    public ProfilePreferenceFragment profileFragment;

    /**
     * The latest details from bind. showAddressDialog reads its address, so that dialog needs bind
     * to have run first.
     */
    public ContactDetails profileState;

    /**
     * The last avatar value loaded, so repeated binds with the same value skip reloading the
     * image.
     */
    public String lastAvatarUrl;

    public CompositeDisposable disposables = new CompositeDisposable();

    public PublishSubject<Endpoint> addressSubject = PublishSubject.create();

    public PublishSubject<Boolean> vatSubject = PublishSubject.create();

    public PublishSubject<String> imageUriSubject = PublishSubject.create();

    /**
     * Starts empty, so the first non-empty value launches the picker. It also serves as the camera
     * output when the result carries no data.
     */
    public String pendingImageUri = "";

    /**
     * Carries Lock.lock after an error dialog closes; exposed as streamFieldChange.
     */
    public PublishSubject<Object> resumeSubject = PublishSubject.create();

    @Inject
    public Lazy<ProfilePresenter> presenterProvider;

    @Inject
    public IntentNavigator userPrefs;

    /**
     * Supplies the permission request transformer used in streamFieldMask.
     */
    @Inject
    public ActivityAnalytics settingsPrefs;

    @Override
    public void onErrorDismissed(LinkData data) {
        super.onErrorDismissed(data);
        resumeSubject.onNext(Lock.lock);

        // Level 1 sends the user back to onboarding
        if (data.getLevel() == 1) {
            userPrefs.openOnboarding(true);
        }
    }

    @Override
    public ProfilePresenter createPresenter() {
        return presenter;
    }

    @Override
    public ProfileInjector createComponent(AppComponent component) {
        return component.profileInjector(new ProfileModule(this), new ActivityModule(this));
    }

    @Override
    public void restorePresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getSnackbarAnchor() {
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        component.inject(this);

        if (!hasRetainedPresenter()) {
            presenter = presenterProvider.get();
        }

        profileFragment = new ProfilePreferenceFragment();
        // commitNow attaches the fragment synchronously, so its change streams exist for the
        // subscriptions below and for presenter.bindView.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.container, profileFragment)
            .commitNow();
        getFragmentManager().executePendingTransactions();

        // Also re-attaches to dialogs the fragment manager restored, not only to ones opened
        // later.
        bindAddressDialog();
        bindVatDialog();

        bindRefreshEvents();

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        presenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // Clearing first stops the dialog and fragment subscriptions before the presenter is
        // unbound.
        disposables.clear();
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void bind(ContactDetails details) {
        profileState = details;
        profileFragment.bindProfile(details);
        // The avatar reloads only when the value changes. An empty or null value is loaded as
        // null, so Picasso shows only the placeholder.
        if (!details.getState().equals(lastAvatarUrl)) {
            lastAvatarUrl = details.getState();
            Picasso.get()
                .load(FormatUtils.isNullOrEmpty(details.getState())
                    ? null : details.getState())
                .placeholder(R.drawable.profile_avatar_empty_big)
                .into(profilePicture);
        }

        // The getCountry value is passed in as the capture URI; launchImagePicker ignores empty
        // values and values it has already launched with.
        launchImagePicker(details.getCountry());
        if (details.getError() != null) {
            showError(details.getError());
        }
    }

    public final void launchImagePicker(String uri) {
        if (!FormatUtils.isNullOrEmpty(uri)
            && !pendingImageUri.equals(uri)) {
            pendingImageUri = uri;

            // Camera capture offered next to the gallery picker.
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(uri));

            Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooserIntent.setType("image/*");

            final Intent result = Intent.createChooser(chooserIntent,
                getString(R.string.pick_image_source));
            result.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] { intent });

            startActivityForResult(result, 5);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 5) {

                final boolean isCamera;
                // A capture with EXTRA_OUTPUT may return no data, so a missing intent or URI
                // counts as camera. When data is present, only the capture action marks it as
                // camera.
                if (data == null || data.getData() == null) {
                    isCamera = true;
                } else {
                    final String action = data.getAction();
                    if (action == null) {
                        isCamera = false;
                    } else {
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }
                final String imageUri;
                if (isCamera) {
                    // Take photo.
                    imageUri = pendingImageUri;
                } else {
                    // Pick from gallery.
                    imageUri = data.getData().toString();
                }
                // Reaches the presenter through streamFieldId.
                imageUriSubject.onNext(imageUri);
            }
        }
    }

    @Override
    public Observable<String> streamFieldId() {
        return imageUriSubject;
    }

    @Override
    public Observable<?> streamFieldMask() {
        // Each avatar click requests camera and storage permission. buffer(2) groups the two
        // results, one per permission, into a list for checkPermissionResults, and the filter lets
        // a click through only when that returned true.
        return ViewClicks.clicks(profilePicture)
            .compose(settingsPrefs.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE))
            .buffer(2)
            .map(this::checkPermissionResults)
            .filter(ProfileActivity::toBoolean);
    }

    @Override
    public Observable<Boolean> streamDirty() {
        return vatSubject;
    }

    @Override
    public Observable<Endpoint> streamFieldErrors() {
        return addressSubject;
    }

    @Override
    public Observable<Object> streamFieldChange() {
        return resumeSubject;
    }

    /**
     * Returns false and shows the rationale dialog as soon as any result needs a rationale;
     * otherwise returns true only if every result was granted. For [granted, denied] the flag
     * turns false on the second result and the method returns false.
     */
    private Boolean checkPermissionResults(List<PermissionResult> results)
        throws Exception {
        boolean granted = true;
        for (PermissionResult result : results) {
            if (result.needsRationale) {
                // Show rationale dialog.
                showPermissionRationale();
                // Consume event.
                return false;
            }
            // Once false, granted stays false, but the loop continues so a later result can still
            // trigger the rationale.
            if (granted) {
                granted = result.granted;
            }
        }
        return granted;
    }

    public static boolean toBoolean(Boolean bool) throws Exception {
        // Unboxes the result so it can serve as the filter predicate.
        return bool;
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    public final void showPermissionRationale() {
        // Show rationale dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.camera);
        builder.setMessage(R.string.permission_rationale);
        builder.setNegativeButton(R.string.cancel, ProfileActivity::onPermissionCancel);
        builder.setPositiveButton(R.string.ok, this::onPermissionConfirm);
        final AlertDialog dialog = builder.create();
        // The AlertDialog is shown through a DismissAwareDialog fragment under a fixed tag.
        final DismissAwareDialog proxy = new DismissAwareDialog();
        proxy.setDialog(dialog);
        showFragment(proxy, "profile_picture_permission_dialog");
    }

    /**
     * Clicks the avatar again, which re-runs the permission request in streamFieldMask.
     */
    private void onPermissionConfirm(DialogInterface dialog, int which) {
        // Retry now.
        profilePicture.performClick();
    }

    /**
     * Cancelling does nothing, and no image is picked.
     */
    public static void onPermissionCancel(DialogInterface dialog, int which) {
    }

    public final void bindAddressDialog() {
        // Each address tap in the fragment opens a new AddressDialog.
        disposables.add(profileFragment.addressChanges()
            .subscribe(this::showAddressDialog));

        // Re-bind dialog subscription if fragment is active.
        final Fragment fragment = getSupportFragmentManager()
            .findFragmentByTag("address_dialog_fragment");
        // A dialog recreated after a configuration change is found by its tag and its results are
        // forwarded again, because the earlier subscription was cleared in onDestroy.
        if (fragment != null) {
            final AddressDialog dialog = (AddressDialog) fragment;
            disposables.add(dialog.getAddressSubject().subscribe(addressSubject::onNext));
        }
    }

    private void showAddressDialog(Object object) throws Exception {
        // Prefilled with the address from the last bound state.
        final AddressDialog dialog = AddressDialog.newInstance(profileState.getAddress());
        disposables.add(dialog.getAddressSubject().subscribe(addressSubject::onNext));
        showFragment(dialog, "address_dialog_fragment");
    }

    public final void bindVatDialog() {
        disposables.add(profileFragment.vatChanges()
            .subscribe(this::showVatDialog));

        final Fragment fragment = getSupportFragmentManager()
            .findFragmentByTag("vat_dialog_fragment");
        if (fragment != null) {
            final VatRegisteredDialog dialog = (VatRegisteredDialog) fragment;
            // Same re-attachment as for the address dialog, for a restored VAT dialog.
            disposables.add(dialog.getDecisionSubject().subscribe(this::onVatSelected));
        }
    }

    private void showVatDialog(Object object) throws Exception {
        final VatRegisteredDialog dialog = new VatRegisteredDialog();
        disposables.add(dialog.getDecisionSubject().subscribe(this::onVatSelected));
        showFragment(dialog, "vat_dialog_fragment");
    }

    public final void onVatSelected(boolean decision) {
        // A yes also shows the disclaimer; both answers go out on vatSubject, which streamDirty
        // exposes.
        if (decision) {
            // Show VAT disclaimer.
            showFragment(new VatDisclaimerDialog(), "vat_disclaimer_dialog_fragment");
        }
        vatSubject.onNext(decision);
    }

    public final void bindRefreshEvents() {
        // A profession tap opens the profession screen.
        disposables.add(profileFragment.professionChanges()
            .subscribe(this::refreshSettings));
    }

    private void refreshSettings(Object trigger) throws Exception {
        userPrefs.openProfessionScreen();
    }

    @Override
    public Observable<String> streamFieldName() {
        // These field streams come straight from the fragment, so they exist only once onCreate
        // has attached it.
        return profileFragment.firstNameChanges();
    }

    @Override
    public Observable<String> streamFieldHint() {
        return profileFragment.lastNameChanges();
    }

    @Override
    public Observable<String> streamFieldValue() {
        return profileFragment.businessChanges();
    }

    @Override
    public Observable<String> streamFieldLabel() {
        return profileFragment.whichChanges();
    }

    @Override
    public Observable<String> streamFieldState() {
        return profileFragment.telephoneChanges();
    }
}
