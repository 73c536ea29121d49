/*
 * Assigns the three labels and the discount container of PrimePackageButton from the given root
 * and clears them on unbind. A second unbind throws because target is already null.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class PrimePackageButton_ViewBinding implements Unbinder {

    public PrimePackageButton target;

    public PrimePackageButton_ViewBinding(PrimePackageButton target, View view) {
        this.target = target;

        target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.discount = Utils.findRequiredViewAsType(view, R.id.discount, "field 'discount'", TextView.class);
        // The container field is typed View, so no class check is made for it; the three labels
        // above must be TextViews or their lookup throws.
        target.discountContainer = Utils.findRequiredView(view, R.id.discountContainer, "field 'discountContainer'");
    }

  @Override
  public void unbind() {
    PrimePackageButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.price = null;
    target.name = null;
    target.discount = null;
    target.discountContainer = null;
  }
}
