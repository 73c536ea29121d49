package io.onetap.app.tax.adapter.expenses;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.item.ItemViewHolder;

/**
 * Holds the views for one category header row: title, icon, and a progress bar shown while
 * loading.
 */
class ExpenseCategoryHolder extends ItemViewHolder {
    @BindView
    public TextView text;
    @BindView
    public ImageView icon;
    @BindView
    public ProgressBar loadingBar;

    public ExpenseCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
