package io.onetap.app.tax.fragment.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import binding.ViewBinder;
import binding.ViewClickListener;

/**
 * Binds RecentsFragment's view fields and wires the two add buttons to their click methods.
 */
public class RecentsFragment_ViewBinding implements Unbinder {
  public RecentsFragment target;

  public View viewAddIncome;

  public View viewAddExpense;

  public RecentsFragment_ViewBinding(final RecentsFragment target, View source) {
    this.target = target;

    target.root = ViewBinder.requireViewAs(source, R.id.root, "field 'root'", ViewGroup.class);
    target.recycler = ViewBinder.requireViewAs(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = ViewBinder.requireView(source, R.id.empty, "field 'emptyView'");
    View view;
    // Each button is stored both in the target field and in this holder. Its clicks call the
    // matching fragment method.
    view = ViewBinder.requireView(source, R.id.btn_add_income, "field 'btnAddIncome' and method 'btnAddIncomeClicked'");
    target.btnAddIncome = view;
    viewAddIncome = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClicked(View clickedView) {
        target.btnAddIncomeClicked();
      }
    });
    view = ViewBinder.requireView(source, R.id.btn_add_expense, "field 'btnAddExpense' and method 'btnAddExpenseClicked'");
    target.btnAddExpense = view;
    viewAddExpense = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClicked(View clickedView) {
        target.btnAddExpenseClicked();
      }
    });
  }
}
