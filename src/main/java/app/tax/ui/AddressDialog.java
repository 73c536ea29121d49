/*
 * Edits an address made of three text fields in an alert dialog and publishes the result as an
 * Endpoint. newInstance writes the current street, second street and city into the fragment
 * arguments, and onCreateDialog loads them into the EditTexts. OK builds a fresh Endpoint from
 * whatever text is there, emits it and dismisses; Cancel only dismisses.
 */
package app.tax.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.dialog.Endpoint;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public class AddressDialog extends DialogFragment {
    /**
     * As a PublishSubject it hands each item only to current subscribers, so a caller must
     * subscribe before OK is pressed or it misses that address.
     */
    public PublishSubject<Endpoint> addressSubject = PublishSubject.create();

    private void saveAddress(EditText addr1, EditText addr2, EditText addr3, DialogInterface dialog, int id) {
        // String.valueOf turns each field's Editable into a String.
        String street = String.valueOf(addr1.getText());
        String secondStreet = String.valueOf(addr2.getText());
        String city = String.valueOf(addr3.getText());
        // The profile keeps an address as an Endpoint: name, url and label hold street, second street and city.
        Endpoint address = new Endpoint.Builder().setName(street).setUrl(secondStreet).setLabel(city).build();
        // Subscribers receive the address before dismiss is called.
        addressSubject.onNext(address);
        AddressDialog.this.dismiss();
    }

    public static AddressDialog newInstance(Endpoint address) {
        AddressDialog dialog = new AddressDialog();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreateDialog. address must be non-null, or
        // getName throws.
        bundle.putString("street", address.getName());
        bundle.putString("secondStreet", address.getUrl());
        bundle.putString("city", address.getLabel());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        @SuppressLint("InflateParams")
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_address, null);

        // Arguments exist only when the dialog came from newInstance; built with the bare
        // constructor, bundle is null and getString throws.
        Bundle bundle = this.getArguments();
        String street = bundle.getString("street");
        String secondStreet = bundle.getString("secondStreet");
        String city = bundle.getString("city");

        EditText addr1 = view.findViewById(R.id.street_one);
        addr1.setText(street);

        EditText addr2 = view.findViewById(R.id.street_two);
        addr2.setText(secondStreet);

        EditText addr3 = view.findViewById(R.id.city);
        addr3.setText(city);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(R.string.address);
        builder.setView(view);
        // The lambdas capture the three EditTexts, so OK reads the text at the moment it is
        // pressed.
        builder.setPositiveButton(android.R.string.ok, (dialog, id) -> saveAddress(addr1, addr2, addr3, dialog, id));
        builder.setNegativeButton(android.R.string.cancel, (dialog, id) -> onCancelClicked(dialog, id));
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Dismisses without emitting, so subscribers get no item for a cancel.
     */
    private void onCancelClicked(DialogInterface dialogInterface, int id) {
        AddressDialog.this.dismiss();
    }

    /**
     * Each OK press emits one address here; Cancel emits nothing.
     */
    public Observable<Endpoint> getAddressSubject() {
        return this.addressSubject;
    }
}
