package io.onetap.app.tax.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import k1.b_2;
import k1.c;

/**
 * Binds EditIncomeView fields to views by id. The invoice_image and invoice_input ids fill the
 * referenceNumber fields.
 */
public class EditIncomeView_ViewBinding implements Unbinder {

  public EditIncomeView target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  public View dateView;

  public EditIncomeView_ViewBinding(final EditIncomeView target, View source) {
    this.target = target;
    target.clientImage = c.e(source, R.id.client_image, "field 'clientImage'", ImageView.class);
    target.clientInput = c.e(source, R.id.client_input, "field 'clientInput'", EditText.class);
    target.referenceNumberImage =
        c.e(source, R.id.invoice_image, "field 'referenceNumberImage'", ImageView.class);
    target.referenceNumberInput =
        c.e(source, R.id.invoice_input, "field 'referenceNumberInput'", EditText.class);
    target.dateImage = c.e(source, R.id.date_image, "field 'dateImage'", ImageView.class);
    // The date input is fetched once and used both as a field and as the click target for
    // onDateClick.
    View dateInputView = c.d(source, R.id.date_input, "field 'dateInput' and method 'onDateClick'");
    target.dateInput = c.b(dateInputView, R.id.date_input, "field 'dateInput'", EditText.class);
    dateView = dateInputView;
    dateInputView.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDateClick();
      }
    });
    target.amountImage = c.e(source, R.id.amount_image, "field 'amountImage'", ImageView.class);
    target.amountInput = c.e(source, R.id.amount_input, "field 'amountInput'", EditText.class);
    target.noteImage = c.e(source, R.id.note_image, "field 'noteImage'", ImageView.class);
    target.noteInputWrapper =
        c.e(source, R.id.note_input_wrapper, "field 'noteInputWrapper'", ViewGroup.class);
    target.noteInput = c.e(source, R.id.note_input, "field 'noteInput'", EditText.class);
  }

  /**
   * A second call throws, because target is cleared on the first. Fields are nulled, then the date
   * click listener is detached.
   */
  public void unbind() {
    EditIncomeView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.clientImage = null;
      target.clientInput = null;
      target.referenceNumberImage = null;
      target.referenceNumberInput = null;
      target.dateImage = null;
      target.dateInput = null;
      target.amountImage = null;
      target.amountInput = null;
      target.noteImage = null;
      target.noteInputWrapper = null;
      target.noteInput = null;
      dateView.setOnClickListener(null);
      dateView = null;
    }
  }
}
