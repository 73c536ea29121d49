/*
 * Finds the text, button and icon views of a ProcessingHeaderHolder by id and stores them in its
 * fields. unbind clears those fields and drops the holder reference, and it can succeed only once.
 */
package io.onetap.app.tax.adapter.recents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class ProcessingHeaderHolder_ViewBinding implements Unbinder {
  public ProcessingHeaderHolder target;

  public ProcessingHeaderHolder_ViewBinding(ProcessingHeaderHolder target, View source) {
    this.target = target;

    // The btn field is looked up from R.id.btn_show_processing and checked to be a TextView; a
    // missing or differently typed view throws with the quoted field name.
    target.text = Utils.findRequiredViewAsType(source, R.id.text_processing, "field 'text'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_show_processing, "field 'btn'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProcessingHeaderHolder target = this.target;
    // Clearing this.target before nulling the fields makes any repeated unbind fail at this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.btn = null;
    target.icon = null;
  }
}
