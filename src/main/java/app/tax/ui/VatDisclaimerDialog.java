/*
 * Shows a fixed VAT disclaimer in an alert dialog with a single OK button. The dialog_vat layout
 * is inflated as a TextView and filled with the disclaimer text.
 */
package app.tax.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.onetap.app.tax.R;

public class VatDisclaimerDialog extends DialogFragment {
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        TextView view = (TextView) this.getActivity().getLayoutInflater().inflate(R.layout.dialog_vat, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(R.string.vat_disclaimer_title);
        // The root of dialog_vat must be a TextView, or the cast where view is inflated throws.
        view.setText(R.string.vat_disclaimer);
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, VatDisclaimerDialog::onDisclaimerAcknowledged);
        return builder.create();
    }

    /**
     * An AlertDialog button closes the dialog by itself, so OK needs no handling here.
     */
    public static void onDisclaimerAcknowledged(DialogInterface dialogInterface, int id) {
        // Nothing to do
    }
}
