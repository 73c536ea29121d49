/*
 * Looks up the views of a ProcessingItemHolder and copies them into its fields. It then reads the
 * image size dimension through the source view's Context. unbind nulls the view fields but leaves
 * imageSize, since that field is a plain int and not a view reference.
 */
package io.onetap.app.tax.adapter.recents;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class ProcessingItemHolder_ViewBinding implements Unbinder {
  public ProcessingItemHolder target;

  public ProcessingItemHolder_ViewBinding(ProcessingItemHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'text'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status'", ImageView.class);
    // The divider is kept as a plain View with no cast, unlike the other fields, which must match
    // their declared widget types.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

    Context context = source.getContext();
    Resources resources = context.getResources();
    // getDimensionPixelSize converts the dimension to pixels for the current density and rounds
    // it, for example 48dp at density 2.0 gives 96.
    target.imageSize = resources.getDimensionPixelSize(R.dimen.processing_item_image_size);
  }

  @Override
  public void unbind() {
    ProcessingItemHolder target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.date = null;
    target.image = null;
    target.delete = null;
    target.status = null;
    target.divider = null;
  }
}
