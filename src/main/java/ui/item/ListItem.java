package ui.item;

import android.view.View;

/**
 * One row of a list screen: it names its layout, makes its holder and binds itself to it. The
 * type argument is the holder the row binds to.
 */
public abstract class ListItem<VH extends ItemViewHolder> {
    /** The row's stable id where the list asks for one (see hasStableIds). */
    public final long id;

    public ListItem() {
        this(0L);
    }

    public ListItem(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public abstract int getLayoutId();

    public abstract void bind(VH holder, int position);

    /** Rows that need no holder of their own bind to a plain ItemViewHolder. */
    @SuppressWarnings("unchecked")
    public VH createHolder(View view) {
        return (VH) new ItemViewHolder(view);
    }

    /** A sticky row stays pinned at the top while the rows under it scroll. */
    public boolean isSticky() {
        return false;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isClickable() {
        return true;
    }

    public boolean isLongClickable() {
        return false;
    }
}
