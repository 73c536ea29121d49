/*
 * DialogFragment that shows a Dialog set from outside and reports dismissal to an optional
 * listener. show removes any fragment under the same tag and adds the new show to the back stack.
 */
package app.tax.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DismissAwareDialog extends DialogFragment {

    public DismissListener dismissListener;
    public Dialog dialog;

    @Override
    public void onDismiss(DialogInterface dismissible) {
        super.onDismiss(dismissible);
        // The listener is optional; the superclass handling above runs either way.
        if (null != this.dismissListener) {
            this.dismissListener.onDismissed();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            transaction.remove(prev);
        }
        // Adding to the back stack lets Back pop this transaction.
        transaction.addToBackStack(null);
        super.show(transaction, tag);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the stored field as it is, so setDialog must be called before the fragment
        // creates its dialog.
        return this.dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public interface DismissListener {
        void onDismissed();
    }
}
