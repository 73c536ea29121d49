package app.expenses.update;

import android.widget.TextView;

import ui.item.ItemViewHolder;
import ui.item.ListItem;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A tax year's header in the expenses list: the year range and its total. It uses the
 * platform's two-line list row, so it needs no layout of its own.
 */
@Getter
@EqualsAndHashCode(callSuper = false)
@Builder(builderClassName = "HeaderRowBuilder", setterPrefix = "set")
public class HeaderRow extends ListItem<ItemViewHolder> {
    private final String title;
    private final String amount;

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public boolean isSticky() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(title);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(amount);
    }

    public static final class HeaderRowBuilder {
        public HeaderRowBuilder() {
        }
    }
}
