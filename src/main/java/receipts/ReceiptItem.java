package receipts;

import android.net.Uri;
import android.view.View;

import io.onetap.app.tax.R;
import io.onetap.app.tax.adapter.recents.ProcessingItemHolder;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import ui.item.ListItem;

/**
 * One receipt or invoice under the processing header: title, status label, relative date and
 * status icon. The first receipt in date order has no divider under it. pending is true for a
 * receipt and false for an invoice; the delete view sends the title (the entry's uuid) on
 * actions().
 */
public class ReceiptItem extends ListItem<ProcessingItemHolder> {
    public final String title;
    public final Uri imageUri;
    public final String label;
    public final String ago;
    public final int iconResId;
    public final boolean pending;
    public final boolean ready;
    public final boolean first;
    private final PublishSubject<String> actions = PublishSubject.create();

    public ReceiptItem(String title, Uri imageUri, String label, String ago, int iconResId,
                       boolean pending, boolean ready, boolean first) {
        this.title = title;
        this.imageUri = imageUri;
        this.label = label;
        this.ago = ago;
        this.iconResId = iconResId;
        this.pending = pending;
        this.ready = ready;
        this.first = first;
    }

    public Observable<String> actions() {
        return actions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recents_processing_item;
    }

    @Override
    public ProcessingItemHolder createHolder(View view) {
        return new ProcessingItemHolder(view);
    }

    @Override
    public void bind(ProcessingItemHolder holder, int position) {
        holder.text.setText(label);
        holder.date.setText(ago);
        holder.status.setImageResource(iconResId);
        holder.image.setImageURI(imageUri);
        holder.divider.setVisibility(first ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(view -> actions.onNext(title));
    }

    @Override
    public boolean isClickable() {
        return ready;
    }
}
