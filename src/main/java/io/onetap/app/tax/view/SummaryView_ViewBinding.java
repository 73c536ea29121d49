/*
 * Finds SummaryView's pager, page indicator and tab layout by id inside a source view and assigns
 * them to its fields; unbind() sets the same fields back to null.
 */
package io.onetap.app.tax.view;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class SummaryView_ViewBinding implements Unbinder {
  private SummaryView target;

  public SummaryView_ViewBinding(SummaryView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing from source or the view
    // has another type, and uses the quoted field name in that error message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", SmoothViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.summary_tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SummaryView target = this.target;
    // Because unbind() nulls target, a second call on the same binding throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.pagerIndicator = null;
    target.tabs = null;
  }
}
