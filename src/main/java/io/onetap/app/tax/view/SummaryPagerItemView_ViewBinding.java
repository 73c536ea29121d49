/*
 * Assigns the warning image, text and signature of SummaryPagerItemView from the given root by id
 * and class, and clears them on unbind. Calling unbind twice throws IllegalStateException.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class SummaryPagerItemView_ViewBinding implements Unbinder {

  public SummaryPagerItemView target;

  public SummaryPagerItemView_ViewBinding(SummaryPagerItemView target, View view) {
    this.target = target;

    // The warning view is checked as an ImageView and the other two as TextViews; a mismatch or a
    // missing id throws an exception naming the field.
    target.warningImage = Utils.findRequiredViewAsType(view, R.id.warning_image, "field 'warningImage'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(view, R.id.signature, "field 'signature'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryPagerItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.warningImage = null;
    target.text = null;
    target.signature = null;
  }
}
