/*
 * ButterKnife binding that finds the root, pager and tabs views in the given source and stores
 * them in the activity's fields, failing if a required view is missing. unbind nulls them, and
 * only one unbind is allowed.
 */
package io.onetap.app.tax.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class EditActivity_ViewBinding implements Unbinder {
  public EditActivity target;

  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.root = null;
    target.pager = null;
    target.tabs = null;
  }
}
