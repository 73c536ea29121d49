/*
 * ButterKnife binding that fills ProfessionActivity's profView and toolbar from the layout and
 * clears them in unbind. A missing id or a wrong type throws when binding.
 */
package io.onetap.app.tax.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.ProfessionSelectionView;

import butterknife.internal.Utils;

public class ProfessionActivity_ViewBinding implements Unbinder {
  public ProfessionActivity target;

  public ProfessionActivity_ViewBinding(ProfessionActivity target, View source) {
    this.target = target;

    target.profView = Utils.findRequiredViewAsType(source, R.id.profession_root, "field 'profView'", ProfessionSelectionView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfessionActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profView = null;
    target.toolbar = null;
  }
}
