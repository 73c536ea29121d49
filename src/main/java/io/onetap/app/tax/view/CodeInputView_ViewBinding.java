/*
 * Looks up the four code boxes in the inflated view and stores them, in layout order, as
 * CodeInputView's codeInputs array; unbind clears that field again.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.tax.R;

public class CodeInputView_ViewBinding implements Unbinder {

    public CodeInputView target;

    public CodeInputView_ViewBinding(CodeInputView target, View source) {
        this.target = target;

        // Each lookup fails if its view is missing or is not an EditText. The argument order fixes
        // which box each watcher index refers to.
        target.codeInputs = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.code_input_0, "field 'codeInputs'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.code_input_1, "field 'codeInputs'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.code_input_2, "field 'codeInputs'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.code_input_3, "field 'codeInputs'", EditText.class));
    }

  @Override
  public void unbind() {
    CodeInputView target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.codeInputs = null;
  }
}
