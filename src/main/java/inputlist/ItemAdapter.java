/*
 * Shows a list of Input items in a RecyclerView, each either as a clickable icon row or as a
 * disabled placeholder, and tracks the one selected item. select is the entry point for selection
 * changes: it checks membership, notifies the old and new items' fragments, stores the new
 * selection, redraws the list and then informs the SelectionListener. getItemViewType and
 * onCreateViewHolder share the view type codes 1 and 2. onBindViewHolder reads selectedItem to
 * mark the selected row.
 */
package inputlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import input.Input;
import input.InputFragment;
import inputres.InputLayouts;
import placeholder.PlaceholderInput;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Input> items = new ArrayList<>();
    /**
     * Unique identifiers listed here render as placeholders even when the item is not a
     * PlaceholderInput.
     */
    public final HashSet<String> hiddenIds;
    public final SelectionListener selectionListener;
    public final LayoutInflater inflater;
    public final ItemClickListener clickListener;
    public final FragmentManager fragmentManager;
    public Input selectedItem;

    public ItemAdapter(LayoutInflater inflater, List<Input> items,
                       SelectionListener selectionListener, ItemClickListener clickListener,
                       FragmentManager fragmentManager) {
        this.items = items;
        this.hiddenIds = new HashSet<>();
        this.selectionListener = selectionListener;
        this.inflater = inflater;
        this.clickListener = clickListener;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemViewType(int position) {
        Input item = items.get(position);
        // Type 2 means placeholder and type 1 a normal icon row; onCreateViewHolder maps these
        // same codes to holders.
        return (item instanceof PlaceholderInput || hiddenIds.contains(item.getUniqueIdentifier()))
                ? 2
                : 1;
    }

    public Input getSelectedItem() {
        return selectedItem;
    }

    public void clearSelection() {
        selectedItem = null;
        notifyDataSetChanged();
    }

    public final void updateFragmentSelection(Input newTabItem) {
        // Identity comparison: tapping the current item again fires a reselect instead of a
        // deselect/select pair.
        if (newTabItem == selectedItem) {
            InputFragment fragment = newTabItem.findFragment(fragmentManager);
            if (fragment != null) {
                fragment.onInputReselected();
            }
        } else {
            if (selectedItem != null) {
                InputFragment oldFragment = selectedItem.findFragment(fragmentManager);
                if (oldFragment != null) {
                    oldFragment.onInputDeselected();
                }
            }
            InputFragment newFragment = newTabItem.findFragment(fragmentManager);
            if (newFragment != null) {
                newFragment.onInputSelected();
            }
        }
    }

    public boolean select(Input newTabItem, boolean isSelection,
                          boolean animateTabSelection) {
        // An item not in the list is rejected before any fragment callback or state change.
        if (items.indexOf(newTabItem) == -1) {
            return false;
        }
        // This runs before selectedItem is reassigned, because it needs the old selection to find
        // the fragment to deselect.
        updateFragmentSelection(newTabItem);
        if (newTabItem == selectedItem) {
            // A reselect returns false after its fragment has been told, leaving state and
            // listener untouched.
            return false;
        }
        selectedItem = newTabItem;
        notifyDataSetChanged();
        // indexOf uses equals, so the index reported is that of the first matching item.
        selectionListener.onItemSelected(newTabItem, items.indexOf(newTabItem), isSelection,
                animateTabSelection);
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Input tabItem = items.get(position);
        // Placeholder holders are left unbound.
        if (viewHolder instanceof ItemHolder) {
            // Here selection is matched by unique identifier, not identity, so an equal-ID
            // replacement item still shows as selected.
            boolean isSelected = selectedItem != null &&
                    tabItem.getUniqueIdentifier().equals(selectedItem.getUniqueIdentifier());
            ((ItemHolder) viewHolder).bind(tabItem, isSelected);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new PlaceholderHolder(inflater.inflate(InputLayouts.placeholderItem, parent, false));
        }
        return new ItemHolder(inflater.inflate(InputLayouts.inputItem, parent, false), clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
