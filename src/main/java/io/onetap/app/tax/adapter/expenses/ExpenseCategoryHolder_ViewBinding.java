/*
 * Fills an ExpenseCategoryHolder's text, icon and loading bar from the row view by id and clears
 * them on unbind. All three views are required, so a layout missing any of these ids fails at
 * construction, and a second unbind throws IllegalStateException.
 */
package io.onetap.app.tax.adapter.expenses;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class ExpenseCategoryHolder_ViewBinding implements Unbinder {
    public ExpenseCategoryHolder target;

    public ExpenseCategoryHolder_ViewBinding(ExpenseCategoryHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.expense_text, "field 'text'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.expense_icon, "field 'icon'", ImageView.class);
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExpenseCategoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first marks the binding as spent before the view fields are released.
        this.target = null;

        target.text = null;
        target.icon = null;
        target.loadingBar = null;
    }
}
