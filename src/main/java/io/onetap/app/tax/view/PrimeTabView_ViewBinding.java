/*
 * Binds the title and subtitle TextViews of PrimeTabView from a root view and clears them on
 * unbind.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class PrimeTabView_ViewBinding implements Unbinder {

    public PrimeTabView target;

    public PrimeTabView_ViewBinding(PrimeTabView target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(view, R.id.subtitle, "field 'subtitle'", TextView.class);
    }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method detect a repeated unbind,
    // which throws, and still reach the views it must clear.
    PrimeTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.title = null;
    target.subtitle = null;
  }
}
