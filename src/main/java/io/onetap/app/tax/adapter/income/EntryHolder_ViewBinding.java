/*
 * Looks up the four views that EntryHolder declares inside the row view and stores them in the
 * holder's public fields. unbind later sets those fields back to null. Each instance serves
 * exactly one holder, from construction to a single unbind.
 */
package io.onetap.app.tax.adapter.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class EntryHolder_ViewBinding implements Unbinder {
  public EntryHolder target;

  public EntryHolder_ViewBinding(EntryHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // The divider is stored as a plain View, so no type check is made beyond finding it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    EntryHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplier = null;
    target.date = null;
    target.amount = null;
    target.divider = null;
  }
}
