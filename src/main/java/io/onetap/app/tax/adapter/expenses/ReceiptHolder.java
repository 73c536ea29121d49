/*
 * Row holder for a receipt line with date, title, amount, an optional view-more button and a
 * divider, filled by ButterKnife in the constructor. It compares by the identity of those view
 * objects rather than by their text.
 */
package io.onetap.app.tax.adapter.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import io.onetap.app.tax.R;
import butterknife.ButterKnife;

import java.util.Objects;

import ui.item.ItemViewHolder;

class ReceiptHolder extends ItemViewHolder {
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.view_more)
    public Button viewMoreButton;
    @BindView(R.id.divider)
    public View divider;

    public ReceiptHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReceiptHolder holder = (ReceiptHolder) o;
        // Views use reference equality, so two holders are equal only when they hold the very same
        // view instances; a null viewMoreButton on both sides still matches.
        return Objects.equals(date, holder.date) &&
                Objects.equals(title, holder.title) &&
                Objects.equals(amount, holder.amount) &&
                Objects.equals(viewMoreButton, holder.viewMoreButton) &&
                Objects.equals(divider, holder.divider);
    }

    @Override
    public int hashCode() {

        return Objects.hash(date, title, amount, viewMoreButton, divider);
    }
}
