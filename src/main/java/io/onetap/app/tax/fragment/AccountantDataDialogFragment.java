/*
 * Shows an accountant's name, picture and a share explanation in an alert dialog with share and
 * do-not-share buttons. A progress bar replaces those views while loading is true, and both
 * buttons stay disabled then. The setters can be called before or after the dialog exists. They
 * always store the value, touch views only once bound, and onCreateDialog replays the stored
 * values after binding. Button clicks and dismissal are forwarded to an optional
 * AccountantDataListener.
 */
package io.onetap.app.tax.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.onetap.app.tax.R;

public class AccountantDataDialogFragment extends DialogFragment {

    public interface AccountantDataListener {
        void onDismissed();

        void onShare();

        void onDoNotShare();
    }

    @BindView(R.id.accountant_name)
    public TextView name;
    @BindView(R.id.accountant_image)
    public ImageView image;
    @BindView(R.id.share_explanation)
    public TextView explanation;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public String imageUrl;
    public String accountantName;
    /**
     * loading starts true, so a dialog created before any setLoading call opens with the progress
     * bar shown and the buttons disabled.
     */
    public boolean loading = true;
    public AccountantDataDialogFragment.AccountantDataListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_account, null);

        // Binding has to come before the three setters below, because they update views only when
        // the bound fields are non-null.
        ButterKnife.bind(this, viewGroup);

        // These calls replay values stored by setters that ran before the views existed.
        setAccountantName(accountantName);
        setImageUrl(imageUrl);
        setLoading(loading);

        builder.setTitle(R.string.share_account)
                .setView(viewGroup)
                .setPositiveButton(R.string.share_account_share, this::onShareClicked)
                .setNegativeButton(R.string.share_account_do_not_share, this::onDoNotShareClicked);

        AlertDialog dialog = builder.create();

        // The buttons can be read once the dialog is shown, so the stored loading flag is applied
        // to them here as well as in setLoading.
        dialog.setOnShowListener(di -> onDialogShow(dialog, di));

        return dialog;
    }

    private void onShareClicked(DialogInterface di, int which) {
        notifyShare();
    }

    private void onDoNotShareClicked(DialogInterface di, int which) {
        notifyDoNotShare();
    }

    private void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        // Both buttons are enabled exactly when loading is false.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!loading);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(!loading);
    }

    public void setAccountantName(String accountantName) {
        this.accountantName = accountantName;
        if (name != null) {
            name.setText(accountantName);
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

        // Before binding, or while detached from an activity, the URL is only stored, and
        // onCreateDialog loads it later.
        if (image != null && getActivity() != null) {
            loadImage(this.imageUrl);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;

        if (name != null) {
            // INVISIBLE, not GONE, keeps the content's space in the layout, so the dialog does not
            // change size when loading ends.
            name.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }

        if (image != null) {
            image.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }

        if (explanation != null) {
            explanation.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }

        // Without a dialog only the flag is stored, and onDialogShow applies it to the buttons
        // later.
        if (getDialog() != null && getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).getButton(-1).setEnabled(!loading);
            ((AlertDialog) getDialog()).getButton(-2).setEnabled(!loading);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any fragment already registered under the same tag is removed in the same transaction
        // that adds this one, so at most one such dialog is shown. The back stack entry lets Back
        // undo the transaction.
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        super.show(ft, tag);
    }

    public void setListener(AccountantDataListener listener) {
        this.listener = listener;
    }

    public final void notifyShare() {
        if (listener != null) {
            listener.onShare();
        }
    }

    public final void notifyDoNotShare() {
        if (listener != null) {
            listener.onDoNotShare();
        }
    }

    /**
     * Picasso is told neither to read nor to write its memory or disk caches, so every load
     * fetches the image again. A white placeholder shows until the image arrives.
     */
    public final void loadImage(String imageUrl) {
        Picasso.get().load(imageUrl)
                .placeholder(R.color.white)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(image);
    }
}
