/*
 * Connects an EditIncomeView to its layout. The constructor looks up each view by id, casts it,
 * stores it in the target's fields and attaches the date field's click handler, and unbind
 * reverses this. ButterKnife.bind in EditIncomeView.onFinishInflate creates it, so the fields are
 * usable only after inflation finishes. unbind may run only once; a second call throws because
 * target is already null.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditIncomeView_ViewBinding implements Unbinder {

  public EditIncomeView target;

  /**
   * Kept so that unbind can detach the click listener from the date field after the target's own
   * field has been cleared.
   */
  public View dateView;

  public EditIncomeView_ViewBinding(final EditIncomeView target, View source) {
    this.target = target;
    target.clientImage = Utils.findRequiredViewAsType(source, R.id.client_image, "field 'clientImage'", ImageView.class);
    target.clientInput = Utils.findRequiredViewAsType(source, R.id.client_input, "field 'clientInput'", EditText.class);
    target.referenceNumberImage =
        Utils.findRequiredViewAsType(source, R.id.invoice_image, "field 'referenceNumberImage'", ImageView.class);
    target.referenceNumberInput =
        Utils.findRequiredViewAsType(source, R.id.invoice_input, "field 'referenceNumberInput'", EditText.class);
    target.dateImage = Utils.findRequiredViewAsType(source, R.id.date_image, "field 'dateImage'", ImageView.class);
    // The date field is looked up once and serves both as the target's field and as the click
    // source.
    View dateInputView = Utils.findRequiredView(source, R.id.date_input, "field 'dateInput' and method 'onDateClick'");
    target.dateInput = Utils.castView(dateInputView, R.id.date_input, "field 'dateInput'", EditText.class);
    dateView = dateInputView;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another, so a
    // quick double tap does not open two pickers.
    dateInputView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClick();
      }
    });
    target.amountImage = Utils.findRequiredViewAsType(source, R.id.amount_image, "field 'amountImage'", ImageView.class);
    target.amountInput = Utils.findRequiredViewAsType(source, R.id.amount_input, "field 'amountInput'", EditText.class);
    target.noteImage = Utils.findRequiredViewAsType(source, R.id.note_image, "field 'noteImage'", ImageView.class);
    target.noteInputWrapper =
        Utils.findRequiredViewAsType(source, R.id.note_input_wrapper, "field 'noteInputWrapper'", ViewGroup.class);
    target.noteInput = Utils.findRequiredViewAsType(source, R.id.note_input, "field 'noteInput'", EditText.class);
  }

  /**
   * Clears every view reference so the target no longer holds the view tree. The null check makes
   * a second call throw an IllegalStateException.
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
