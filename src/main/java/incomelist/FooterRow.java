/*
 * Footer row for the income list that inflates income_footer_item; bind does nothing, so the row
 * shows the layout as inflated.
 */
package incomelist;

import io.onetap.app.tax.R;

import ui.item.ItemViewHolder;
import ui.item.ListItem;

public class FooterRow extends ListItem<ItemViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.income_footer_item;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
    }
}
