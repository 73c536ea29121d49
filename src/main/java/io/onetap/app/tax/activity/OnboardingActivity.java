/*
 * Runs the onboarding flow as one activity whose pages sit in a ViewFlipper and are driven by view
 * states from a DetailsPresenter. State flows in through bind, which first acts on a pending web
 * action, then on home or camera navigation, and otherwise sets the welcome texts, moves the
 * flipper and hands each page its own sub-state. Input flows back through the stream methods,
 * which give the presenter view clicks and the activity's PublishSubjects, several with an
 * analytics call on each item. onCreate binds views and injects before presenter.bindView, and
 * onStart sends the intent's URI either to deepLinkSubject or to a Branch session.
 * navigationHandled lets only the first of home or camera navigation happen in one activity.
 */
package io.onetap.app.tax.activity;

import app.analytics.AnalyticsEvents;
import app.playstore.AppUpdateChecker;
import app.playstore.ReviewPrompt;
import app.binding.view.ViewClicks;
import app.ui.Lock;
import androidx.appcompat.app.AppCompatDelegate;
import app.contract.ReportStreams;
import app.di.ActivityModule;
import app.di.OnboardingModule;
import errors.ErrorInfo;
import app.injection.AppComponent;
import app.injection.OnboardingInjector;
import app.camera.options.LinkData;
import reporting.ErrorReporter;
import dagger.Lazy;
import app.navigation2.IntentNavigator;
import app.prefs.UserStore;
import app.presenter.DetailsPresenter;
import app.dialog.ScreenState;
import app.tax.state.Account;
import app.tax.state.AccountantLink;
import app.tax.state.AppSettings;
import app.tax.state.CameraLink;
import app.tax.state.Config;
import app.tax.state.Dialog2;
import app.tax.state.AccountRequest;
import app.tax.state.PrimeLink;
import app.tax.state.ExportResult;
import app.tax.state.Progress;
import app.tax.state.ReceiptLink;
import app.tax.state.SignInLink;
import app.tax.state.StateBuilder;
import app.tax.state.Status;
import app.ui2.BaseActivity;
import util.ActivityHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.branch.referral.Branch;
import io.onetap.app.tax.R;
import io.onetap.app.tax.view.AccountSelectionView;
import io.onetap.app.tax.view.BusinessTypeView;
import io.onetap.app.tax.view.LostPasswordView;
import io.onetap.app.tax.view.ProfessionSelectionView;
import io.onetap.app.tax.view.RegistrationView;
import io.reactivex.subjects.PublishSubject;

import org.json.JSONObject;

/**
 * Onboarding screen whose ViewFlipper pages are driven by bind(); it hands the presenter its
 * input streams through the ReportStreams overrides.
 */
public class OnboardingActivity extends BaseActivity<OnboardingInjector, DetailsPresenter> implements ReportStreams {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so compat views
        // on this screen can take vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Read from the "from_within_app" extra in onCreate, false when absent. When false, onCreate
     * tracks an app open and applyAccountState auto-selects the first listed account; the account
     * view also receives it when shown or hidden.
     */
    public boolean fromWithinApp;
    /**
     * Set by bind once home or camera navigation starts.
     */
    public boolean navigationHandled = false;

    /**
     * Fed by publishOrShowError with Branch session data and read by the presenter through
     * streamPayload. As a PublishSubject it drops any item sent before the presenter subscribes.
     */
    public PublishSubject<JSONObject> branchDataSubject = PublishSubject.create();

    /**
     * Carries the full intent URI from onStart when the URI has a host that is not "open"; read
     * through streamFooter.
     */
    public PublishSubject<String> deepLinkSubject = PublishSubject.create();

    /**
     * Receives the login token of a web sign-in link, which the presenter signs in with.
     */
    public PublishSubject<String> webSignInSubject = PublishSubject.create();

    /**
     * Carries the account applyAccountState picks on its own; streamAttachments merges it with the
     * accounts the user taps.
     */
    public PublishSubject<Account> accountSelectSubject = PublishSubject.create();

    /**
     * Emits a flipper page index only when showFlipperPage changes the shown child; read through
     * streamCounts.
     */
    public PublishSubject<Integer> pageSubject = PublishSubject.create();

    /**
     * Emits once bind has handled a pending web action.
     */
    public PublishSubject<Object> finishSubject = PublishSubject.create();

    /**
     * Callback target for Branch's initSession. With no error the JSON goes on to the presenter;
     * with an error only a short snackbar on root shows the message and the JSON is dropped.
     */
    private void publishOrShowError(JSONObject jsonObject, ErrorInfo errorInfo) {
        if (errorInfo == null) {
            branchDataSubject.onNext(jsonObject);
        } else {
            Snackbar.make(root, errorInfo.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs later than the check in transitionToPage, as the end action of its fade-out, so the
     * child is compared again here and pageSubject emits only for a real change. The index is
     * emitted before setDisplayedChild, then the flipper fades back in over 150 ms.
     */
    private void showFlipperPage(int page) {
        if (flipper.getDisplayedChild() != page) {
            pageSubject.onNext(page);
        }
        flipper.setDisplayedChild(page);
        flipper.animate()
                .alpha(1f)
                .setDuration(150)
                .start();
    }

    /**
     * The extra is read back by onCreate. NEW_TASK with CLEAR_TASK clears the task this activity
     * starts in, so onboarding becomes its root and Back cannot return to screens opened before
     * it.
     */
    public static Intent createIntent(Context context, boolean fromWithinApp) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra("from_within_app", fromWithinApp);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Any level other than 1 gets only the base handling from super.
     */
    @Override
    public void onErrorDismissed(LinkData linkData) {
        super.onErrorDismissed(linkData);
        // Level 1 closes this screen and opens onboarding again with fromWithinApp true.
        if (linkData.getLevel() == 1) {
            finish();
            navigator.openOnboarding(true);
        }
    }

    /**
     * Maps status codes 1 to 7 to one account-view call each; any other status shows the account
     * list. Example: such a status with two accounts, opened from the launcher (fromWithinApp
     * false), shows the list and pushes the first account into accountSelectSubject as if it were
     * tapped; opened from within the app, the user must pick. The error check at the end runs
     * whatever the status.
     */
    public final void applyAccountState(StateBuilder user) {
        switch (user.getStatus()) {
            case 1:
                accountSelectionView.hideWelcome(fromWithinApp);
                break;
            case 2:
                accountSelectionView.showSyncing();
                break;
            case 3:
                accountSelectionView.animateToSuccess();
                break;
            case 4:
                accountSelectionView.showSyncSuccess();
                break;
            case 5:
                accountSelectionView.animateSyncFailure();
                break;
            case 6:
                // The retry row has slid in (animateSyncFailure ends with it): shown as it stands,
                // as 4 shows the success.
                accountSelectionView.showSyncFailure();
                break;
            case 7:
                accountSelectionView.animateToSyncing();
                break;
            default:
                accountSelectionView.setAccountList(user.getAccounts());
                accountSelectionView.showAccountList(fromWithinApp);
                if (!fromWithinApp && user.getAccounts().size() > 0) {

                    Account userAccount = user.getAccounts().get(0);
                    if (userAccount == null) {
                        ErrorReporter.report("state user account is null!");
                        // This break leaves only the switch, so nothing is selected but an error
                        // on the state is still shown below.
                        break;
                    }
                    accountSelectSubject.onNext(userAccount);
                }
                break;
        }
        if (user.getError() != null) {
            showError(user.getError());
        }
    }

    /**
     * Called from onCreate for intents whose origin is "onetap-backend". A receipt or invoice
     * completion flags its first-time popup, but only if that popup has not been shown yet; any
     * other event, including null, changes nothing.
     */
    public final void handleProcessingEvent(String event) {
        if ("receipts.processing_completed".equals(event) || "invoices.processing_completed".equals(event)) {
            if ("receipts.processing_completed".equals(event) && !processingState.didShowFirstReceiptPopup()) {
                processingState.setShouldShowFirstReceiptPopup(true);
            } else if ("invoices.processing_completed".equals(event) && !processingState.didShowFirstInvoicePopup()) {
                processingState.setShouldShowFirstInvoicePopup(true);
            }
        }
    }

    /**
     * Views are bound before professionView is themed, injection comes before the presenter and
     * handlers are used, and presenter.bindView runs last, after the theme, handlers and intent
     * flags are set. A presenter that is already retained is kept rather than replaced from the
     * provider.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);
        // A random theme is picked on each onCreate, so a recreated screen may show a different
        // background and hint.
        ProfessionSelectionView.ProfessionTheme theme = ProfessionSelectionView.ProfessionTheme.random();
        professionView.setBackgroundResource(theme.backgroundRes);
        professionView.setProfessionHint(getString(theme.hintRes));
        component.inject(this);
        if (!hasRetainedPresenter()) {
            presenter = presenterProvider.get();
        }
        authHandler.initialize();
        fromWithinApp = getIntent().getBooleanExtra("from_within_app", false);
        if (!fromWithinApp) {
            // hasLaunchedBefore is read before markLaunched below, so only the very first open
            // calls trackAppOpened(true); every later open passes false.
            analytics.trackAppOpened(!ActivityHelper.hasLaunchedBefore(this));
        }
        // equalsIgnoreCase with a null argument returns false, so an intent without an origin
        // skips the event handling.
        if ("onetap-backend".equalsIgnoreCase(getIntent().getStringExtra("origin"))) {
            handleProcessingEvent(getIntent().getStringExtra("event"));
        }
        ActivityHelper.markLaunched(this);
        presenter.bindView(this);
    }

    /**
     * Fetching and saving spinners use INVISIBLE, keeping their layout space. A level 0 error
     * shows its URL text inline in the page; any other level goes to showError.
     */
    public final void applyBusinessTypeState(Status user) {
        businessTypeView.setProgressBarFetchingVisibility(user.isFetching() ? View.VISIBLE : View.INVISIBLE);
        businessTypeView.setBusinessTypes(user.getBusinessTypes());
        businessTypeView.setProgressBarVisibility(user.isSaving() ? View.VISIBLE : View.INVISIBLE);
        businessTypeView.setConfirmEnabled(user.isConfirmEnabled());
        businessTypeView.setSelectedBusinessType(user.getSelectedBusinessType());
        // Example: confirm enabled gives 1; disabled while saving also gives 1; disabled and not
        // saving gives 0.3.
        float alpha = user.isConfirmEnabled() || user.isSaving() ? 1f : 0.3f;
        businessTypeView.setConfirmAlpha(alpha);
        if (user.getError() != null) {
            LinkData error = user.getError();
            if (error.getLevel() == 0) {
                businessTypeView.showMessage(error.getUrl());
            } else {
                showError(error);
            }
        }
    }

    /**
     * Returns false for an unknown action so bind continues normally, and for a web sign-in, which
     * this screen goes on with as after any sign-in. Each cast assumes the config subtype matching
     * its action. A mismatch throws ClassCastException.
     */
    public final boolean handleWebAction(Config config) {
        // Matches the action string exactly and case-sensitively. Each action that returns true
        // opens a screen and logs an analytics event, and bind then finishes this activity.
        switch (config.getAction()) {
            case "shareAccountant":
                final String role = ((AccountantLink) config).getRole();
                final String id = ((AccountantLink) config).getId();
                final String email = ((AccountantLink) config).getEmail();
                analytics.openedDeeplink("Share accountant");
                navigator.openInvitation(id, role, email);
                return true;
            case "openCamera":
                // The three camera actions differ only in the capture mode passed to openCamera.
                openCamera((CameraLink) config, CameraMode.SINGLE_SHOT);
                analytics.openedDeeplink("Open camera");
                return true;
            case "openCameraTwoSided":
                openCamera((CameraLink) config, CameraMode.TWO_SIDE);
                analytics.openedDeeplink("Open camera");
                return true;
            case "openCameraMulti":
                openCamera((CameraLink) config, CameraMode.MULTIPLE_SHOT);
                analytics.openedDeeplink("Open camera");
                return true;
            case "viewRecents":
                navigator.openRecents();
                analytics.openedDeeplink("View recents");
                return true;
            case "setProfession":
                analytics.openedDeeplink("Set profession");
                navigator.openProfessionWithSettings();
                return true;
            case "showProfile":
                navigator.openProfile();
                analytics.openedDeeplink("Show profile");
                return true;
            case "openSettings":
                navigator.openSettings();
                analytics.openedDeeplink("Open settings");
                return true;
            case "showReceipt":
                Long expenseId = ((ReceiptLink) config).getReceiptId();
                navigator.openEditEntry(expenseId, true, 2);
                analytics.openedDeeplink("Show receipt");
                return true;
            case "prime":
                analytics.viewedPrime("Deeplink");
                navigator.openPrimeSubscription(((PrimeLink) config).getSource());
                return true;
            case "~webSignIn":
                // The token goes out on webSignInSubject, which the presenter reads through
                // streamWebSignIn.
                webSignInSubject.onNext(((SignInLink) config).getToken());
                // The link is consumed, so that no later render signs in with it again.
                finishSubject.onNext(Lock.lock);
                return false;
            default:
                return false;
        }
    }

    /**
     * The checks are not exclusive: success, loading and an error can all apply in one bind.
     * Here level 1 goes to showError and every other level is shown inline.
     */
    public final void applyLostPasswordState(Progress user) {
        if (user.getSuccessMessage() != null) {
            lostPasswordView.showSuccess(user.getSuccessMessage());
        }
        if (user.isLoading()) {
            lostPasswordView.showLoading();
        }
        if (user.getError() != null) {
            LinkData error = user.getError();
            if (error.getLevel() == 1) {
                showError(error);
            } else {
                // Levels other than 1, including 0, pass the whole LinkData to the page rather
                // than just its URL.
                lostPasswordView.showResult(error);
            }
        }
    }

    /**
     * A null input leaves whatever the field holds, so typed text is not overwritten by a state
     * without input. While saving, the progress bar shows, input is locked and the confirm label
     * is blank; otherwise the label is the take_1tap_for_a_spin string.
     */
    public final void applyProfessionState(ScreenState user) {
        if (user.getProfessionInput() != null) {
            professionView.setProfessionInput(user.getProfessionInput());
        }
        professionView.setSuggestionList(user.getSuggestions());
        professionView.setNotFoundHint(user.getNotFoundHint());
        professionView.setConfirmButtonEnabled(user.isConfirmEnabled());
        float alpha = user.isConfirmEnabled() || user.isSaving() ? 1f : 0.3f;
        professionView.setConfirmButtonAlpha(alpha);
        boolean saving = user.isSaving();
        professionView.setProgressBarVisible(saving);
        professionView.setInputEnabled(!saving);
        professionView.setConfirmButtonText(saving ? "" : getString(R.string.take_1tap_for_a_spin));
        // Same split as the business-type page: level 0 inline by URL, other levels through
        // showError.
        if (user.getError() != null) {
            LinkData error = user.getError();
            if (error.getLevel() == 0) {
                professionView.showError(error.getUrl());
            } else {
                showError(error);
            }
        }
    }

    /**
     * A new page fades out first and is swapped in by the end action; the same page only fades
     * back in if it is dimmed. Example: after -1 set alpha to 0, a request for page 2 fades out in
     * 0 ms, then showFlipperPage(2) emits 2 and fades in over 150 ms. Pages 5 and 4 log their
     * analytics here, before the swap.
     */
    public final void transitionToPage(int page) {
        // -1 hides the flipper
        if (page == -1) {
            flipper.setAlpha(0);
            return;
        }
        if (flipper.getDisplayedChild() != page) {
            if (page == 5) analytics.trackScreenViewed("Registration");
            if (page == 4) analytics.trackSetupPageViewed();
            flipper.animate()
                    .alpha(0)
                    .setDuration(flipper.getAlpha() == 0f ? 0 : 150)
                    .withEndAction(() -> showFlipperPage(page));
        } else if (flipper.getAlpha() < 1f) {
            flipper.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .start();
        }
    }

    /**
     * Level 0 shows the URL text inline; other levels go to showError.
     */
    public final void applyRegistrationState(Dialog2 user) {
        registrationView.setPasswordShown(user.isPasswordShown());
        registrationView.setProgressDisplayed(user.isProgressDisplayed());
        if (user.getError() != null) {
            LinkData error = user.getError();
            if (error.getLevel() == 0) {
                registrationView.showError(error.getUrl());
            } else {
                showError(error);
            }
        }
    }

    /**
     * Passes the intent's URI and this activity to Branch; the callback goes to
     * publishOrShowError, which either feeds streamPayload or shows a snackbar.
     */
    public final void handleIntentData() {
        branch.initSession((jsonObject, errorInfo) -> publishOrShowError(jsonObject, errorInfo),
                getIntent().getData(),
                this);
    }

    /**
     * Every result reaches both handlers after super; googleHandler gets the request code and data
     * but not the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        authHandler.handleActivityResult(requestCode, resultCode, data);
        googleHandler.handleActivityResult(requestCode, data);
    }

    /**
     * Both this and onContinueToTax open home without finishing this activity; only this one logs
     * the "Skipped" choice.
     */
    @OnClick(R.id.skip_button)
    public void onContinueToTaxFromImport() {
        navigator.openHomeScreen();
        analytics.trackCaptureChoice("Skipped");
    }

    @OnClick(R.id.continue_to_tax)
    public void onContinueToTax() {
        navigator.openHomeScreen();
    }

    @OnClick(R.id.login_google)
    public void onGoogleButtonClick() {
        googleHandler.signIn(this);
    }

    /**
     * The "Manual" choice is logged before main opens with its flag set.
     */
    @OnClick(R.id.manual_input_button)
    public void onManualEntryClick() {
        analytics.trackCaptureChoice("Manual");
        navigator.openMainWithFlag(true);
    }

    /**
     * The presenter is unbound and authHandler released before super tears the activity down.
     */
    @Override
    public void onDestroy() {
        presenter.unbindView();
        authHandler.release();
        super.onDestroy();
    }

    /**
     * Clears focus from the registration and lost-password inputs whenever the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        registrationView.clearInputFocus();
        lostPasswordView.clearEmailFocus();
    }

    /**
     * Runs on every start, so returning to this screen routes the same intent again. A URI whose
     * host is set and is not "open" goes to the presenter as a deep link and skips Branch; no URI,
     * a URI without a host, or host "open" starts a Branch session.
     */
    @Override
    public void onStart() {
        super.onStart();
        Intent appLinkIntent = getIntent();
        if (appLinkIntent != null && appLinkIntent.getData() != null) {
            String deepLink = appLinkIntent.getData().toString();
            String host = Uri.parse(deepLink).getHost();
            if (host != null && !host.equals("open")) {
                deepLinkSubject.onNext(deepLink);
                return;
            }
        }
        handleIntentData();
    }

    @Override
    public void bind(AppSettings viewState) {
        // Only the newest state renders. The pages act on what they are given (home opens, the
        // account page signs in on status 1), so a state that a newer one has replaced must not
        // act again: e.g. the first state, before the link the app was opened with.
        if (viewState != presenter.viewStateSubject.getValue()) return;
        // A true result means the link opened its own screen: navigationHandled blocks later home
        // or camera navigation, and finishSubject tells the presenter the action is used. A web
        // sign-in returns false and falls through to normal rendering.
        if (viewState.getPendingAction() != null && handleWebAction(viewState.getPendingAction())) {
            // The link's screen stands for home. This screen leaves, so that Back does not bring
            // it back to follow the link again (onStart).
            navigationHandled = true;
            finish();
            finishSubject.onNext(Lock.lock);
            return;
        }
        // Home and camera each navigate at most once: later states with the same flag just return,
        // skipping page rendering, and this activity is not finished here.
        if (viewState.shouldOpenHome()) {
            if (!navigationHandled) {
                navigationHandled = true;
                navigator.openHomeScreen();
            }
            return;
        }
        if (viewState.shouldOpenCamera()) {
            if (!navigationHandled) {
                navigationHandled = true;
                navigator.openMainActivity(viewState.getCameraTarget(), viewState.getCameraExtra(), CameraMode.SINGLE_SHOT);
            }
            return;
        }
        // Each text is set only when it differs, so an unchanged state leaves the TextViews
        // untouched.
        if (!viewState.getTitle().equals(welcomeTitle.getText().toString())) welcomeTitle.setText(viewState.getTitle());
        if (!viewState.getSubtitle().equals(welcomeSubtitle.getText().toString())) welcomeSubtitle.setText(viewState.getSubtitle());
        if (!viewState.getCreateAccountText().equals(createAccount.getText().toString())) createAccount.setText(viewState.getCreateAccountText());
        // The page moves before the sub-states apply, and every page's sub-state is applied on
        // each render, whichever page is visible.
        transitionToPage(viewState.getPage());
        applyAccountState(viewState.getAccountState());
        applyLostPasswordState(viewState.getLostPasswordState());
        applyRegistrationState(viewState.getRegistrationState());
        applyProfessionState(viewState.getProfessionState());
        applyBusinessTypeState(viewState.getBusinessTypeState());
    }

    /**
     * Auto-selected and tapped accounts reach the presenter as one stream.
     */
    @Override
    public io.reactivex.Observable<Account> streamAttachments() {
        return io.reactivex.Observable.merge(accountSelectSubject,
                accountSelectionView.accountSelections());
    }

    @Override
    public io.reactivex.Observable<String> streamSubtitle() {
        return lostPasswordView.recoverClicks();
    }

    private void onAutoscanClick(Object it) throws Exception {
        analytics.trackCaptureChoice("Autoscan");
    }

    @BindView(R.id.capture_expenses_now_button)
    public Button captureExpensesNow;

    /**
     * Each click is logged as a registration submit before the presenter receives it.
     */
    @Override
    public io.reactivex.Observable<?> streamTotals() {
        return registrationView.lostPasswordClicks()
                .doOnNext(it -> onRegistrationSubmitted(it));
    }

    @Override
    public io.reactivex.Observable<Object> streamResult() {
        return finishSubject;
    }

    @Override
    public View getSnackbarAnchor() {
        return root;
    }

    /**
     * Logs the account view's emails on each not-you click from streamBadge;
     * onAccountSelectionConfirmed logs the same for manual-login clicks.
     */
    private void onAccountSelectionChanged(Object it) throws Exception {
        analytics.trackAccountsSelected(accountSelectionView.getEmails());
    }

    @Override
    public io.reactivex.Observable<?> streamColumns() {
        return accountSelectionView.collapseSignals();
    }

    /**
     * Each click on captureExpensesNow is logged as the "Autoscan" choice before it reaches the
     * presenter.
     */
    @Override
    public io.reactivex.Observable<?> streamGroups() {
        return ViewClicks.clicks(captureExpensesNow)
                .doOnNext(it -> onAutoscanClick(it));
    }

    private void onRegistrationSubmitted(Object it) throws Exception {
        analytics.trackRegistrationSubmitted();
    }

    @Override
    public io.reactivex.Observable<?> streamHeaders() {
        return accountSelectionView.manualLoginClicks()
                .doOnNext(it -> onAccountSelectionConfirmed(it));
    }

    @BindView(R.id.create_free_account)
    public Button createAccount;

    /**
     * Create-account clicks are logged before the presenter gets them.
     */
    @Override
    public io.reactivex.Observable<?> streamSort() {
        return ViewClicks.clicks(createAccount)
                .doOnNext(it -> onCreateAccountClick(it));
    }

    @Override
    public io.reactivex.Observable<String> streamLink() {
        return professionView.observeSuggestionQueries();
    }

    @Override
    public io.reactivex.Observable<ExportResult> streamProfessionConfirm() {
        return professionView.confirmClicks();
    }

    @BindView(R.id.account_selection_root)
    public AccountSelectionView accountSelectionView;

    @Override
    public io.reactivex.Observable<?> streamBadge() {
        return accountSelectionView.notYouClicks()
                .doOnNext(it -> onAccountSelectionChanged(it));
    }

    @Override
    public io.reactivex.Observable<String> streamTaxYear() {
        return googleHandler.results();
    }

    private void onAccountSelectionConfirmed(Object it) throws Exception {
        analytics.trackAccountsSelected(accountSelectionView.getEmails());
    }

    @Override
    public io.reactivex.Observable<Throwable> streamFailure() {
        return googleHandler.errors();
    }

    private void onCreateAccountClick(Object it) throws Exception {
        analytics.trackCreateAccountClicked();
    }

    @Override
    public io.reactivex.Observable<String> streamFilter() {
        return authHandler.results();
    }

    @Override
    public io.reactivex.Observable<String> streamWebSignIn() {
        return webSignInSubject;
    }

    @Override
    public io.reactivex.Observable<?> streamForms() {
        return accountSelectionView.retryClicks();
    }

    @Override
    public io.reactivex.Observable<AccountRequest> streamHistory() {
        return registrationView.loginClicks();
    }

    @Override
    public io.reactivex.Observable<?> streamRows() {
        return accountSelectionView.continueSignals();
    }

    @Override
    public io.reactivex.Observable<Integer> streamCounts() {
        return pageSubject;
    }

    @Override
    public io.reactivex.Observable<String> streamFooter() {
        return deepLinkSubject;
    }

    @Override
    public io.reactivex.Observable<?> streamPages() {
        return lostPasswordView.navigationClicks();
    }

    @Override
    public io.reactivex.Observable<String> streamTag() {
        return businessTypeView.selections();
    }

    @Override
    public io.reactivex.Observable<?> streamIcon() {
        return accountSelectionView.retrySignals();
    }

    /**
     * The presenter set here is the one createPresenter returns, bind reads and onDestroy unbinds.
     */
    @Override
    public void restorePresenter(DetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public io.reactivex.Observable<Throwable> streamCancel() {
        return authHandler.errors();
    }

    @Override
    public io.reactivex.Observable<JSONObject> streamPayload() {
        return branchDataSubject;
    }

    @BindView(R.id.root)
    public ViewGroup root;

    @BindView(R.id.registration)
    public RegistrationView registrationView;

    @BindView(R.id.lost_password)
    public LostPasswordView lostPasswordView;

    @BindView(R.id.profession_root)
    public ProfessionSelectionView professionView;

    @BindView(R.id.business_types_root)
    public BusinessTypeView businessTypeView;

    @BindView(R.id.flipper)
    public  ViewFlipper
            flipper;

    @BindView(R.id.welcome_title)
    public TextView welcomeTitle;

    @BindView(R.id.welcome_subtitle)
    public TextView welcomeSubtitle;

    public AppUpdateChecker authHandler;

    public ReviewPrompt googleHandler;

    public AnalyticsEvents analytics;

    public UserStore processingState;

    public IntentNavigator navigator;

    /**
     * get() runs only in onCreate, and only when no presenter is retained.
     */
    public Lazy<DetailsPresenter> presenterProvider;

    public DetailsPresenter presenter;

    public Branch branch;

    @Override
    public io.reactivex.Observable<String> streamBusinessTypeConfirm() {
        return businessTypeView.confirmedTypes();
    }

    @Override
    public DetailsPresenter createPresenter() {
        return presenter;
    }

    /**
     * Builds the onboarding injector with both modules bound to this activity.
     */
    @Override
    public OnboardingInjector createComponent(AppComponent activityComponent) {
        return activityComponent.onboardingInjector(new OnboardingModule(this), new ActivityModule(this));
    }

    /**
     * Forwards the link's target and extra with the mode chosen in handleWebAction; bind's own
     * camera path calls the navigator with SINGLE_SHOT directly.
     */
    public final void openCamera(CameraLink cameraLink, CameraMode mode) {
        navigator.openMainActivity(cameraLink.getTarget(), cameraLink.getExtra(), mode);
    }

}
