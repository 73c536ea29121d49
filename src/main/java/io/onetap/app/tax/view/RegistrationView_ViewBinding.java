/*
 * Finds the six views of RegistrationView under the given root, each by its id and expected class,
 * and writes them into the target's public fields. unbind sets those fields back to null once; a
 * second call throws IllegalStateException because target was already cleared.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class RegistrationView_ViewBinding implements Unbinder {

  public RegistrationView target;

  public RegistrationView_ViewBinding(RegistrationView target, View view) {
    this.target = target;

    // If an id is missing, the constructor throws before the later fields are set, leaving the
    // target partly bound.
    target.loginGoogleButton =
        Utils.findRequiredViewAsType(view, R.id.login_google, "field 'loginGoogleButton'", Button.class);
    target.usernameInput = Utils.findRequiredViewAsType(view, R.id.username_input, "field 'usernameInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(view, R.id.password_input, "field 'passwordInput'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(view, R.id.login, "field 'loginButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lostPasswordButton =
        Utils.findRequiredViewAsType(view, R.id.lost_password_button, "field 'lostPasswordButton'",
            Button.class);
  }

  @Override
  public void unbind() {
    RegistrationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch a repeated unbind.
    this.target = null;

    target.loginGoogleButton = null;
    target.usernameInput = null;
    target.passwordInput = null;
    target.loginButton = null;
    target.progressBar = null;
    target.lostPasswordButton = null;
  }
}
