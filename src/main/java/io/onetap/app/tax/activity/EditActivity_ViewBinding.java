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

  /**
   * Fills root, pager and tabs on the target; EditActivity's onCreate relies on them being set
   * before it configures the pager and tabs.
   */
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }
}
