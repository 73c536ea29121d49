package io.onetap.app.tax.adapter.income;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.item.ItemViewHolder;

/**
 * Row holder for an income entry; EntryHolder_ViewBinding fills its view fields when bound.
 */
public class EntryHolder extends ItemViewHolder {

    @BindView
    public TextView supplier;
    @BindView
    public TextView date;
    @BindView
    public TextView amount;
    @BindView
    public View divider;

    public EntryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
