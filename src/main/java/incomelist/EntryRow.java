/*
 * List row for one income or expense entry. Its constructor derives the row's ID from the
 * transaction ID, and bind copies the text fields into an EntryHolder. bind also picks the amount
 * colour from the income flag and shows or hides the divider.
 */
package incomelist;

import android.view.View;

import compat.ColorResolver;

import io.onetap.app.tax.R;
import io.onetap.app.tax.adapter.income.EntryHolder;

import java.util.Objects;

import ui.item.ListItem;

public class EntryRow extends ListItem<EntryHolder> {

    public long timestamp;
    public String date, supplier, amount;
    public boolean income, showDivider;

    public EntryRow(long timestamp, String date, String supplier, String amount, String transactionId, boolean income, boolean showDivider) {
        // The row ID is the transaction ID's hashCode, so a null transactionId throws here and two
        // rows for the same transaction share an ID.
        super(transactionId.hashCode());

        this.timestamp = timestamp;
        this.date = date;
        this.supplier = supplier;
        this.amount = amount;
        this.income = income;
        this.showDivider = showDivider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.entry_item;
    }

    @Override
    public EntryHolder createHolder(View view) {
        return new EntryHolder(view);
    }

    @Override
    public void bind(EntryHolder holder, int position) {
        holder.supplier.setText(supplier);
        holder.date.setText(date);
        holder.amount.setText(amount);
        // Income amounts use teal; all other entries use the incomeAmount colour.
        holder.amount.setTextColor(ColorResolver.getColor(holder.itemView.getContext(), income ? R.color.teal : R.color.incomeAmount));
        // INVISIBLE rather than GONE keeps the divider's space, so rows stay the same height.
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;
        EntryRow other = (EntryRow) o;

        // The transaction ID is not compared, so two rows with identical displayed fields are
        // equal even for different transactions; hashCode uses the same six fields to stay
        // consistent.
        return timestamp == other.timestamp
                && income == other.income
                && showDivider == other.showDivider
                && Objects.equals(date, other.date)
                && Objects.equals(supplier, other.supplier)
                && Objects.equals(amount, other.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, date, supplier, amount, income, showDivider);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public boolean isIncome() {
        return income;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
