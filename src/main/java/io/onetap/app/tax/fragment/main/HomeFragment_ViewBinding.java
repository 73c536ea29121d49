/*
 * Copies HomeFragment's three layout views into its fields when constructed and empties those
 * fields on unbind; both steps act on the same fragment, which the binding keeps in target between
 * them.
 */
package io.onetap.app.tax.fragment.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.SummaryView;

import butterknife.internal.Utils;

/**
 * Sets HomeFragment's summary view, entry tabs and entry pager from source by id; unbind sets them
 * back to null.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or holds a view of another class; the
    // quoted field name goes into that error.
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.summary_view, "field 'summaryView'", SummaryView.class);
    target.entryTabs = Utils.findRequiredViewAsType(source, R.id.entry_tabs, "field 'entryTabs'", TabLayout.class);
    target.entryPager = Utils.findRequiredViewAsType(source, R.id.entry_pager, "field 'entryPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryView = null;
    target.entryTabs = null;
    target.entryPager = null;
  }
}
