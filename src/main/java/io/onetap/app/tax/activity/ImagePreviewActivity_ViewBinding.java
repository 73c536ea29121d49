/*
 * ButterKnife binding that stores the image, status and title views in the activity and routes
 * clicks on the exit view to exit() through a debouncing listener. The exit view is kept in a
 * field so unbind can remove that listener as well as null the fields. A second unbind throws
 * IllegalStateException.
 */
package io.onetap.app.tax.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;

import io.onetap.app.tax.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  public ImagePreviewActivity target;

  public View exitView;

  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit, "method 'exit'");
    exitView = view;
    // The debouncing listener drops a second click that arrives before the first has finished, so
    // exit is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.image = null;
    target.status = null;
    target.title = null;

    // Removing the listener drops the click handler that holds the activity.
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
