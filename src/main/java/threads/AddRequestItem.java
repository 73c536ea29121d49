package threads;

import ui.item.ItemViewHolder;
import ui.item.ListItem;

/**
 * The row at the end of the recents list that asks for a new request; a click on it is all it
 * carries.
 */
public class AddRequestItem extends ListItem<ItemViewHolder> {
    private final int layoutId;

    public AddRequestItem(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
    }
}
