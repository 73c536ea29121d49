package ui.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of several EntryListAdapters one after the other, in the order they were added.
 * View types are the rows' layout ids, as in EntryListAdapter, so the sub-adapters may share them.
 */
public class ItemAdapter<A extends EntryListAdapter> extends RecyclerView.Adapter<ItemViewHolder> {

    private final List<A> adapters = new ArrayList<>();
    private ItemClickListener clickListener;

    // A change in any sub-adapter redraws the whole list: positions shift for the ones after it.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
            notifyDataSetChanged();
        }

        @Override public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public void addAdapter(A adapter) {
        adapter.setOnItemClickListener(clickListener);
        adapter.registerAdapterDataObserver(observer);
        adapters.add(adapter);
        notifyDataSetChanged();
    }

    /** Passed on to every sub-adapter, including ones added later; null removes it. */
    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
        for (A adapter : adapters) {
            adapter.setOnItemClickListener(clickListener);
        }
    }

    @Override public int getItemCount() {
        int count = 0;
        for (A adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override public int getItemViewType(int position) {
        for (A adapter : adapters) {
            if (position < adapter.getItemCount()) {
                return adapter.getItemViewType(position);
            }
            position -= adapter.getItemCount();
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first sub-adapter that shows rows of this type makes the holder.
        for (A adapter : adapters) {
            for (ListItem item : adapter.items) {
                if (item.getLayoutId() == viewType) {
                    return adapter.onCreateViewHolder(parent, viewType);
                }
            }
        }
        return adapters.get(0).onCreateViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
        for (A adapter : adapters) {
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
                return;
            }
            position -= adapter.getItemCount();
        }
    }

    @Override public void onViewRecycled(ItemViewHolder holder) {
        if (holder.item != null) {
            holder.unbind();
        }
    }
}
