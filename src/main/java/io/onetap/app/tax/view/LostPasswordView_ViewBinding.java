/*
 * Looks up each of the four views in the given root by id and stores it in the matching public
 * field of LostPasswordView. unbind reverses this by nulling those fields and can run only once,
 * because a second call finds target already null and throws.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class LostPasswordView_ViewBinding implements Unbinder {

  public LostPasswordView target;

  public LostPasswordView_ViewBinding(LostPasswordView target, View view) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail with an exception naming the
    // field, so the layout must contain all four ids.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailInput =
        Utils.findRequiredViewAsType(view, R.id.lost_password_email_input, "field 'emailInput'", EditText.class);
    target.recover =
        Utils.findRequiredViewAsType(view, R.id.recover_password_button, "field 'recover'", Button.class);
    target.progressBar =
        Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LostPasswordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailInput = null;
    target.recover = null;
    target.progressBar = null;
  }
}
