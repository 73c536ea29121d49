/*
 * Attaches a ReceiptHolder to its row's views and detaches them on unbind. The date, title, amount
 * and divider must exist, while the view-more button is looked up optionally and stays null when
 * the inflated layout has no view_more id, which ReceiptItem checks before wiring clicks.
 */
package io.onetap.app.tax.adapter.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class ReceiptHolder_ViewBinding implements Unbinder {
    public ReceiptHolder target;

    public ReceiptHolder_ViewBinding(ReceiptHolder target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.viewMoreButton = Utils.findOptionalViewAsType(source, R.id.view_more, "field 'viewMoreButton'", Button.class);
        // The divider is only shown or hidden, so it is fetched as a plain View without a type
        // check.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        ReceiptHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.title = null;
        target.amount = null;
        target.viewMoreButton = null;
        target.divider = null;
    }
}
