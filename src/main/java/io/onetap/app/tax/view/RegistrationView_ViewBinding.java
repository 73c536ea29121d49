package io.onetap.app.tax.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import k1.c;

public class RegistrationView_ViewBinding implements Unbinder {

  public RegistrationView target;

  public RegistrationView_ViewBinding(RegistrationView target, View view) {
    this.target = target;

    target.loginGoogleButton =
        c.e(view, R.id.login_google, "field 'loginGoogleButton'", Button.class);
    target.usernameInput = c.e(view, R.id.username_input, "field 'usernameInput'", EditText.class);
    target.passwordInput = c.e(view, R.id.password_input, "field 'passwordInput'", EditText.class);
    target.loginButton = c.e(view, R.id.login, "field 'loginButton'", Button.class);
    target.progressBar = c.e(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lostPasswordButton =
        c.e(view, R.id.lost_password_button, "field 'lostPasswordButton'",
            Button.class);
  }
}
