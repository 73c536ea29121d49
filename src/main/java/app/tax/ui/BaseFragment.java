/*
 * Base fragment that builds its dependency component from the application in onCreate and shows
 * child dialogs. onStart and onStop flip stopped, and showChildDialog does nothing while it is
 * true. Snackbar anchoring and error display go to the host activity when it is a BaseActivity.
 */
package app.tax.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.camera.options.LinkData;
import app.injection.AppComponent;
import app.presenter.BasePresenter;
import app.ui2.BaseActivity;

import io.onetap.app.tax.TaxApplication;

public abstract class BaseFragment<C, P extends BasePresenter> extends Fragment {

    public boolean stopped;
    public C component;

    public View getContentView() {
        View content;
        FragmentActivity activity = this.getActivity();
        // Other hosts fall back to the fragment's own view, which is null before onCreateView
        // runs.
        if (activity instanceof BaseActivity) {
            content = ((BaseActivity) activity).getSnackbarAnchor();
        } else {
            content = this.getView();
        }
        return content;
    }

    public void forwardEvent(LinkData data) {
        FragmentActivity activity = this.getActivity();
        // If the host is not a BaseActivity, the event is dropped.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showError(data);
        }
    }

    public final void showChildDialog(DialogFragment dialog, String tag, boolean trash) {
        if (!stopped) {
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            Fragment prev = this.getChildFragmentManager().findFragmentByTag(tag);
            // With trash set, a dialog already shown under this tag is kept and nothing new is
            // shown. Otherwise any old one is removed in the same transaction as the new show.
            if (trash) {
                if (prev == null) {
                    transaction.addToBackStack(null);
                    dialog.show(transaction, tag);
                    // Runs the pending show at once, so a findFragmentByTag with this tag right
                    // after sees the new dialog.
                    this.getChildFragmentManager().executePendingTransactions();
                }
            } else {
                if (prev != null) {
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                dialog.show(transaction, tag);
                this.getChildFragmentManager().executePendingTransactions();
            }
        }
    }

    public abstract C createComponent(AppComponent appComponent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host Application must be TaxApplication or the cast throws. component stays null
        // until this line runs.
        component = createComponent(((TaxApplication) this.getActivity().getApplication()).getApplicationComponent());
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }
}
