/*
 * Runs the screen for sharing an account with an accountant by code, driven by SettingsConfig
 * snapshots that the presenter passes to bind. User input goes out through the stream methods:
 * share clicks carry the typed code, stop-sharing clicks go out as they are, dialog choices go on
 * actionSubject, and finished animations go on stateSubject. When the config count changes to 1 or
 * 2, the accountant section animates in or out. The image's resting Y is kept in imageY and saved
 * across recreation so the reverse slide can return it there. Views must be bound and the
 * component injected before the presenter is bound in onCreate.
 */
package io.onetap.app.tax.activity;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import app.injection.AppComponent;
import app.injection.ShareAccountComponent;

import app.di.RepositoryModule;
import app.di.ActivityModule;

import app.ui.HtmlUtils;
import app.ui.Lock;
import app.ui.FormatUtils;

import app.ui2.BaseShareActivity;

import app.contract.ErrorStreams;

import app.presenter.ListPresenter;

import app.navigation2.IntentNavigator;

import app.camera.options.LinkData;

import app.dialog.SettingsConfig;

import app.binding.view.ViewClicks;

import dagger.Lazy;

import io.onetap.app.tax.R;
import io.onetap.app.tax.fragment.AccountantDataDialogFragment;
import io.onetap.app.tax.view.CodeInputView;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ShareAccountActivity extends BaseShareActivity<ShareAccountComponent, ListPresenter>
        implements ErrorStreams {

    /**
     * Codes pushed on actionSubject by dialogListener, one for each share dialog outcome.
     */
    private static final int SHARED = 0;
    private static final int DO_NOT_SHARE = 1;
    private static final int CANCEL = 2;

    /**
     * Codes pushed on stateSubject when a section animation ends: SHOWN after the code-entry
     * controls come back (status 2), DISMISSED after they are hidden (status 1).
     */
    private static final int SHOWN = 0;
    private static final int DISMISSED = 3;

    /**
     * Milliseconds: the image slide, each fade, and the start delay. With animation on, fades out
     * run from 200 to 500 and fades in from 500 to 800, while the image slides from 200 to 800.
     */
    private static final int ENTER_ANIM_DURATION = 600;
    private static final int FADE_ANIM_DURATION = 300;
    private static final int FADE_ANIM_DURATION_SHORT = 200;

    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.accountant_image) public ImageView accountantImage;
    @BindView(R.id.accountant_name) public TextView accountantName;
    @BindView(R.id.insert_code_text) public TextView insertCodeText;
    @BindView(R.id.code_input_view) public CodeInputView codeInputView;
    @BindView(R.id.share_with_accountant) public Button shareWithAccountantButton;
    @BindView(R.id.ask_accountant_for_code) public Button askAccountantButton;
    @BindView(R.id.stop_sharing_with_accountant) public Button stopSharingButton;

    @Inject public Lazy<ListPresenter> presenterProvider;
    @Inject public IntentNavigator emailSender;

    public ListPresenter presenter;
    /**
     * Label from the latest config, put into the email body when asking the accountant for a code.
     */
    public String accountantCode;
    /**
     * Y the image rests at before it slides up; the hide animation slides it back here. It is 0
     * until measured or restored.
     */
    public float imageY;
    /**
     * Last config count acted on. It starts at 0 so that a first config of 1 or 2 triggers an
     * animation.
     */
    public int accountantStatus = 0;

    /**
     * Mirrors the state last applied by setControlsEnabled, so repeated configs skip redundant
     * updates.
     */
    public boolean controlsEnabled = true;

    /**
     * These back the stream methods below. A PublishSubject delivers only to observers subscribed
     * at emission time, so events sent before the presenter subscribes are lost.
     */
    public PublishSubject<Integer> actionSubject = PublishSubject.create();
    public PublishSubject<Integer> stateSubject = PublishSubject.create();
    public PublishSubject<Object> errorDismissSubject = PublishSubject.create();

    /**
     * Forwards the share dialog's three outcomes to actionSubject as CANCEL, DO_NOT_SHARE or
     * SHARED.
     */
    public AccountantDataDialogFragment.AccountantDataListener dialogListener =
            new AccountantDataDialogFragment.AccountantDataListener() {
                @Override
                public void onDismissed() {
                    actionSubject.onNext(CANCEL);
                }

                @Override
                public void onDoNotShare() {
                    actionSubject.onNext(DO_NOT_SHARE);
                }

                @Override
                public void onShare() {
                    actionSubject.onNext(SHARED);
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_account);
        ButterKnife.bind(this);
        // Injection must come before the presenter is fetched, since presenterProvider is unset
        // until inject runs.
        component.inject(this);

        // Only when no presenter is retained is a fresh one taken from the lazy provider;
        // otherwise the field is left as already set.
        if (!hasRetainedPresenter()) presenter = presenterProvider.get();
        toolbar.setNavigationOnClickListener(this::closeActivity);

        // A code passed in the launching intent prefills the input.
        if (getIntent().hasExtra("code")) {
            codeInputView.setText(getIntent().getStringExtra("code"));
        }

        if (savedInstanceState != null) {
            // Restores the image's resting Y, so a hide animation after recreation returns the
            // image to the right place.
            imageY = savedInstanceState.getFloat("anim_state", 0);
        }

        // Bound last, once the views, the injection and any prefilled code are in place.
        presenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // Unbinds before super so the presenter stops using this view before the activity is torn
        // down.
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putFloat("anim_state", imageY);
    }

    @Override
    public void onErrorDismissed(LinkData data) {
        super.onErrorDismissed(data);
        // Signals the dismissal through dismissError; an error of level 1 also opens onboarding.
        errorDismissSubject.onNext(Lock.lock);

        if (data.getLevel() == 1) {
            emailSender.openOnboarding(true);
        }
    }

    @Override
    public void bind(SettingsConfig config) {
        accountantCode = config.getLabel();

        // Animates only when the count changes: 0 to 1 slides the section in, and 1 to 2 slides it
        // out. A repeated count does nothing, and any other count is recorded without animating.
        // The enabled flag picks animated or instant.
        if (accountantStatus != config.getCount()) {
            switch (config.getCount()) {
                case 1:
                    animateSection(config.isEnabled(), true);
                    break;
                case 2:
                    animateSection(config.isEnabled(), false);
                    break;
            }

            accountantStatus = config.getCount();
        }

        // The shared accountant's name and logo URL come as hint and description; the one looked
        // up for the share dialog as label and subtitle, while enabled says it is still loading.
        if (!FormatUtils.isNullOrEmpty(config.getHint())) {
            accountantName.setText(config.getHint());
        }

        // A logo URL wins over a resource id. A priority of 0 means no resource.
        if (!FormatUtils.isNullOrEmpty(config.getDescription())) {
            loadAccountantImage(config.getDescription());
        } else if (config.getPriority() != 0) {
            loadAccountantImageResource(config.getPriority());
        }

        // The dialog follows the visible flag on every bind, so it is shown or dismissed to match
        // the latest config.
        if (config.isVisible()) {
            showShareDialog(dialogListener, config.getLabel(), config.getSubtitle(),
                    config.isEnabled());
        } else {
            dismissShareDialog();
        }

        // The dismissable flag decides whether the input and all three buttons are enabled.
        setControlsEnabled(config.isDismissable());

        LinkData error = config.getError();
        // An error is shown on every bind that carries one.
        if (error != null) showError(error);
    }

    /**
     * Maps a share click to the current code text; the argument is the click event, and the throws
     * clause fits RxJava's Function.apply.
     */
    private String getCodeText(Object ignored) throws Exception {
        return codeInputView.getText();
    }

    public final void animateSection(boolean animate, boolean show) {
        if (animate) {
            animateAccountantSection(show, ENTER_ANIM_DURATION, FADE_ANIM_DURATION,
                    FADE_ANIM_DURATION_SHORT);
        } else {
            animateAccountantSection(show, 0, 0, 0);
        }
    }

    /**
     * duration times the image slide, pause times each fade, and interval is the start delay.
     * Fades in start at interval plus pause, so they follow the fades out.
     */
    public final void animateAccountantSection(boolean show, int duration, int pause,
            int interval) {
        if (show) {
            // A zero height means layout has not run yet, so wait for it, capture the image's
            // resting Y, then retry.
            if (accountantImage.getHeight() == 0) {
                runOnLayout(accountantImage, () -> {
                    imageY = accountantImage.getY();
                    animateAccountantSection(true, duration, pause, interval);
                });
            } else if (accountantName.getY() == 0) {
                runOnLayout(accountantName,
                        () -> animateAccountantSection(true, duration, pause, interval));
            } else {

                imageY = accountantImage.getY();
                // Slides the image up so that its bottom, less its top padding, sits just above
                // the name. For example, name Y 400, height 120 and padding 10 give a target Y of
                // 270.
                accountantImage.animate()
                        .y(accountantName.getY()
                                - accountantImage.getHeight()
                                - accountantImage.getPaddingTop())
                        .setDuration(duration)
                        .setStartDelay(interval)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();

                // fade out other elements
                codeInputView.setEnabled(false);
                // Clicks are turned off at once rather than after the fade, so taps during the
                // fade do nothing.
                shareWithAccountantButton.setClickable(false);
                askAccountantButton.setClickable(false);

                fadeViewAlpha(insertCodeText, 0, pause, interval);
                fadeViewAlpha(codeInputView, 0, pause, interval);
                fadeViewAlpha(shareWithAccountantButton, 0, pause, interval);
                // When the fade ends, the ask button is hidden so it takes no touches. DISMISSED
                // is sent only if the status is still 1 at that point.
                animateViewAlpha(askAccountantButton, 0, pause, interval, null, () -> {
                    askAccountantButton.setVisibility(View.INVISIBLE);
                    if (accountantStatus == 1) {
                        stateSubject.onNext(DISMISSED);
                    }
                });

                // Made visible at alpha 0 so the fade-in starts from transparent.
                stopSharingButton.setVisibility(View.VISIBLE);
                stopSharingButton.setAlpha(0.f);
                accountantName.setVisibility(View.VISIBLE);
                accountantName.setAlpha(0.f);

                // fade in new elements
                fadeViewAlpha(stopSharingButton, 1, pause, interval + pause);
                // Stop sharing becomes clickable only once the name has fully faded in.
                animateViewAlpha(accountantName, 1, pause, interval + pause, null,
                        () -> stopSharingButton.setClickable(true));
            }
        } else {

            // Returns the image to the Y captured when it slid up, or restored from saved state.
            accountantImage.animate()
                    .y(imageY)
                    .setDuration(duration)
                    .setStartDelay(interval)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();

            stopSharingButton.setClickable(false);

            fadeViewAlpha(stopSharingButton, 0, pause, interval);
            // After fading, both views are hidden and left at alpha 0, ready for the next fade-in.
            animateViewAlpha(accountantName, 0, pause, interval, null, () -> {
                stopSharingButton.setVisibility(View.INVISIBLE);
                stopSharingButton.setAlpha(0);
                accountantName.setVisibility(View.INVISIBLE);
                accountantName.setAlpha(0);
            });

            fadeViewAlpha(insertCodeText, 1, pause, interval + pause);
            fadeViewAlpha(codeInputView, 1, pause, interval + pause);
            fadeViewAlpha(shareWithAccountantButton, 1, pause, interval + pause);
            // The ask button becomes visible as its fade starts. At the end, all code-entry
            // controls are re-enabled and forced to full alpha, and SHOWN is sent if the status is
            // still 2.
            animateViewAlpha(askAccountantButton, 1, pause, interval + pause,
                    () -> askAccountantButton.setVisibility(View.VISIBLE), () -> {
                        codeInputView.setEnabled(true);
                        codeInputView.setAlpha(1);
                        shareWithAccountantButton.setClickable(true);
                        shareWithAccountantButton.setAlpha(1);
                        askAccountantButton.setClickable(true);
                        askAccountantButton.setAlpha(1);
                        if (accountantStatus == 2) {
                            stateSubject.onNext(SHOWN);
                        }
                    });
        }
    }

    /**
     * Runs the action once, at the next global layout; the listener removes itself first so later
     * layouts don't repeat it.
     */
    public final void runOnLayout(View view, Runnable onLayoutRunnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onLayoutRunnable.run();
            }
        });
    }

    public final void fadeViewAlpha(View view, float alpha, int duration, int interval) {
        animateViewAlpha(view, alpha, duration, interval, null, null);
    }

    /**
     * onStart runs when the delayed fade begins and onEnd when it finishes; either may be null.
     */
    public final void animateViewAlpha(View view, float alpha, int duration, int interval,
            Runnable onStart, Runnable onEnd) {
        view.animate()
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(interval)
                .withStartAction(onStart)
                .withEndAction(onEnd)
                .start();
    }

    /**
     * Keeps the current drawable as the placeholder so the image doesn't go blank while loading.
     */
    public final void loadAccountantImageResource(int imageRes) {
        Picasso.get()
                .load(imageRes)
                .placeholder(accountantImage.getDrawable())
                .into(accountantImage);
    }

    /**
     * Skips the memory and network caches in both directions, so each load fetches the URL afresh.
     * A failed load shows the default accountant drawable.
     */
    public final void loadAccountantImage(String url) {
        Picasso.get()
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .noFade()
                .placeholder(accountantImage.getDrawable())
                .error(R.drawable.accountant_placeholder)
                .into(accountantImage);
    }

    /**
     * Returns early when the requested state matches the last one applied.
     */
    public final void setControlsEnabled(boolean enabled) {
        if (controlsEnabled == enabled) return;
        codeInputView.setEnabled(enabled);
        shareWithAccountantButton.setEnabled(enabled);
        askAccountantButton.setEnabled(enabled);
        stopSharingButton.setEnabled(enabled);
        controlsEnabled = enabled;
    }

    private void closeActivity(View v) {
        finish();
    }

    /**
     * Composes an email asking for a code. The body is the HTML string filled with accountantCode,
     * which stays null until the first bind.
     */
    @OnClick(R.id.ask_accountant_for_code)
    public void onAskAccountantForCodeClick() {
        String subject = getString(R.string.ask_accountant_subject);

        Spanned body =
                HtmlUtils.fromHtml(
                        getString(R.string.ask_accountant_body, accountantCode));

        String chooserTitle = getString(R.string.send_email_with);
        String failureMessage = getString(R.string.no_app_found_to_send_mail);
        emailSender.composeEmail(subject, body, chooserTitle, failureMessage);
    }

    @Override
    public View getSnackbarAnchor() {
        return root;
    }

    @Override
    public ShareAccountComponent createComponent(AppComponent parent) {
        return parent.shareAccountComponent(new RepositoryModule(), new ActivityModule(this));
    }

    @Override
    public void restorePresenter(ListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the presenter field, set in onCreate or restorePresenter.
     */
    @Override
    public ListPresenter createPresenter() {
        return presenter;
    }

    /**
     * Emits each click on the stop-sharing button.
     */
    @Override
    public Observable<?> streamErrorVisible() {
        return ViewClicks.clicks(stopSharingButton);
    }

    @Override
    public Observable<String> streamErrorMessage() {
        // Emits the typed code on each click of the share button.
        return ViewClicks.clicks(shareWithAccountantButton).map(this::getCodeText);
    }

    @Override
    public Observable<Integer> streamErrorCode() {
        // Emits SHOWN or DISMISSED when a section animation finishes.
        return stateSubject;
    }

    @Override
    public Observable<Integer> streamRetryCount() {
        // Emits the share dialog's outcome codes.
        return actionSubject;
    }

    @Override
    public Observable<?> dismissError() {
        return errorDismissSubject;
    }
}
