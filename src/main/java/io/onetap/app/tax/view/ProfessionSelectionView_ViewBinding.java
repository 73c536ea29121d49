/*
 * Fetches the five views of ProfessionSelectionView from the root view by id, checks each against
 * its expected class, and stores them in the public fields. unbind nulls them all and throws
 * IllegalStateException if the binding was already cleared.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class ProfessionSelectionView_ViewBinding implements Unbinder {

    public ProfessionSelectionView target;

    public ProfessionSelectionView_ViewBinding(ProfessionSelectionView target, View view) {
        this.target = target;

        target.confirm = Utils.findRequiredViewAsType(view, R.id.confirm, "field 'confirm'", Button.class);
        // The field is typed AutoCompleteTextView, so the layout must use that class or a subclass
        // for this id; a plain EditText fails the check.
        target.professionInput = Utils.findRequiredViewAsType(view, R.id.profession_input, "field 'professionInput'",
                AutoCompleteTextView.class);
        target.professionInputLayout = Utils.findRequiredViewAsType(view, R.id.profession_input_layout, "field 'professionInputLayout'", TextInputLayout.class);
        target.allSetText = Utils.findRequiredViewAsType(view, R.id.profession_text_title, "field 'allSetText'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProfessionSelectionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of nulling the fields
        // again.
        this.target = null;

        target.confirm = null;
        target.professionInput = null;
        target.professionInputLayout = null;
        target.allSetText = null;
        target.progressBar = null;
    }
}
