package io.onetap.app.tax.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.PrimePackageButton;
import io.onetap.app.tax.view.PrimePackageButtonSingle;

import viewbinder.ViewBinder;

/**
 * Fills the activity's view fields from the inflated layout. Every lookup is required and fails if
 * an id is missing or its view has another type.
 */
public class PrimeSubscriptionActivity_ViewBinding implements Unbinder {
  public PrimeSubscriptionActivity target;

  public PrimeSubscriptionActivity_ViewBinding(PrimeSubscriptionActivity target, View source) {
    this.target = target;

    target.root = ViewBinder.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.tabs = ViewBinder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tabsPager = ViewBinder.findRequiredViewAsType(source, R.id.tabs_pager, "field 'tabsPager'", ViewPager.class);
    target.progress = ViewBinder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.primeMonthlyBtn = ViewBinder.findRequiredViewAsType(source, R.id.button_monthly, "field 'primeMonthlyBtn'", PrimePackageButton.class);
    target.primeYearlyBtn = ViewBinder.findRequiredViewAsType(source, R.id.button_yearly, "field 'primeYearlyBtn'", PrimePackageButton.class);
    target.primeSingleBtn = ViewBinder.findRequiredViewAsType(source, R.id.button_single, "field 'primeSingleBtn'", PrimePackageButtonSingle.class);
  }

  @Override
  public void unbind() {
    PrimeSubscriptionActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.root = null;
    target.tabs = null;
    target.tabsPager = null;
    target.progress = null;
    target.primeMonthlyBtn = null;
    target.primeYearlyBtn = null;
    target.primeSingleBtn = null;
  }
}
