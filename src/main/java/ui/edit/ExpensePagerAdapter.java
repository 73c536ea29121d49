/*
 * Expense version of the edit pager. Its info page is an inflated expense view whose field edits
 * become one-field ReceiptRecord updates, merged into entryStream and exposed by getStateStream.
 * setModel keeps the model in a behavior subject that writes it into the current info view and
 * into any later one on subscription. requestLoad sends a signal that switches the note input. All
 * info view subscriptions share one composite, which destroyItem clears on every call.
 */
package ui.edit;

import app.ui.FormatUtils;
import app.ui.Lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.EditExpenseView;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptRecord;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;

public class ExpensePagerAdapter extends EditPagerAdapter<EditExpenseView, ReceiptRecord> {

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Publish subject, so a load request sent while no info view is subscribed is lost, not
     * replayed.
     */
    public PublishSubject<Object> loadSignal = PublishSubject.create();
    /**
     * Keeps the latest model, so a recreated info view is filled from it as soon as it subscribes.
     */
    public BehaviorSubject<ReceiptDocument> modelSubject = BehaviorSubject.create();
    public PublishSubject<ReceiptRecord> entryStream = PublishSubject.create();

    public ExpensePagerAdapter(Context context) {
        super(context, true);
    }

    @Override
    public EditExpenseView createInfoView(ViewGroup container) {
        final EditExpenseView view = (EditExpenseView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.view_edit_expense, container, false);

        // Every createInfoView call adds subscriptions for its new view, and destroyItem drops
        // them all together.
        // Which record field a change sets is decided by the builder call inside each mapper, not
        // by the mapper's name.
        List<Observable<ReceiptRecord>> streams = new ArrayList<>();
        streams.add(view.vendorChanges().map(ExpensePagerAdapter::toVendorEntry));
        streams.add(view.dateChanges().map(ExpensePagerAdapter::toDateEntry));
        streams.add(view.categorySelections().map(ExpensePagerAdapter::toNoteEntry));
        streams.add(view.amountChanges().map(ExpensePagerAdapter::toCategoryEntry));
        streams.add(view.noteChanges().map(ExpensePagerAdapter::toAmountEntry));
        // Records arrive in the order the fields emit them, and each is built with one builder
        // setter.
        disposables.add(Observable.merge(streams).subscribe(entryStream::onNext));
        // Bound after the field streams: each field hands out its current text on subscription,
        // and only while no model has been set is that text dropped as not typed by the user.
        disposables.add(modelSubject.subscribe(model -> bindExpense(view, model)));

        disposables.add(loadSignal.subscribe(lock -> setLoadingState(view, lock)));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base call clears image subscriptions only for position 1; this line clears the info
        // view's subscriptions for every position, the image page included.
        super.destroyItem(container, position, object);
        this.disposables.clear();
    }

    /**
     * Fills the view from the model: document id into vendor name, vendor name as the selected
     * category, vendor address as the amount, tax number as the note, and the archived flag as the
     * loading state.
     */
    public final void bindExpense(EditExpenseView view, ReceiptDocument model) {
        view.setVendorName(model.getDocumentId());
        // Status code 2 carries an error for the vendor field
        if (model.getStatus() != null && model.getStatus().getVersion() == 2) {
            // The status url text is shown as the error; any other version, or a null status,
            // clears it.
            view.setVendorError(model.getStatus().getUrl());
        } else {
            view.setVendorError(null);
        }

        // Datetime
        view.setDate(model.getDate());
        view.setDateRange(model.getCreatedAt(), model.getUpdatedAt());

        // Category
        view.setCategories(model.getItems());
        view.setSelectedCategory(model.getVendorName());

        // Amount
        view.setAmount(model.getVendorAddress());

        // Note
        if (!FormatUtils.isNullOrEmpty(model.getTaxNumber())) {
            // A non-empty tax number opens the note input before its text is set; a null or empty
            // one only sets the text and leaves the input as it was.
            view.showNote(true, false);
            view.setNote(model.getTaxNumber());
        } else {
            view.setNote(model.getTaxNumber());
        }
        view.setLoading(model.isArchived());
    }

    public static void setLoadingState(EditExpenseView view, Object lock) throws Exception {
        // The lock value is ignored; every load request calls showNote(false, true).
        view.showNote(false, true);
    }

    public static ReceiptRecord toVendorEntry(String reference) throws Exception {
        return new ReceiptRecord.Builder().setReference(reference).build();
    }

    public static ReceiptRecord toDateEntry(Date date) throws Exception {
        return new ReceiptRecord.Builder().setDate(date).build();
    }

    public static ReceiptRecord toNoteEntry(String vendor) throws Exception {
        return new ReceiptRecord.Builder().setVendor(vendor).build();
    }

    public static ReceiptRecord toCategoryEntry(String title) throws Exception {
        return new ReceiptRecord.Builder().setTitle(title).build();
    }

    public static ReceiptRecord toAmountEntry(String category) throws Exception {
        return new ReceiptRecord.Builder().setCategory(category).build();
    }

    @Override
    public Observable<ReceiptRecord> getStateStream() {
        return entryStream;
    }

    @Override
    public void setModel(ReceiptDocument model) {
        modelSubject.onNext(model);
    }

    @Override
    public void requestLoad() {
        // Lock.lock serves only as a marker, since setLoadingState ignores it.
        loadSignal.onNext(Lock.lock);
    }
}
