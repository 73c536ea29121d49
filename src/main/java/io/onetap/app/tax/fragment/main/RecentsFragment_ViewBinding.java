/*
 * Connects a RecentsFragment to its inflated layout. The constructor looks up each required view,
 * writes it into the fragment's public fields and gives the two add buttons debounced click
 * listeners that call the fragment's handlers. unbind undoes all of this, once.
 */
package io.onetap.app.tax.fragment.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class RecentsFragment_ViewBinding implements Unbinder {
  public RecentsFragment target;

  public View viewAddIncome;

  public View viewAddExpense;

  /**
   * Each findRequired lookup fails if the id is absent from the layout; the string names the field
   * and method for that error.
   */
  public RecentsFragment_ViewBinding(final RecentsFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_income, "field 'btnAddIncome' and method 'btnAddIncomeClicked'");
    target.btnAddIncome = view;
    // The buttons are also kept here, so unbind can clear their listeners after the fragment's
    // fields are nulled.
    viewAddIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnAddIncomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_expense, "field 'btnAddExpense' and method 'btnAddExpenseClicked'");
    target.btnAddExpense = view;
    viewAddExpense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnAddExpenseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecentsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.root = null;
    target.recycler = null;
    target.emptyView = null;
    target.btnAddIncome = null;
    target.btnAddExpense = null;

    viewAddIncome.setOnClickListener(null);
    viewAddIncome = null;
    viewAddExpense.setOnClickListener(null);
    viewAddExpense = null;
  }
}
