package io.onetap.app.tax.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.ProfessionSelectionView;

import viewbinder.ViewBinder;

/**
 * Fills the activity's view fields; each lookup is required and must match its type.
 */
public class ProfessionActivity_ViewBinding implements Unbinder {
  public ProfessionActivity target;

  public ProfessionActivity_ViewBinding(ProfessionActivity target, View source) {
    this.target = target;

    target.profView = ViewBinder.findRequiredViewAsType(source, R.id.profession_root, "field 'profView'", ProfessionSelectionView.class);
    target.toolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfessionActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profView = null;
    target.toolbar = null;
  }
}
