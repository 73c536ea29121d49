/*
 * Builds the lost-password screen: a toolbar with a back icon, an email field, a recover button
 * and a progress bar, all bound by ButterKnife once inflation finishes. Callers subscribe to
 * navigationClicks and recoverClicks, and recoverClicks emits the field's text at each tap. The
 * expected order is showLoading on a tap, then showSuccess or showResult. Each of those re-enables
 * the field and button, restores the button label and hides the progress bar.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import app.camera.options.LinkData;

import io.onetap.app.tax.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class LostPasswordView extends FrameLayout {

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.lost_password_email_input) public EditText emailInput;
  @BindView(R.id.recover_password_button) public Button recover;
  @BindView(R.id.progress_bar) public ProgressBar progressBar;

  public LostPasswordView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LostPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    // Binding here, after the children exist, means the @BindView fields stay null until inflation
    // completes, and every other method relies on them.
    ButterKnife.bind(this);
    toolbar.setNavigationIcon(R.drawable.ic_back_recover);
  }

  public Observable<?> navigationClicks() {
    return app.toolbar.ToolbarNavigationClicks.navigationClicks(toolbar);
  }

  public Observable<String> recoverClicks() {
    // Each click is mapped to the field's text as it is at that moment, so a later edit does not
    // change a value already emitted.
    return com.jakewharton.rxbinding2.view.RxView.clicks(recover).flatMap(this::buildEmailRequest);
  }

  public void showSuccess(String email) {
    emailInput.setText("");
    emailInput.setEnabled(true);
    recover.setEnabled(true);
    recover.setText(R.string.recover_password);
    progressBar.setVisibility(INVISIBLE);
    Toast.makeText(getContext().getApplicationContext(),
        getResources().getString(R.string.password_reset_link_sent, email),
        Toast.LENGTH_SHORT).show();
  }

  /**
   * Only showSuccess clears the field; here the typed email is kept. A version of 2 shows the URL
   * text as an error on the field, and any other value shows it in a long snackbar.
   */
  public void showResult(LinkData data) {
    emailInput.setEnabled(true);
    recover.setEnabled(true);
    recover.setText(R.string.recover_password);
    progressBar.setVisibility(INVISIBLE);
    if (data.getVersion() == 2) {
      emailInput.setError(data.getUrl());
    } else {
      Snackbar.make(this, data.getUrl(), Snackbar.LENGTH_LONG).show();
    }
  }

  public void showLoading() {
    emailInput.setEnabled(false);
    recover.setEnabled(false);
    // The label stays empty while loading and is set back to the recover string by showSuccess or
    // showResult.
    recover.setText("");
    progressBar.setVisibility(VISIBLE);
  }

  public void clearEmailFocus() {
    emailInput.clearFocus();
  }

  private ObservableSource buildEmailRequest(Object v) throws Exception {
    return Observable.just(emailInput.getText().toString());
  }

}
