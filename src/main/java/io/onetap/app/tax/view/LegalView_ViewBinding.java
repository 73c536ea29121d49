/*
 * Fills a LegalView's view fields by id and resolves its white colour from the layout's context,
 * and unbind sets the view fields back to null. ButterKnife.bind in LegalView.onFinishInflate
 * creates it, and setupWebView and setupToolbar then work on these fields.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class LegalView_ViewBinding implements Unbinder {

  public LegalView target;

  public LegalView_ViewBinding(LegalView target, View source) {
    this.target = target;
    target.legalContainer = Utils.findRequiredViewAsType(source, R.id.legal_container, "field 'legalContainer'", LinearLayout.class);
    target.containerView =
        Utils.findRequiredViewAsType(source, R.id.legal_root, "field 'containerView'", ConstraintLayout.class);
    target.progressBar =
        Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'progressBar'", HorizontalProgressView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.legalToolbar = Utils.findRequiredViewAsType(source, R.id.legal_toolbar, "field 'legalToolbar'", Toolbar.class);
    Context context = source.getContext();
    // The colour is read once here, and setupToolbar uses it for the title text.
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  /**
   * A second call throws an IllegalStateException because target is already null.
   */
  public void unbind() {
    LegalView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.legalContainer = null;
      target.containerView = null;
      target.progressBar = null;
      target.webView = null;
      target.legalToolbar = null;
    }
  }
}
