package ui.item;

import android.view.View;

/** Returns true when it consumed the long click. */
public interface ItemLongClickListener {
    boolean onItemLongClick(ListItem item, View view);
}
