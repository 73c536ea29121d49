/*
 * Resolves the name, image, explanation and progress bar views of an AccountantDataDialogFragment
 * from the inflated dialog layout and writes them into its fields. unbind nulls them again. After
 * that, the fragment's setters store values without touching views until it is bound again.
 */
package io.onetap.app.tax.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class AccountantDataDialogFragment_ViewBinding implements Unbinder {
  public AccountantDataDialogFragment target;

  public AccountantDataDialogFragment_ViewBinding(AccountantDataDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // type, so the layout must contain all four.
    target.name = Utils.findRequiredViewAsType(source, R.id.accountant_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.accountant_image, "field 'image'", ImageView.class);
    target.explanation = Utils.findRequiredViewAsType(source, R.id.share_explanation, "field 'explanation'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AccountantDataDialogFragment target = this.target;
    // unbind can succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.explanation = null;
    target.progressBar = null;
  }
}
