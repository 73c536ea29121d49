/*
 * Binds the single errorText label of SummaryErrorView from the given root and clears it on
 * unbind, which throws on a second call.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class SummaryErrorView_ViewBinding implements Unbinder {

  public SummaryErrorView target;

  public SummaryErrorView_ViewBinding(SummaryErrorView target, View view) {
    this.target = target;

    // The id must resolve to a TextView, or the lookup throws with the field's name.
    target.errorText = Utils.findRequiredViewAsType(view, R.id.text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryErrorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;
  }
}
