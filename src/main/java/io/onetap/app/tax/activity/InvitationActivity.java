/*
 * Shows an accountant's code, name and image, and passes the user's answers to the presenter as Rx
 * streams. onStart pushes the launch extras into accountantInputs, which the presenter reads
 * through streamAvatar. The presenter renders a ViewState back through bind, which fills the
 * views, shows or dismisses the share dialog, and finishes the screen once the state is complete.
 * The Not now click, the share click carrying the current code text, and the dialog answers arrive
 * through streamProfile, streamName and streamRevision. Because accountantInputs is a
 * PublishSubject, only subscribers already present when onStart emits receive the triple.
 */
package io.onetap.app.tax.activity;

import app.ui.FormatUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dagger.Lazy;

import app.binding.view.ViewClicks;
import app.contract.ProfileStreams;
import app.di.ActivityModule;
import app.di.InvitationActivityModule;
import app.injection.AppComponent;
import app.injection.InvitationInjector;
import app.presenter.ItemListPresenter;
import app.state.StringTriple;
import app.state.ViewState;
import app.ui2.BaseShareActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.onetap.app.tax.R;
import io.onetap.app.tax.fragment.AccountantDataDialogFragment;
import io.onetap.app.tax.view.CodeInputView;
import io.onetap.app.tax.view.SquareCircleImageView;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class InvitationActivity extends BaseShareActivity<InvitationInjector, ItemListPresenter> implements ProfileStreams {

    /**
     * Filled by ButterKnife.bind in onCreate and cleared again by the binding's unbind, so these
     * are null outside that window.
     */
    @BindView(R.id.accountant_image) public SquareCircleImageView accountantImage;
    @BindView(R.id.accountant_name) public TextView accountantName;
    @BindView(R.id.code_input_view) public CodeInputView codeInputView;
    @BindView(R.id.not_now_button) public Button notNow;
    @BindView(R.id.share_with_accountant) public Button shareWithAccountant;

    /**
     * Filled by component.injectInvitationActivity; get() is called only when no retained
     * presenter is reported, so a fresh presenter is built at most once per creation.
     */
    public Lazy<ItemListPresenter> presenterProvider;

    public ItemListPresenter presenter;

    /*
    Data streams
     */
    public PublishSubject<StringTriple> accountantInputs = PublishSubject.create();
    /**
     * Dialog answers as integers: 2 for share, 1 for do not share, 0 for dismissed, emitted by
     * dialogListener.
     */
    public PublishSubject<Integer> dialogChoices = PublishSubject.create();

    /**
     * The extras written here are read back in onStart under the same keys: the name becomes
     * primary, the code secondary and the image URL tertiary.
     */
    public static Intent createIntent(Context context, String code, String name, String imageUrl) {
        return new Intent(context, InvitationActivity.class)
                .putExtra("accountant_code", code)
                .putExtra("accountant_name", name)
                .putExtra("accountant_image_url", imageUrl);
    }

    //---------------------------------------------------------------------------------------------

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, so views exist before anything injected can touch them, and
        // before presenterProvider is read on the next line.
        component.injectInvitationActivity(this);

        // When a retained presenter is reported, the existing field value is kept; otherwise a new
        // one is taken from the Lazy provider.
        presenter = hasRetainedPresenter() ? presenter : presenterProvider.get();
        // The code is shown for reading only; its text comes from the view state's title in bind.
        codeInputView.setEnabled(false);
        // Bound last, so the views and the presenter field are set before the presenter starts
        // driving the view.
        presenter.bindView(this);
    }

    @Override public void onStart() {
        super.onStart();

        /* Read the data provided to us from the Intent and populate the required fields */
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is emitted, so the screen shows only what later bind calls
        // supply.
        if (extras != null) {
            // Emitted on every onStart, so returning to the screen re-sends the same triple to
            // current subscribers.
            accountantInputs.onNext(new StringTriple.StringTripleBuilder()
                    .setSecondary(extras.getString("accountant_code"))
                    .setPrimary(extras.getString("accountant_name"))
                    .setTertiary(extras.getString("accountant_image_url"))
                    .build()
            );
        }
    }

    @Override public void onDestroy() {
        // Unbound before super.onDestroy, so the presenter stops calling bind while the views are
        // still attached.
        presenter.unbindView();
        super.onDestroy();
    }

    //---------------------------------------------------------------------------------------------

    @Override public void bind(ViewState viewState) {
        /* Populate the view showing the accountant's details */
        if (!FormatUtils.isNullOrEmpty(viewState.getTitle())) {
            // The title carries the code; a null or empty title leaves the current text untouched.
            codeInputView.setText(viewState.getTitle());
        }

        if (!FormatUtils.isNullOrEmpty(viewState.getSubtitle())) {
            accountantName.setText(viewState.getSubtitle());
        }

        // The message carries the image URL; when it is null or empty the placeholder drawable is
        // shown instead.
        if (!FormatUtils.isNullOrEmpty(viewState.getMessage())) {
            loadAccountantImage(viewState.getMessage());
        } else {
            showPlaceholderImage(R.drawable.accountant_placeholder);
        }

        /* Show the dialog asking the user what they'd like to share with the accountant */
        if (viewState.isEmpty()) {
            // isEmpty decides whether the dialog is up; the name, image URL and refreshing flag
            // are passed on for it to display.
            showShareDialog(dialogListener, viewState.getSubtitle(), viewState.getMessage(), viewState.isRefreshing());
        } else {
            dismissShareDialog();
        }

        /* Once complete there is nothing more to do */
        if (viewState.isComplete()) {
            // Checked after rendering, so a complete state still updates the views before the
            // activity closes.
            finish();
        }
    }

    public final void loadAccountantImage(String url) {
        // NO_CACHE and NO_STORE on both the memory and network policies force a fresh download
        // each time and keep nothing. The current drawable serves as the placeholder so the old
        // image stays during loading, and a failed load falls back to the accountant placeholder.
        Picasso.get().load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .noFade()
                .placeholder(accountantImage.getDrawable())
                .error(R.drawable.accountant_placeholder)
                .into(accountantImage);
    }

    public final void showPlaceholderImage(int resId) {
        // Loading the resource through Picasso as well means it replaces any pending URL request
        // for the same image view.
        Picasso.get().load(resId)
                .placeholder(accountantImage.getDrawable())
                .into(accountantImage);
    }

    //---------------------------------------------------------------------------------------------

    @Override public InvitationInjector createComponent(AppComponent appComponent) {
        // Builds the activity's injector from the app component, with modules that take this
        // activity.
        return appComponent.invitationInjector(new InvitationActivityModule(this),
                                      new ActivityModule(this));
    }

    @Override public void restorePresenter(ItemListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public View getSnackbarAnchor() {
        // Returns null, so no view is supplied as a snackbar anchor.
        return null;
    }

    /**
     * Returns whatever onCreate stored, either the retained or the newly provided presenter.
     */
    @Override public ItemListPresenter createPresenter() {
        return presenter;
    }

    //---------------------------------------------------------------------------------------------

    @Override public Observable<?> streamProfile() {
        // Emits once per Not now click; the click value itself carries no data.
        return ViewClicks.clicks(notNow);
    }

    @Override public Observable<String> streamName() {
        // The code is read when the click happens, not when the stream is built.
        return ViewClicks.clicks(shareWithAccountant)
                .map(ignored -> codeInputView.getText());
    }

    @Override public Observable<StringTriple> streamAvatar() {
        return accountantInputs;
    }

    //---------------------------------------------------------------------------------------------

    @Override public Observable<Integer> streamRevision() {
        return dialogChoices;
    }

    /**
     * Handed to showShareDialog in bind; each callback turns a dialog answer into a number on
     * dialogChoices.
     */
    public AccountantDataDialogFragment.AccountantDataListener dialogListener = new AccountantDataDialogFragment.AccountantDataListener() {

        @Override public void onShare() {
            dialogChoices.onNext(2);
        }

        @Override public void onDoNotShare() {
            dialogChoices.onNext(1);
        }

        @Override public void onDismissed() {
            dialogChoices.onNext(0);
        }
    };
}
