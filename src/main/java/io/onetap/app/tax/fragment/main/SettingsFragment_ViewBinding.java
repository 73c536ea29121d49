/*
 * Connects a SettingsFragment to its inflated layout. The constructor finds each required view by
 * id, type-checks it and stores the user text, progress bar, root and avatar in the fragment.
 * Debounced clicks on the user text, the avatar and the edit button all go to onEditClick. unbind
 * reverses this and may run only once.
 */
package io.onetap.app.tax.fragment.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment target;

  public View viewUser;

  public View viewAvatar;

  public View viewEdit;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user, "field 'userText' and method 'onEditClick'");
    // castView checks that the found view is a TextView; a mismatch fails with the quoted field
    // name.
    target.userText = Utils.castView(view, R.id.user, "field 'userText'", TextView.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'onEditClick'");
    target.avatarView = Utils.castView(view, R.id.avatar, "field 'avatarView'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick();
      }
    });
    // The edit button has no field in the fragment; the view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onEditClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // The target is cleared first, so a second call fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.userText = null;
    target.progressBar = null;
    target.root = null;
    target.avatarView = null;

    viewUser.setOnClickListener(null);
    viewUser = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
