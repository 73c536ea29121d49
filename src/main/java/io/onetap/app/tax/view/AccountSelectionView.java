/*
 * Drives an account screen through four states: the welcome account list, syncing with a spinning
 * progress ring, success with a check mark and continue button, and failure with retry buttons.
 * Each state has an instant show method for redraws, and most transitions also have an animated
 * form guarded by a pending flag so it plays only once. When an animated transition finishes, the
 * view emits on its collapse, continue or retry subject so observers know the screen has settled;
 * later calls skip straight to that signal. Views are bound in onFinishInflate, so no other method
 * may run before inflation completes, and the pending flags survive instance-state save and
 * restore.
 */
package io.onetap.app.tax.view;

import app.ui.WeakViewTask;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.view.ViewClicks;

import butterknife.BindView;
import butterknife.ButterKnife;

import compat.ColorResolver;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.onetap.app.tax.R;
import io.onetap.app.tax.adapter.AccountAdapter;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import interpolator.EaseInterpolator;
import interpolator.SlideInterpolator;

import app.tax.state.Account;

public class AccountSelectionView extends RelativeLayout {

    /**
     * Must stay declared above adapter, whose initializer reads it; setAccountList later points
     * this field at the caller's list.
     */
    public List<Account> accounts = new ArrayList<>();

    @BindView(R.id.recycler_accounts)
    public RecyclerView recyclerAccounts;
    /**
     * Built with the initial empty list when the view is constructed, but only attached to the
     * RecyclerView in onFinishInflate.
     */
    public AccountAdapter adapter = new AccountAdapter(accounts);

    @BindView(R.id.syncing_progress)
    public CircularProgressView progressBar;

    @BindView(R.id.syncing_progress_text)
    public TextView syncingProgressText;

    @BindView(R.id.icon)
    public ImageView taxIcon;

    @BindView(R.id.not_you_button)
    public Button notYouButton;

    @BindView(R.id.welcome_text)
    public TextView welcomeText;

    @BindView(R.id.onetap_account_text)
    public TextView onetapAccountText;

    @BindView(R.id.recycler_accounts_divider_top)
    public View dividerTop;

    @BindView(R.id.recycler_accounts_divider_bottom)
    public View dividerBottom;

    @BindView(R.id.continue_to_tax)
    public Button continueToTax;

    @BindView(R.id.checkmark)
    public CheckmarkView checkMark;

    @BindView(R.id.retry_button)
    public Button retryButton;

    @BindView(R.id.login_manually_button)
    public Button manualLoginButton;

    @BindView(R.id.retry_layout)
    public LinearLayout retryLayout;

    /**
     * Each subject emits a bare Object as a completion signal. A PublishSubject reaches only
     * current subscribers, so an observer that subscribes after an animation ends misses that
     * signal.
     */
    public PublishSubject<Object> collapseSubject = PublishSubject.create();
    public PublishSubject<Object> continueSubject = PublishSubject.create();
    public PublishSubject<Object> retrySubject = PublishSubject.create();

    /**
     * True means the animated form of hideWelcome, animateToSuccess or animateSyncFailure has not
     * played yet. Each flag is cleared when its animation starts, and animateToSyncing sets
     * retryAnimationPending back to true so a later failure animates again.
     */
    public boolean welcomeAnimationPending = true;
    public boolean continueAnimationPending = true;
    public boolean retryAnimationPending = true;

    public AccountSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Stores the three pending flags so a restored screen does not replay animations that
        // already ran.
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.welcomePending = welcomeAnimationPending;
        savedState.continuePending = continueAnimationPending;
        savedState.retryPending = retryAnimationPending;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above; any other Parcelable type would
        // throw ClassCastException here.
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        welcomeAnimationPending = ss.welcomePending;
        continueAnimationPending = ss.continuePending;
        retryAnimationPending = ss.retryPending;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first because the following lines use bound fields. Saving is enabled
        // so the pending flags get stored, which the platform only does when the view also has an
        // id.
        ButterKnife.bind(this);
        setSaveEnabled(true);
        recyclerAccounts.setAdapter(adapter);
        recyclerAccounts.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerAccounts.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the children's property animations stops their withEndAction tasks from
        // running, so no subject fires for a view that has left the window.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
            getChildAt(i).clearAnimation();
        }
    }

    public void setAccountList(List<Account> accounts) {
        // List.equals compares element by element, so an equal new list is ignored and the adapter
        // is not refreshed; otherwise the field now refers to the caller's list itself.
        if (!this.accounts.equals(accounts)) {
            this.accounts = accounts;
            adapter.setAccounts(accounts);
        }
    }

    public void showAccountList(boolean active) {
        // Shows the whole welcome group; with active false the list and the not-you button stay
        // visible but disabled, which hideWelcome relies on while they fade out.
        setVisibilityAll(VISIBLE, welcomeText, onetapAccountText, recyclerAccounts, dividerTop, dividerBottom, notYouButton, taxIcon);
        recyclerAccounts.setEnabled(active);
        notYouButton.setEnabled(active);
    }

    public final void showSyncingText() {

        syncingProgressText.setVisibility(VISIBLE);
        // The text is lifted by its own height and made transparent, then slides back down while
        // fading in. The animation target reads getY after this move, so it lands on the original
        // spot: at Y 400 with height 40, it jumps to 360 and animates back to 400.
        syncingProgressText.setY(syncingProgressText.getY() - syncingProgressText.getHeight());
        syncingProgressText.setAlpha(0f);

        syncingProgressText.animate()
                .alpha(1.0f)
                .y(syncingProgressText.getY() + syncingProgressText.getHeight())
                .setDuration(150)
                .setInterpolator(new EaseInterpolator())
                .withEndAction(new WeakViewTask<AccountSelectionView>(this) {
                    @Override
                    public void onViewReady(AccountSelectionView view) {
                        // Signals that the welcome-to-syncing collapse has finished.
                        view.collapseSubject.onNext(new Object());
                    }
                })
                .start();

    }

    public void showSyncing() {
        setVisibilityAll(INVISIBLE, welcomeText, onetapAccountText, recyclerAccounts, dividerTop, dividerBottom, notYouButton, retryLayout);

        // Checking the mode first keeps an already spinning ring from being restarted on repeat
        // calls.
        if (!progressBar.isIndeterminate()) {
            progressBar.setIndeterminate(true);
            progressBar.startAnimation();
        }

        // Centres the icon vertically using integer division: an 800-pixel view and a 100-pixel
        // icon give Y 400 - 50 = 350. hideWelcome and animateToSyncing use the same formula.
        taxIcon.setY(getHeight() / 2 - taxIcon.getHeight() / 2);
        syncingProgressText.setText(R.string.syncing_expenses);

        setVisibilityAll(VISIBLE, taxIcon, syncingProgressText);
    }

    public void hideWelcome(boolean animated) {
        // Animates only once; when no animation is wanted or it already ran, the else branch snaps
        // the icon to the centre and signals collapse straight away.
        if (animated && welcomeAnimationPending) {
            this.welcomeAnimationPending = false;

            // Makes the welcome views visible but disabled, so they can fade out without taking
            // taps.
            showAccountList(false);
            recyclerAccounts.setClickable(false);

            // Start delays of 50, 100, 150 and 200 ms fade the welcome views out one after
            // another, each over 150 ms.
            welcomeText.animate().alpha(0.0f).setDuration(150).setStartDelay(50).start();
            onetapAccountText.animate().alpha(0.0f).setDuration(150).setStartDelay(100).start();
            recyclerAccounts.animate().alpha(0.0f).setDuration(150).setStartDelay(150).start();
            dividerTop.animate().alpha(0.0f).setDuration(150).setStartDelay(150).start();
            dividerBottom.animate().alpha(0.0f).setDuration(150).setStartDelay(150).start();
            notYouButton.animate().alpha(0.0f).setDuration(150).setStartDelay(200).start();

            // The icon travels to the centre over 700 ms with a slight anticipate-overshoot. Only
            // when it arrives do the syncing text appear and the ring start, and the text's own
            // end action then emits collapse.
            taxIcon.animate()
                    .y(getHeight() / 2 - taxIcon.getHeight() / 2)
                    .setStartDelay(150)
                    .setDuration(700)
                    .setInterpolator(new AnticipateOvershootInterpolator(1))
                    .withEndAction(new WeakViewTask<AccountSelectionView>(this) {
                        @Override
                        public void onViewReady(AccountSelectionView view) {
                            view.showSyncingText();
                            view.progressBar.setIndeterminate(true);
                            view.progressBar.startAnimation();
                        }
                    }).start();
        } else {
            taxIcon.setY(getHeight() / 2 - taxIcon.getHeight() / 2);
            collapseSubject.onNext(new Object());
        }
    }

    public void animateToSyncing() {
        // Returns from a success or failure result to syncing. The retry buttons slide away, the
        // ring turns the primary colour and spins, and the check mark fades out while the old text
        // fades. The icon then fades back in together with the syncing text.
        hideRetryLayout();

        final int color = ColorResolver.getColor(getContext(), R.color.colorPrimary);
        progressBar.setColor(color);

        if (!progressBar.isIndeterminate()) {
            progressBar.setIndeterminate(true);
            progressBar.startAnimation();
        }

        setVisibilityAll(VISIBLE, taxIcon, syncingProgressText);

        // The icon and text are made visible but transparent, so the chained fades below can
        // reveal them.
        taxIcon.setAlpha(0.0f);
        syncingProgressText.setAlpha(0.0f);

        taxIcon.setY(getHeight() / 2 - taxIcon.getHeight() / 2);


        checkMark.animate()
                .alpha(0.0f)
                .setDuration(250)
                .withStartAction(new WeakViewTask<AccountSelectionView>(this) {
                    @Override
                    public void onViewReady(AccountSelectionView view) {
                        view.syncingProgressText.animate().alpha(0.0f).setDuration(250).start();
                    }
                })
                .withEndAction(new WeakViewTask<AccountSelectionView>(this) {
                    @Override
                    public void onViewReady(AccountSelectionView view) {
                        view.taxIcon.animate()
                                .alpha(1.0f)
                                .setDuration(150)
                                .withEndAction(new WeakViewTask<AccountSelectionView>(view) {
                                    @Override
                                    public void onViewReady(AccountSelectionView view) {
                                        // Re-arms the failure animation so a second failed sync
                                        // animates again, then signals that syncing is back on
                                        // screen.
                                        view.retryAnimationPending = true;
                                        view.collapseSubject.onNext(new Object());
                                    }
                                })
                                .withStartAction(new WeakViewTask<AccountSelectionView>(view) {
                                    @Override
                                    public void onViewReady(AccountSelectionView view) {
                                        final int color = ColorResolver.getColor(getContext(), R.color.colorPrimary);

                                        view.syncingProgressText.setTextColor(color);
                                        view.syncingProgressText.setText(R.string.syncing_expenses);

                                        view.syncingProgressText.animate().alpha(1.0f).setDuration(150).start();
                                    }
                                }).start();
                    }
                }).start();
    }

    public void animateToSuccess() {
        // After the first call only the continue signal is sent, so repeated success updates do
        // not replay the animation.
        if (!continueAnimationPending) {
            continueSubject.onNext(new Object());
        } else {
            continueAnimationPending = false;

            setVisibilityAll(VISIBLE, checkMark, syncingProgressText, taxIcon);

            // Stops the spin and shows a full ring before the cross-fade.
            resetProgress();

            checkMark.setAlpha(0.0f);

            // Fades the icon and the old text out together over 250 ms, then fades in the success
            // text and a successful check mark over another 250 ms.
            taxIcon.animate().alpha(0.0f).setDuration(250)
                    .withStartAction(new WeakViewTask<AccountSelectionView>(this) {
                        @Override
                        public void onViewReady(AccountSelectionView view) {
                            view.syncingProgressText.animate().alpha(0.0f).setDuration(250).start();
                        }
                    })
                    .withEndAction(new WeakViewTask<AccountSelectionView>(this) {
                        @Override
                        public void onViewReady(AccountSelectionView view) {
                            final int color = ColorResolver.getColor(getContext(), R.color.colorPrimary);
                            view.syncingProgressText.setTextColor(color);
                            view.syncingProgressText.setText(R.string.syncing_success);

                            view.syncingProgressText.animate().alpha(1.0f).setDuration(250).start();

                            view.checkMark.setSuccessful(true);
                            view.checkMark.animate().alpha(1.0f).setDuration(250).start();
                        }
                    }).start();


            // Remembers the button's laid-out Y, places it one button height below the view's
            // bottom edge, and slides it back over 700 ms. It stays unclickable until it lands,
            // and only then is continue emitted, so the continue signal follows the button
            // animation rather than the check mark.
            final float buttonY = continueToTax.getY();
            continueToTax.setY(getBottom() + continueToTax.getHeight());
            continueToTax.setVisibility(VISIBLE);
            continueToTax.setClickable(false);

            continueToTax.animate()
                    .y(buttonY)
                    .setInterpolator(new SlideInterpolator())
                    .setDuration(700)
                    .withEndAction(new WeakViewTask<AccountSelectionView>(this) {
                        @Override
                        public void onViewReady(AccountSelectionView view) {
                            view.continueToTax.setEnabled(true);
                            view.continueToTax.setClickable(true);
                            view.continueSubject.onNext(new Object());
                        }
                    }).start();
        }
    }

    public void showSyncSuccess() {
        // Instant success state for redraws, with no animation and no signal.
        this.taxIcon.setVisibility(INVISIBLE);
        final int color = ColorResolver.getColor(getContext(), R.color.colorPrimary);
        progressBar.setColor(color);

        // resetProgress is skipped when the ring already shows 100, the value it sets.
        if (progressBar.getProgress() != 100.0f) {
            resetProgress();
        }

        this.continueToTax.setEnabled(true);
        this.checkMark.setSuccessful(true);

        syncingProgressText.setTextColor(color);
        syncingProgressText.setText(R.string.syncing_success);

        setVisibilityAll(VISIBLE, checkMark, syncingProgressText, continueToTax);
    }

    public void showSyncFailure() {
        // Instant failure state: the same steps as showSyncSuccess, but with the accent colour, a
        // failed check mark and the retry buttons enabled.
        this.taxIcon.setVisibility(INVISIBLE);
        final int color = ColorResolver.getColor(getContext(), R.color.colorAccent);
        progressBar.setColor(color);

        if (progressBar.getProgress() != 100.0f) {

            resetProgress();

        }

        this.retryButton.setEnabled(true);
        this.manualLoginButton.setEnabled(true);

        this.checkMark.setSuccessful(false);

        syncingProgressText.setTextColor(color);
        syncingProgressText.setText(R.string.syncing_failure);

        setVisibilityAll(VISIBLE, checkMark, syncingProgressText, retryLayout);
    }

    public void animateSyncFailure() {

        // Follows the same once-only pattern as animateToSuccess, but animateToSyncing re-arms
        // this flag, so each sync attempt can animate one failure.
        if (!retryAnimationPending) {
            retrySubject.onNext(new Object());
        } else {

            retryAnimationPending = false;

            setVisibilityAll(VISIBLE, checkMark, taxIcon, syncingProgressText, retryLayout);

            final int color = ColorResolver.getColor(getContext(), R.color.colorAccent);
            progressBar.setColor(color);

            resetProgress();

            checkMark.setAlpha(0.0f);
            // The check mark and retry layout start transparent. The check mark fades in with the
            // failure text, and the retry layout appears only after that text finishes, through
            // showRetryLayout, which then emits the retry signal.
            retryLayout.setAlpha(0.0f);

            taxIcon.animate().alpha(0.0f).setDuration(250)
                    .withStartAction(new WeakViewTask<AccountSelectionView>(this) {
                        @Override
                        public void onViewReady(AccountSelectionView view) {
                            view.syncingProgressText.animate().alpha(0.0f).setDuration(250).start();
                        }
                    })
                    .withEndAction(new WeakViewTask<AccountSelectionView>(this) {
                        @Override
                        public void onViewReady(AccountSelectionView view) {
                            view.syncingProgressText.setTextColor(ColorResolver.getColor(getContext(), R.color.colorAccent));
                            view.syncingProgressText.setText(R.string.syncing_failure);

                            view.syncingProgressText.animate().alpha(1.0f).setDuration(150)
                                    .withEndAction(new WeakViewTask<AccountSelectionView>(view) {
                                        @Override
                                        public void onViewReady(AccountSelectionView view) {
                                            view.showRetryLayout();
                                        }
                                    }).start();

                            view.checkMark.setSuccessful(false);
                            view.checkMark.animate().alpha(1.0f).setDuration(250).start();
                        }
                    }).start();
        }
    }

    public final void showRetryLayout() {
        // Starts one layout height below its resting place and slides up while fading in over 350
        // ms. The buttons become clickable, and the retry signal fires, only once it has arrived.
        retryLayout.setTranslationY(retryLayout.getHeight());

        retryButton.setClickable(false);
        manualLoginButton.setClickable(false);

        retryLayout.animate()
                .translationY(0.0f)
                .alpha(1f)
                .setInterpolator(new SlideInterpolator())
                .setDuration(350)
                .withEndAction(new WeakViewTask<AccountSelectionView>(this) {
                    @Override
                    public void onViewReady(AccountSelectionView view) {
                        view.retryButton.setClickable(true);
                        view.manualLoginButton.setClickable(true);
                        view.retrySubject.onNext(new Object());
                    }
                }).start();
    }

    public final void hideRetryLayout() {
        // The buttons stop taking clicks at once, before the 250 ms slide-down and fade; the
        // layout is set invisible only when that finishes.
        retryButton.setClickable(false);
        manualLoginButton.setClickable(false);

        retryLayout.animate()
                .translationY(retryLayout.getHeight())
                .alpha(0f)
                .setInterpolator(new SlideInterpolator())
                .setDuration(250)
                .withEndAction(new WeakViewTask<AccountSelectionView>(this) {
                    @Override
                    public void onViewReady(AccountSelectionView view) {
                        view.setVisibilityAll(INVISIBLE, view.retryLayout);
                    }
                }).start();
    }

    /**
     * Applies one visibility to any number of views; with no views it does nothing.
     */
    public final void setVisibilityAll(int visibility, View ...views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public final void resetProgress() {
        // Leaves the ring still and full; showSyncSuccess and showSyncFailure compare against the
        // same 100 to avoid repeating this.
        progressBar.stopAnimation();
        progressBar.setIndeterminate(false);
        progressBar.setProgress(100f);
    }

    public List<String> getEmails() {
        return this.adapter.getEmails();
    }

    public Observable<?> manualLoginClicks() {
        return ViewClicks.clicks(manualLoginButton);
    }

    public Observable<?> notYouClicks() {
        return ViewClicks.clicks(notYouButton);
    }

    public Observable<?> retryClicks() {
        return ViewClicks.clicks(retryButton);
    }

    /**
     * The subjects are returned typed as plain Observables, so callers subscribe to them rather
     * than emit.
     */
    public Observable<?> retrySignals() {
        return retrySubject;
    }

    public Observable<?> continueSignals() {
        return continueSubject;
    }

    public Observable<?> collapseSignals() {
        return collapseSubject;
    }

    public Observable<Account> accountSelections() {
        return this.adapter.getAccountClicks();
    }

    /**
     * Carries the three pending flags through the platform's state saving; each is written as one
     * byte, 1 for true and 0 for false.
     */
    public static class SavedState extends BaseSavedState {
        public boolean welcomePending;
        public boolean continuePending;
        public boolean retryPending;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads must follow the write order in writeToParcel: welcome, continue, retry.
            this.welcomePending = in.readByte() == (byte) 0x01;
            this.continuePending = in.readByte() == (byte) 0x01;
            this.retryPending = in.readByte() == (byte) 0x01;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (this.welcomePending ? 0x01 : 0x00));
            dest.writeByte((byte) (this.continuePending ? 0x01 : 0x00));
            dest.writeByte((byte) (this.retryPending ? 0x01 : 0x00));
        }

        /**
         * Required by the Parcelable contract so the platform can rebuild SavedState from a
         * parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

}
