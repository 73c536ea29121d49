/*
 * A sticky list item for one receipt: it holds display strings, a note and a faded flag, and binds
 * them to a ReceiptHolder. The faded flag chooses between two layouts and hides the divider, while
 * taps on the view-more button, when the layout has one, are pushed into a per-item subject
 * exposed by getViewMoreClicks. The note is kept for callers and is not shown by bind.
 */
package io.onetap.app.tax.adapter.expenses;

import app.ui.Lock;

import android.view.View;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import io.reactivex.Observable;

import ui.item.ListItem;

public class ReceiptItem extends ListItem<ReceiptHolder> {
    public long id;
    public String date;
    public String title;
    public String amount;
    public String note;
    public boolean faded;
    public PublishSubject<Object> viewMoreClicks = PublishSubject.create();

    public ReceiptItem(long id, String date, String title, String amount, String note, boolean faded) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.amount = amount;
        this.note = note;
        this.faded = faded;
    }

    public String getNote() {
        return note;
    }

    public long getId() {
        return id;
    }

    public Observable<?> getViewMoreClicks() {
        return viewMoreClicks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReceiptItem that = (ReceiptItem) o;
        // The click subject takes part in equality, and each item creates its own at construction,
        // so separately built items differ even when all their text matches.
        return id == that.id &&
                faded == that.faded &&
                Objects.equals(date, that.date) &&
                Objects.equals(title, that.title) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(note, that.note) &&
                Objects.equals(viewMoreClicks, that.viewMoreClicks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, date, title, amount, note, faded, viewMoreClicks);
    }

    @Override
    public int getLayoutId() {
        // Faded receipts inflate expense_receipt_faded and others expense_receipt; both use the
        // same holder class.
        return faded ? R.layout.expense_receipt_faded : R.layout.expense_receipt;
    }

    @Override
    public boolean isSticky() {
        return true;
    }

    @Override
    public ReceiptHolder createHolder(View view) {
        return new ReceiptHolder(view);
    }

    @Override
    public void bind(ReceiptHolder holder, int position) {
        holder.title.setText(title);
        holder.date.setText(date);
        holder.amount.setText(amount);
        holder.divider.setVisibility(faded ? View.GONE : View.VISIBLE);
        if (holder.viewMoreButton != null) {
            // Recreates the subject if the public field was set to null, so the click handler has
            // a subject to emit into.
            if (viewMoreClicks == null) {
                viewMoreClicks = PublishSubject.create();
            }
            holder.viewMoreButton.setOnClickListener(this::onViewMoreClicked);
        }
    }

    private void onViewMoreClicked(View view) {
        // The emitted value carries no receipt data; a subscriber knows which receipt was tapped
        // from whose stream fired.
        viewMoreClicks.onNext(Lock.lock);
    }
}
