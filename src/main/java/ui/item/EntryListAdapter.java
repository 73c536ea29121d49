package ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of ListItems: each item names its row layout (which is also the view type), makes
 * its holder and binds it.
 */
public class EntryListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public List<ListItem> items = new ArrayList<>();
    public ItemClickListener clickListener;

    public void setItems(List<ListItem> items) {
        // Copied, so a later change to the caller's list does not reach the adapter unannounced.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Any item of this view type makes the same holder.
        for (ListItem item : items) {
            if (item.getLayoutId() == viewType) {
                return item.createHolder(view);
            }
        }
        return new ItemViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
        ListItem item = items.get(position);
        holder.bind(item, clickListener, null);
        item.bind(holder, position);
    }

    @Override public void onViewRecycled(ItemViewHolder holder) {
        if (holder.item != null) {
            holder.unbind();
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }
}
