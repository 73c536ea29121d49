package inputlist;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives click events from list item holders.
 */
public interface ItemClickListener {
    /**
     * Invoked by an {@link ItemHolder} when this list item has been clicked on.
     */
    void onItemClick(RecyclerView.ViewHolder viewHolder);
}
