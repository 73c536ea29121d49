/*
 * Shows a one-button alert whose message comes from the fragment's arguments, can tint its
 * buttons, and notifies a listener when OK is pressed. onCreateDialog builds the dialog and
 * registers this fragment as its show listener, so that onShow can recolor the buttons once they
 * exist.
 */
package app.util2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Message dialog fragment. Use to display a message to the User.
 */
public class MessageDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    public OnConfirmListener listener;
    public String message = "";
    /**
     * Null means the buttons keep their theme color; setButtonColor boxes an int into this field.
     */
    public Integer buttonColor = null;

    public final void readMessageArgument() {
        if (getArguments() != null && getArguments().containsKey("message")) {
            // With no arguments or no "message" key, message keeps its previous value, which is
            // empty at first.
            message = getArguments().getString("message");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        readMessageArgument();
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(listener != null){
                            listener.onConfirm();
                        }
                    }
                })
                .create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Buttons can only be recolored once the dialog is showing, which is why this runs from
        // the show callback rather than in onCreateDialog.
        if (buttonColor == null) return;
        AlertDialog alert = (AlertDialog) getDialog();

        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(buttonColor);
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonColor);
    }

    /**
     * Display dialog by adding it in a simple fragment transaction.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        // commit schedules the add instead of running it at once; if the host has already saved
        // its state, commit throws IllegalStateException.
        ft.commit();
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setListener(OnConfirmListener listener) {
        // The listener lives only in this field, not in the arguments, so a fragment the system
        // recreates has no listener, and OK then only closes the dialog.
        this.listener = listener;
    }
}
