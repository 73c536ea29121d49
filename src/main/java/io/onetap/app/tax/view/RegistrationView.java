/*
 * Runs a sign-in form with a Google button, username and password fields, a login button, a
 * lost-password button and a progress bar. loginClicks turns each login tap into an AccountRequest
 * read from both fields, and lostPasswordClicks passes its taps straight through.
 * setProgressDisplayed switches into a busy state. showError or setPasswordShown(true) switch
 * back, re-enabling the inputs and restoring the button label.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.tax.R;

import com.jakewharton.rxbinding2.view.RxView;

import app.tax.state.AccountRequest;

import io.reactivex.Observable;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class RegistrationView extends FrameLayout {

  @BindView(R.id.login_google) public Button loginGoogleButton;
  @BindView(R.id.username_input) public EditText usernameInput;
  @BindView(R.id.password_input) public EditText passwordInput;
  @BindView(R.id.login) public Button loginButton;
  @BindView(R.id.progress_bar) public ProgressBar progressBar;
  @BindView(R.id.lost_password_button) public Button lostPasswordButton;

  public RegistrationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  public void setPasswordShown(boolean activate) {
    if (activate) {
      // Passing false does nothing, so this method only reveals the field and ends the busy state.
      setViewsEnabled(true, loginGoogleButton, usernameInput, passwordInput, loginButton);
      loginButton.setText(R.string.lets_go);
      progressBar.setVisibility(INVISIBLE);
      passwordInput.setVisibility(VISIBLE);
      // The slide-in runs only while the field is not fully opaque. It starts at alpha 0, shifted
      // down by the field's own height, and reaches its place in 200 ms. A later call with alpha
      // already at 1 skips the animation.
      if (passwordInput.getAlpha() != 1f) {
        passwordInput.setAlpha(0f);
        passwordInput.setTranslationY(passwordInput.getHeight());
        passwordInput.animate()
            .alpha(1f)
            .translationY(0)
            .setDuration(200)
            .setInterpolator(new FastOutSlowInInterpolator())
            .start();
      }
    }
  }

  public void showError(String error) {
    setViewsEnabled(true, loginGoogleButton, usernameInput, passwordInput, loginButton);
    loginButton.setText(R.string.lets_go);
    progressBar.setVisibility(INVISIBLE);
    Snackbar.make(this, error, Snackbar.LENGTH_SHORT).show();
  }

  public void setProgressDisplayed(boolean display) {
    // Only a true value with the bar not yet visible has any effect. False is ignored, and
    // repeated true calls change nothing. The lost-password button stays enabled throughout.
    if (display && progressBar.getVisibility() != VISIBLE) {
      setViewsEnabled(false, loginGoogleButton, usernameInput, passwordInput, loginButton);
      loginButton.setText(null);
      progressBar.setVisibility(VISIBLE);
    }
  }

  public Observable<AccountRequest> loginClicks() {
    return RxView.clicks(loginButton).map(this::buildRequest);
  }

  public Observable<?> lostPasswordClicks() {
    return RxView.clicks(lostPasswordButton);
  }

  private AccountRequest buildRequest(Object ignoreMe) throws Exception {
    // the request's id is the email typed, its code the password
    return new AccountRequest(usernameInput.getText().toString(),
        passwordInput.getText().toString());
  }

  public void clearInputFocus() {
    usernameInput.clearFocus();
    passwordInput.clearFocus();
  }

  /**
   * An empty array leaves every view unchanged.
   */
  public final void setViewsEnabled(boolean enabled, View... views) {
    for (View view : views) {
      view.setEnabled(enabled);
    }
  }
}
