/*
 * Confirms a finished export with a message that contains the user's email, and reports the
 * dismissal on an optional subject. newInstance stores the email under key_user_email,
 * onCreateDialog formats it into the message, and OK dismisses. onDismiss first runs the inherited
 * listener, then emits to dismissSubject.
 */
package app.tax.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.Lock;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

public class ExportSuccessDialog extends DismissAwareDialog {

    public PublishSubject<Object> dismissSubject;

    public static ExportSuccessDialog newInstance(String userEmail) {
        ExportSuccessDialog dialog = new ExportSuccessDialog();

        Bundle args = new Bundle();
        args.putString("key_user_email", userEmail);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        // getArguments is null unless the dialog came from newInstance.
        String userEmail = this.getArguments().getString("key_user_email");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialog)
                .setTitle(R.string.export_success_dialog_title)
                .setMessage(this.getString(R.string.export_success_dialog_msg, userEmail))
                .setPositiveButton(R.string.ok, ExportSuccessDialog::onOkClicked);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dismissible) {
        super.onDismiss(dismissible);
        // Read into a local and null-checked; with no subject set, only the inherited listener
        // hears of the dismissal.
        PublishSubject<Object> dismissSubject = this.dismissSubject;
        if (null != dismissSubject) {
            // Emits Lock.lock once for each dismissal.
            dismissSubject.onNext(Lock.lock);
        }
    }

    public static void onOkClicked(DialogInterface d, int i) {
        d.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Same remove, back-stack and show steps as DismissAwareDialog.show, using
        // DialogFragment's overload that takes a transaction.
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        super.show(transaction, tag);
    }

    public void setDismissSubject(PublishSubject<Object> dismissSubject) {
        this.dismissSubject = dismissSubject;
    }
}
