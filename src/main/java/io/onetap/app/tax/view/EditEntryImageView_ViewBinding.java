/*
 * Binds EditEntryImageView's four views from the inflated layout and routes clicks on the
 * placeholder and on the image to onAddImageClick and onImageClick. Both click listeners are
 * debouncing, so a rapid second tap is ignored.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.tax.R;

public class EditEntryImageView_ViewBinding implements Unbinder {

    public EditEntryImageView target;

    public View addImageView;
    public View imageView;

    public EditEntryImageView_ViewBinding(final EditEntryImageView target, View source) {
        this.target = target;

        // One required lookup serves both the field and the click target, so a missing view fails
        // before any listener is set.
        final View addImageView = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onAddImageClick'");

        target.addImage = Utils.castView(
                addImageView, R.id.add_image, "field 'addImage'",
                ViewGroup.class);
        // The clickable root views are also kept on the binding itself.
        this.addImageView = addImageView;

        addImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddImageClick();
            }
        });

        target.addImageIcon = Utils.findRequiredViewAsType(source, R.id.add_image_icon, "field 'addImageIcon'", ImageView.class);
        target.addImageText = Utils.findRequiredViewAsType(source, R.id.add_image_text, "field 'addImageText'", TextView.class);


        // Follows the placeholder's pattern: one required lookup, a cast to ImageView, then a
        // click listener that calls onImageClick.
        final View imageView = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onImageClick'");
        target.image = Utils.castView(imageView, R.id.image, "field 'image'", ImageView.class);
        this.imageView = imageView;

        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick();
            }
        });
    }

  @Override
  public void unbind() {
    EditEntryImageView target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.addImage = null;
    target.addImageIcon = null;
    target.addImageText = null;
    target.image = null;
  }
}
