package threads;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import ui.item.ItemViewHolder;
import ui.item.ListItem;

/**
 * A processing thread (a receipt or an invoice the server is still working on) shown as a row of
 * the recents list. Its row actions come on actions() as strings, which the list forwards to the
 * receipt or the invoice stream according to isReceipt().
 */
public class RealmThreadState extends ListItem<ItemViewHolder> {
    private final String name;
    private final int status;
    private final boolean receipt;
    private final int layoutId;
    private final PublishSubject<String> actions = PublishSubject.create();

    public RealmThreadState(long id, String name, int status, boolean receipt, int layoutId) {
        super(id);
        this.name = name;
        this.status = status;
        this.receipt = receipt;
        this.layoutId = layoutId;
    }

    public String getName() {
        return name;
    }

    /** The status icon's drawable id. */
    public int getStatus() {
        return status;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public Observable<String> actions() {
        return actions;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        // A click on the row is the list's item click; the row has no action views of its own
        // yet, so actions() stays silent.
    }
}
