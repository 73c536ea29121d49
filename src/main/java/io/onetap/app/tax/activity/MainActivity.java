/*
 * Hosts the home, recents and settings fragments behind a bottom bar, together with a camera
 * button. A fragment tag comes from the launch intent or from a user's tab tap and is pushed into
 * fragmentTagSubject, which the presenter reads through textEvents. The presenter answers with a
 * Route through bind, which shows the fragment, selects the matching tab, updates the scan badge
 * and toggles the camera button. ignoreTabSelection keeps programmatic tab changes from being sent
 * back as new requests. Camera results are shown as an error, routed to another screen, or passed
 * to the presenter through streamPlans.
 */
package io.onetap.app.tax.activity;

import app.ui.ReceiptUploadHelper;
import app.ui.Lock;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dagger.Lazy;

import compat.ColorResolver;

import app.analytics.AnalyticsEvents;
import app.camera.options.LinkData;
import app.contract.SubscriptionStreams;
import app.di.ActivityModule;
import app.di.MainActivityFeedModule;
import app.injection.AppComponent;
import app.injection.MainInjector;
import app.navigation.Route;
import app.navigation2.IntentNavigator;
import presenters.MainPresenter;
import app.progress.SpinnerDrawable;
import app.ui2.BaseActivity;
import tabs.TabSelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.roughike.bottombar.BottomBar;

import io.onetap.app.tax.R;
import io.onetap.app.tax.fragment.main.HomeFragment;
import io.onetap.app.tax.fragment.main.RecentsFragment;
import io.onetap.app.tax.fragment.main.SettingsFragment;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class MainActivity extends BaseActivity<MainInjector, MainPresenter> implements SubscriptionStreams, TabSelectListener {

    @BindView(R.id.bottom_navigation) public BottomBar bottomNavigationView;
    @BindView(R.id.btn_camera) public FloatingActionButton btnCamera;
    @BindView(R.id.main_container) public CoordinatorLayout coordinator;

    public Lazy<MainPresenter> presenterProvider;
    public AnalyticsEvents analytics;

    /**
     * Opens other screens: the camera, manual entry, onboarding, receipts and the subscription
     * page.
     */
    public IntentNavigator cameraPresenter;

    public MainPresenter presenter;

    /**
     * Replaces the recents tab icon while uploadsCount is above zero; recentIcon is put back when
     * the count is zero.
     */
    public SpinnerDrawable scanCountDrawable;
    public Drawable recentIcon;

    // A listener for when the camera button is clicked.
    public interface CameraClickListener {
        void onCameraClick();
    }

    /**
     * Extra keys shared by the intent factories and handleIntent.
     */
    private interface ExtraTags {
        String MANUAL_ENTRY = "manual_entry_is_expense";
        String CAMERA_MODE = "camera_mode";
        String SCANS_LEFT = "scans_left";
        String PRIME = "is_prime";
        String FRAGMENT_TAG = "extra_fragment_tag";
    }

    //---------------------------------------------------------------------------------------------
    // Routing

    /* Streams used to transmit events */
    public PublishSubject<String> fragmentTagSubject = PublishSubject.create();
    /**
     * Receives Lock.lock each time an error is dismissed.
     */
    public PublishSubject<Object> lifecycleEvents = PublishSubject.create();
    public PublishSubject<Intent> intentEvents = PublishSubject.create();

    /* Tracks if the navigation event was initiated by the user, or because we forced a change */
    public boolean ignoreTabSelection = true;

    /**
     * Uses the application context, so the intent keeps no reference to the calling activity.
     */
    public static Intent createManualEntryIntent(Context context, boolean isExpense) {
        Intent activityIntent = new Intent(context.getApplicationContext(), MainActivity.class);
        activityIntent.putExtra(ExtraTags.MANUAL_ENTRY, isExpense);

        return activityIntent;
    }

    /**
     * Adds the prime flag and scan count on top of the mode extra; handleIntent falls back to 0
     * and false when only createCameraModeIntent was used.
     */
    public static Intent createCameraIntent(Context context, int scansLeft, boolean isPrime, CameraMode mode) {
        return createCameraModeIntent(context, mode).putExtra(ExtraTags.PRIME, isPrime).putExtra(ExtraTags.SCANS_LEFT, scansLeft);
    }

    public static Intent createCameraModeIntent(Context context, CameraMode mode) {
        Intent activityIntent = new Intent(context.getApplicationContext(), MainActivity.class);
        activityIntent.putExtra(ExtraTags.CAMERA_MODE, mode);

        return activityIntent;
    }

    @Override public void onErrorDismissed(LinkData linkData) {
        super.onErrorDismissed(linkData);

        // The lock event is sent for every dismissal; onboarding opens only when the link data's
        // level is 1.
        lifecycleEvents.onNext(Lock.lock);
        if (linkData.getLevel() == 1) {
            cameraPresenter.openOnboarding(true);
        }
    }

    //---------------------------------------------------------------------------------------------
    // Bottom nav bar
    public int scansLeft;

    /**
     * A translationY of 0 means shown, and positive means slid down. Showing a bar of height 56
     * moves it by -56 from 56 back to 0, and hiding moves it by +56. isAnimating blocks a second
     * call until the 150 ms animation's end action clears it.
     */
    public void setBottomBarVisible(boolean isVisible) {
        if (isVisible) {
            float bottomTranslation = bottomNavigationView.getTranslationY();
            if (bottomTranslation > 0 && !isAnimating) {
                isAnimating = true;

                bottomNavigationView.animate()
                        .translationYBy(-bottomNavigationView.getHeight())
                        .withEndAction(this::onShowAnimationEnd)
                        .setDuration(150)
                        .start();
            }
        } else {
            float bottomTranslation = bottomNavigationView.getTranslationY();
            if (bottomTranslation == 0 && !isAnimating) {
                isAnimating = true;

                bottomNavigationView.animate()
                        .translationYBy(bottomNavigationView.getHeight())
                        .withEndAction(this::onHideAnimationEnd)
                        .setDuration(150)
                        .start();
            }
        }
    }

    public void setCameraButtonVisible(boolean isVisible) {
        if (isVisible) {
            btnCamera.show();
        } else {
            btnCamera.hide();
        }
    }

    //---------------------------------------------------------------------------------------------


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        component.inject(this);

        presenter = hasRetainedPresenter() ? presenter : presenterProvider.get();

        //Set up the scan count drawable
        scanCountDrawable = new SpinnerDrawable(getResources());
        // The default recents icon, restored when the scan count drops to zero.
        recentIcon = ColorResolver.compatDrawable(this, R.drawable.ic_recent);

        // The listener is set before the presenter is bound, so tab callbacks from the first Route
        // are received and filtered by ignoreTabSelection.
        bottomNavigationView.setOnTabSelectListener(this);
        presenter.bindView(this);
        // After bindView, so that a fragment tag emitted here reaches the presenter.
        if (savedInstanceState == null) {
            // Skipped on recreation, where the same intent would otherwise reopen the camera or
            // manual entry a second time.
            handleIntent();
        }
    }

    @Override public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // setIntent comes first so handleIntent reads the new extras instead of those of the first
        // launch.
        setIntent(newIntent);
        handleIntent();
    }

    public final void handleIntent() {
        // Decide what the initial screen to present is
        Intent activityIntent = getIntent();
        // Acts on at most one extra, in the order camera mode, manual entry, fragment tag; an
        // intent with none of them changes nothing.
        if (activityIntent.hasExtra(ExtraTags.CAMERA_MODE)) {
            final CameraMode mode = (CameraMode) activityIntent.getSerializableExtra(ExtraTags.CAMERA_MODE);
            int scansLeft = activityIntent.getIntExtra(ExtraTags.SCANS_LEFT, 0);
            boolean isPrime = activityIntent.getBooleanExtra(ExtraTags.PRIME, false);
            // Open the camera
            cameraPresenter.openStitchedCamera(scansLeft, mode, isPrime, this.scansLeft, true);
        } else if (activityIntent.hasExtra(ExtraTags.MANUAL_ENTRY)) {
            final boolean isExpense = activityIntent.getBooleanExtra(ExtraTags.MANUAL_ENTRY, false);
            // Open manual entry screen
            cameraPresenter.openNewEntry(isExpense, 2);
        } else if (activityIntent.hasExtra(ExtraTags.FRAGMENT_TAG)) {
            final String tag = activityIntent.getStringExtra(ExtraTags.FRAGMENT_TAG);
            // The tag goes through the presenter, which answers with a Route, instead of being
            // shown directly.
            fragmentTagSubject.onNext(tag);
        }
    }

    @Override public void bind(Route route) {
        // Fragment first, then tab, then badge and camera button; the tab change runs with tab
        // callbacks suppressed by selectTab.
        scansLeft = route.getFlags();
        showFragment(route.getTag());
        selectTab(route.getTag());
        updateScanBadge(route.getIndex());
        setCameraButtonVisible(route.isAddToBackStack());
    }

    public final void selectTab(String tag) {
        // While false, any onTabSelected callback raised by this selection is ignored, so the
        // presenter is not asked again for the tab it just chose.
        ignoreTabSelection = false;
        switch (tag) {
            case "recents_fragment":
                bottomNavigationView.selectTabWithId(R.id.action_recent);
                break;
            case "home_fragment":
                bottomNavigationView.selectTabWithId(R.id.action_overview);
                break;
            case "settings_fragment":
                bottomNavigationView.selectTabWithId(R.id.action_settings);
                break;
            default:
                // Unknown tags select the overview tab, matching createFragment, which builds a
                // HomeFragment for them.
                bottomNavigationView.selectTabWithId(R.id.action_overview);
        }

        ignoreTabSelection = true;
    }

    public final Fragment createFragment(String tag) {
        Fragment fragment;
        switch (tag) {
            case "home_fragment":
                fragment = HomeFragment.newInstance();
                break;
            case "recents_fragment":
                fragment = RecentsFragment.newInstance();
                break;
            case "settings_fragment":
                fragment = SettingsFragment.newInstance();
                break;
            default:
                fragment = HomeFragment.newInstance();
                break;
        }

        return fragment;
    }

    public final void showFragment(String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Reuses a fragment already added under this tag, so switching tabs keeps its state.
        Fragment newFragment = getSupportFragmentManager().findFragmentByTag(tag);

        // If the fragment was not resurfaced from the FragmentManager then we have to recreate it
        if (newFragment == null) {
            newFragment = createFragment(tag);

            // Added under its tag, so later calls find it with findFragmentByTag.
            transaction.add(R.id.main_fragment_container, newFragment, tag);
        } else if (!newFragment.isVisible()) {
            // If not currently visible then make it visible
            if (!newFragment.isVisible()) {
                transaction.show(newFragment);
            }
        }

        // The primary navigation fragment marks the tab currently shown, since it is reset at the
        // end of each call.
        Fragment lastFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        // Not hidden rather than isVisible: a fragment added in the same frame (the home route,
        // then a tab from the intent) has no window yet and counts as not visible.
        if (lastFragment != null && !lastFragment.isHidden()) {
            // If we are moving to a different fragment then take the last one out of view
            if (!lastFragment.getTag().equalsIgnoreCase(newFragment.getTag())) {
                if (!lastFragment.isHidden()) {
                    transaction.hide(lastFragment);
                }
            }
        }

        // Check if the new fragment wants to receive camera clicks from the activity
        if (newFragment instanceof CameraClickListener) {
            // Camera button clicks go to whichever fragment is now shown, or nowhere if it does
            // not implement CameraClickListener.
            cameraListener = (CameraClickListener) newFragment;
        } else {
            cameraListener = null;
        }

        transaction.setPrimaryNavigationFragment(newFragment);
        // Committed synchronously, so the next call's lookups by tag and primary fragment already
        // see this change; AllowingStateLoss lets it run after state has been saved.
        transaction.setReorderingAllowed(true);
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * With 3 uploads the badge shows "3" and the spinner runs; with 0 the recent icon returns and
     * the spinner stops.
     */
    public final void updateScanBadge(int uploadsCount) {
        scanCountDrawable.setText(String.valueOf(uploadsCount));
        View tab = bottomNavigationView.getTabAtPosition(1);
        View icon = tab.findViewById(R.id.bb_bottom_bar_icon);
        // If the tab's icon view is not an ImageView, the badge is left alone.
        if (icon instanceof ImageView) {
            if (uploadsCount > 0) {
                ((ImageView) icon).setImageDrawable(scanCountDrawable);
                scanCountDrawable.start();
            } else {
                ((ImageView) icon).setImageDrawable(recentIcon);
                scanCountDrawable.stop();
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    // Navigation

    // The current fragment button click listener e.g. HomeFragment
    public CameraClickListener cameraListener;

    public PublishSubject<ReceiptUploadHelper.CameraResult> activityResultSubject = PublishSubject.create();

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Early return if the user canceled the action (backed out)
        if (resultCode == RESULT_CANCELED) {
            // A canceled result is dropped before parsing.
            return;
        }

        ReceiptUploadHelper.CameraResult cameraResult = ReceiptUploadHelper.parseCameraResult(requestCode, resultCode, data);

        // This branch shows the result's failure message, carried as the link data's URL, through
        // showError.
        if (cameraResult.isSingleSelection()) {
            // Report the failure to the user
            LinkData linkData = new LinkData.LinkDataBuilder()
                    .setUrl(cameraResult.getFailureMessage())
                    .build();
            showError(linkData);
        } else if (cameraResult.isUnlimited()) {
            // Both paths log to analytics with "Camera", then open either the recents receipts or
            // the prime subscription screen.
            if (cameraResult.isActionOverDisabledModes()) {
                analytics.openedReceiptsLink("Camera");
                cameraPresenter.openReceipt("viewRecents");
            } else {
                analytics.viewedPrime("Camera");
                cameraPresenter.openDefaultPrimeSubscription();
            }
        } else {
            // All other results go to the presenter through streamPlans.
            activityResultSubject.onNext(cameraResult);
        }
    }

    @OnClick(value = R.id.btn_camera) public void onCameraClicked() {
        // Does nothing when the shown fragment does not take camera clicks.
        if (cameraListener != null)
            cameraListener.onCameraClick();
    }

    //---------------------------------------------------------------------------------------------

    @Override public MainInjector createComponent(AppComponent appComponent) {
        return appComponent.mainInjector(new MainActivityFeedModule(this),
                                     new ActivityModule(this));
    }

    @Override public void restorePresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public MainPresenter createPresenter() {
        return presenter;
    }

    @Override public View getSnackbarAnchor() {
        // Snackbars are placed relative to the bottom bar.
        return bottomNavigationView;
    }

    //---------------------------------------------------------------------------------------------

    @Override public PublishSubject<String> textEvents() {
        return fragmentTagSubject;
    }

    public boolean isAnimating;

    @Override public void onTabSelected(int targetTab) {
        // Only user-driven selections are forwarded; ids with no case map to home_fragment.
        if (ignoreTabSelection) {
            switch (targetTab) {
                case R.id.action_recent:
                    fragmentTagSubject.onNext("recents_fragment");
                    break;
                case R.id.action_overview:
                    fragmentTagSubject.onNext("home_fragment");
                    break;
                case R.id.action_settings:
                    fragmentTagSubject.onNext("settings_fragment");
                    break;
                default:
                    fragmentTagSubject.onNext("home_fragment");
            }
        }
    }

    @Override public Observable<ReceiptUploadHelper.CameraResult> streamPlans() {
        return activityResultSubject;
    }

    //---------------------------------------------------------------------------------------------

    private void onShowAnimationEnd() {
        // Clearing the flag lets the next setBottomBarVisible call start an animation.
        isAnimating = false;
    }

    private void onHideAnimationEnd() {
        isAnimating = false;
    }
}
