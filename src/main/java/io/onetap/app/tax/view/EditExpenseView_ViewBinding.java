/*
 * Binds every EditExpenseView view from the inflated layout and wires the date field's click to
 * onDateClick through a debouncing listener. EditExpenseView also clicks the date field when it
 * gains focus, so both taps and focus reach the picker. unbind nulls each bound field and detaches
 * that one click listener, and it can run only once.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.tax.R;

public class EditExpenseView_ViewBinding implements Unbinder {

    public EditExpenseView target;

    public View dateInputView;

    public EditExpenseView_ViewBinding(final EditExpenseView target, View source) {
        this.target = target;

        // Each lookup fails if its ID is missing from the layout or the view has a different type.
        target.vendorImage = Utils.findRequiredViewAsType(source, R.id.vendor_image, "field 'vendorImage'", ImageView.class);
        target.vendorInput = Utils.findRequiredViewAsType(source, R.id.vendor_input, "field 'vendorInput'", EditText.class);
        target.dateImage = Utils.findRequiredViewAsType(source, R.id.date_image, "field 'dateImage'", ImageView.class);

        // One required lookup serves both the dateInput field and the click target, so a missing
        // date view fails before the listener is set.
        View dateInputView =
                Utils.findRequiredView(source, R.id.date_input, "field 'dateInput' and method 'onDateClick'");
        target.dateInput = Utils.castView(dateInputView, R.id.date_input, "field 'dateInput'",
                EditText.class);
        // Kept so that unbind can remove the click listener later.
        this.dateInputView = dateInputView;
        // The debouncing listener ignores a rapid second tap, so a quick double tap opens one
        // dialog rather than two.
        dateInputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateClick();
            }
        });

        target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.category_label, "field 'categoryLabel'", TextView.class);
        target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
        target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.category_input, "field 'categorySpinner'", Spinner.class);
        target.amountImage = Utils.findRequiredViewAsType(source, R.id.amount_image, "field 'amountImage'", ImageView.class);
        target.amountInput = Utils.findRequiredViewAsType(source, R.id.amount_input, "field 'amountInput'", EditText.class);
        target.noteImage = Utils.findRequiredViewAsType(source, R.id.note_image, "field 'noteImage'", ImageView.class);
        target.noteInputWrapper = Utils.findRequiredViewAsType(source, R.id.note_input_wrapper, "field 'noteInputWrapper'", ViewGroup.class);
        target.noteInput = Utils.findRequiredViewAsType(source, R.id.note_input, "field 'noteInput'", EditText.class);
    }

  @Override
  public void unbind() {
    EditExpenseView target = this.target;
    // A second call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.vendorImage = null;
    target.vendorInput = null;
    target.dateImage = null;
    target.dateInput = null;
    target.categoryLabel = null;
    target.categoryImage = null;
    target.categorySpinner = null;
    target.amountImage = null;
    target.amountInput = null;
    target.noteImage = null;
    target.noteInputWrapper = null;
    target.noteInput = null;

    // Removing the listener drops its reference to the target, whose fields were cleared above.
    dateInputView.setOnClickListener(null);
    dateInputView = null;
  }
}
