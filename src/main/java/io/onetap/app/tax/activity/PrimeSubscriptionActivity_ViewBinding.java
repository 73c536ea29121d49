/*
 * ButterKnife binding for PrimeSubscriptionActivity. The constructor looks up each annotated view
 * under source by id and writes it into the activity's public fields, and unbind clears those
 * fields again. Every lookup is required, so a missing id or a wrong view type throws at bind
 * time.
 */
package io.onetap.app.tax.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.PrimePackageButton;
import io.onetap.app.tax.view.PrimePackageButtonSingle;

import butterknife.internal.Utils;

public class PrimeSubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public PrimeSubscriptionActivity target;

  public PrimeSubscriptionActivity_ViewBinding(PrimeSubscriptionActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tabsPager = Utils.findRequiredViewAsType(source, R.id.tabs_pager, "field 'tabsPager'", ViewPager.class);
    // Bound as a plain View, so no type cast is checked.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.primeMonthlyBtn = Utils.findRequiredViewAsType(source, R.id.button_monthly, "field 'primeMonthlyBtn'", PrimePackageButton.class);
    target.primeYearlyBtn = Utils.findRequiredViewAsType(source, R.id.button_yearly, "field 'primeYearlyBtn'", PrimePackageButton.class);
    target.primeSingleBtn = Utils.findRequiredViewAsType(source, R.id.button_single, "field 'primeSingleBtn'", PrimePackageButtonSingle.class);
  }

  @Override
  public void unbind() {
    PrimeSubscriptionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tabs = null;
    target.tabsPager = null;
    target.progress = null;
    target.primeMonthlyBtn = null;
    target.primeYearlyBtn = null;
    target.primeSingleBtn = null;
  }
}
