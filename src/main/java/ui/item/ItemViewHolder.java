/*
 * RecyclerView holder that passes clicks and long clicks on its item view, together with the bound
 * list item, to listeners. bind installs a handler only when a listener is given and the item
 * allows that action, and unbind removes what bind installed and clears the item and listeners, so
 * unbind must follow a bind.
 */
package ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ListItem item;
    public ItemClickListener clickListener;
    public ItemLongClickListener longClickListener;

    public View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A holder without an adapter position, for example one being removed, drops the click
            // instead of reporting a stale item.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(getItem(), view);
            }
        }
    };

    public View.OnLongClickListener longClickHandler = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // Returns false, leaving the long click unconsumed, when no listener is set, the
            // position is gone or the listener declines.
            return longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION
                    && longClickListener.onItemLongClick(getItem(), view);
        }
    };

    public ItemViewHolder(View view) {
        super(view);
    }

    public void bind(ListItem item, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        this.item = item;
        if (clickListener != null && item.isClickable()) {
            itemView.setOnClickListener(clickHandler);
            this.clickListener = clickListener;
        }
        if (longClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(longClickHandler);
            this.longClickListener = longClickListener;
        }
    }

    public void unbind() {

        // Reads item, so a prior bind is required; the checks match bind's, so only handlers that
        // bind installed are removed.
        if (clickListener != null && item.isClickable()) {
            itemView.setOnClickListener(null);
        }
        if (longClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(null);
        }

        this.item = null;
        this.clickListener = null;
        this.longClickListener = null;
    }

    public ListItem getItem() {
        return this.item;
    }
}
