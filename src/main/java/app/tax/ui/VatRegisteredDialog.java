/*
 * Asks whether the user is VAT registered and publishes the answer as a Boolean. Yes emits TRUE
 * and no emits FALSE, each after dismissing the fragment; callers subscribe through
 * getDecisionSubject.
 */
package app.tax.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class VatRegisteredDialog extends DialogFragment {

    /**
     * A subscriber attached after a button press misses that answer. Nothing here completes the
     * subject, so one subscription can get answers from repeated shows of the same instance.
     */
    public PublishSubject<Boolean> decisionSubject = PublishSubject.create();

    /**
     * Here dismiss is called before the emission, the reverse of the order in
     * AddressDialog.saveAddress.
     */
    private void onYes(DialogInterface dialog, int id) {
        VatRegisteredDialog.this.dismiss();
        decisionSubject.onNext(Boolean.TRUE);
    }

    private void onNo(DialogInterface dialog, int id) {
        VatRegisteredDialog.this.dismiss();
        decisionSubject.onNext(Boolean.FALSE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        @SuppressLint("InflateParams")
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_vat, null);
        // The body reuses dialog_vat, which VatDisclaimerDialog casts to a TextView. No text is
        // set here, so the layout shows its own content.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(R.string.vat_registered_title);
        builder.setView(view);
        builder.setPositiveButton(R.string.yes_i_am, (dialog, id) -> onYes(dialog, id));
        builder.setNegativeButton(R.string.no_im_not, (dialog, id) -> onNo(dialog, id));
        return builder.create();
    }

    /**
     * Exposes the same subject under the Observable type.
     */
    public Observable<Boolean> getDecisionSubject() {
        return decisionSubject;
    }
}
