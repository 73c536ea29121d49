/*
 * Receives a click on a list row, with the row's item and the clicked view.
 */
package ui.item;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(ListItem item, View view);
}
