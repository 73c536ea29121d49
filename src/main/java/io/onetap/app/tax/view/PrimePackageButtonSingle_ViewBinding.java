/*
 * Fills the price and name fields of PrimePackageButtonSingle from the given root view and clears
 * them again on unbind, which throws if it is called a second time.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class PrimePackageButtonSingle_ViewBinding implements Unbinder {

    public PrimePackageButtonSingle target;

    public PrimePackageButtonSingle_ViewBinding(PrimePackageButtonSingle target, View view) {
        this.target = target;

        // The lookup throws an exception naming the field when the id is absent or the view is not
        // a TextView.
        target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    }

  @Override
  public void unbind() {
    PrimePackageButtonSingle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.price = null;
    target.name = null;
  }
}
