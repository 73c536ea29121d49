/*
 * Holds one row's supplier, date and amount text views plus a divider view. The constructor fills
 * them through ButterKnife.bind, which uses EntryHolder_ViewBinding to find each view in the row.
 */
package io.onetap.app.tax.adapter.income;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import io.onetap.app.tax.R;
import butterknife.ButterKnife;

import ui.item.ItemViewHolder;

public class EntryHolder extends ItemViewHolder {

    @BindView(R.id.supplier)
    public TextView supplier;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.divider)
    public View divider;

    public EntryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
