/*
 * ButterKnife binding that fills ProfileActivity's root, profilePicture and toolbar from the
 * layout and nulls them in unbind. Lookups are required, so a missing id or a mismatched type
 * throws.
 */
package io.onetap.app.tax.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.profilePicture = null;
    target.toolbar = null;
  }
}
