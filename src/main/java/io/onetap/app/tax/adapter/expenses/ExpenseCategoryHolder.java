/*
 * Row holder for an expense category header, with its title text, category icon and a progress
 * bar; ButterKnife fills the three fields from the row view in the constructor.
 */
package io.onetap.app.tax.adapter.expenses;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import io.onetap.app.tax.R;
import butterknife.ButterKnife;

import ui.item.ItemViewHolder;

class ExpenseCategoryHolder extends ItemViewHolder {
    @BindView(R.id.expense_text)
    public TextView text;
    @BindView(R.id.expense_icon)
    public ImageView icon;
    @BindView(R.id.loading)
    public ProgressBar loadingBar;

    public ExpenseCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
