/*
 * Binds the activity's views by id into its fields and connects the ask-accountant button to its
 * click handler; unbind reverses both. The constructor fails through Utils when a required view is
 * missing or has the wrong type. Unbind nulls every field and the listener, and throws if it is
 * called a second time.
 */
package io.onetap.app.tax.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.CodeInputView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as cleared.
   */
  public ShareAccountActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View askAccountantView;

  public ShareAccountActivity_ViewBinding(final ShareAccountActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accountantImage = Utils.findRequiredViewAsType(source, R.id.accountant_image, "field 'accountantImage'", ImageView.class);
    target.accountantName = Utils.findRequiredViewAsType(source, R.id.accountant_name, "field 'accountantName'", TextView.class);
    target.insertCodeText = Utils.findRequiredViewAsType(source, R.id.insert_code_text, "field 'insertCodeText'", TextView.class);
    target.shareWithAccountantButton = Utils.findRequiredViewAsType(source, R.id.share_with_accountant, "field 'shareWithAccountantButton'", Button.class);
    // Found as a plain View first, so the same reference can be cast for the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ask_accountant_for_code, "field 'askAccountantButton' and method 'onAskAccountantForCodeClick'");
    target.askAccountantButton = Utils.castView(view, R.id.ask_accountant_for_code, "field 'askAccountantButton'", Button.class);
    askAccountantView = view;
    // DebouncingOnClickListener suppresses clicks that follow each other too quickly, so the email
    // is composed once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAskAccountantForCodeClick();
      }
    });
    target.stopSharingButton = Utils.findRequiredViewAsType(source, R.id.stop_sharing_with_accountant, "field 'stopSharingButton'", Button.class);
    target.codeInputView = Utils.findRequiredViewAsType(source, R.id.code_input_view, "field 'codeInputView'", CodeInputView.class);
  }

  @Override
  public void unbind() {
    ShareAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call fails the check above.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.accountantImage = null;
    target.accountantName = null;
    target.insertCodeText = null;
    target.shareWithAccountantButton = null;
    target.askAccountantButton = null;
    target.stopSharingButton = null;
    target.codeInputView = null;

    askAccountantView.setOnClickListener(null);
    askAccountantView = null;
  }
}
