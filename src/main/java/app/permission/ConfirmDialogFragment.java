/*
 * Shows an alert with a title, a message and one positive button, with their texts taken from the
 * fragment's arguments. Pressing that button calls the attached ConfirmCallback.
 */
package app.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ConfirmDialogFragment extends DialogFragment {

    public String title = "";
    public String message = "";
    public String actionText;

    public ConfirmCallback callback;

    public final void readArguments() {
        if (getArguments() != null) {
            if (getArguments().containsKey("title"))
                title = getArguments().getString("title");
            if (getArguments().containsKey("message"))
                message = getArguments().getString("message");
            if (getArguments().containsKey("action"))
                actionText = getArguments().getString("action");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The platform yes string is set first as a default, and readArguments replaces it only
        // when the arguments hold an action key.
        actionText = getString(android.R.string.yes);
        readArguments();
        AlertDialog d = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(actionText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The callback is read at click time, so setCallback must have been called
                        // on this instance before the button is pressed.
                        ConfirmDialogFragment.getCallback(ConfirmDialogFragment.this).onConfirm();
                    }
                })
                .create();
        return d;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets the dialog be added even after the host has saved its state,
        // but the addition may then not survive a restore.
        ft.commitAllowingStateLoss();
    }

    public static ConfirmCallback getCallback(ConfirmDialogFragment fragment) {
        return fragment.callback;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

}
