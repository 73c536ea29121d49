/*
 * Income version of the edit pager. Edits in the inflated income view are mapped to ReceiptSummary
 * objects that each set one field, then merged into entryStream, which getStateStream returns. A
 * model given to setModel is held in a behavior subject, so the current info view and any
 * recreated one are filled from it. requestLoad pushes a signal that changes the note input.
 * destroyItem clears the info view's subscriptions whatever position it is destroying.
 */
package ui.edit;

import app.ui.FormatUtils;
import app.ui.Lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.EditIncomeView;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptSummary;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;

public class IncomePagerAdapter extends EditPagerAdapter<EditIncomeView, ReceiptSummary> {

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Publish subject: a load request is seen only by info views subscribed at that moment.
     */
    public PublishSubject<Object> loadSignal = PublishSubject.create();
    /**
     * Holds the latest model and replays it, so each new info view is bound immediately.
     */
    public BehaviorSubject<ReceiptDocument> modelSubject = BehaviorSubject.create();
    /**
     * Publish subject, so state consumers see only edits made after they subscribe.
     */
    public PublishSubject<ReceiptSummary> entryStream = PublishSubject.create();

    public IncomePagerAdapter(Context context) {
        super(context, false);
    }

    @Override
    public EditIncomeView createInfoView(ViewGroup container) {
        final EditIncomeView view = (EditIncomeView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.view_edit_income, container, false);

        // Every createInfoView call adds subscriptions for its new view, and destroyItem drops
        // them all together.
        // Which summary field a change sets is decided by the builder call inside each mapper, not
        // by the mapper's name.
        List<Observable<ReceiptSummary>> streams = new ArrayList<>();
        streams.add(view.observeClient().map(IncomePagerAdapter::toClientEntry));
        streams.add(view.observeDate().map(IncomePagerAdapter::toDateEntry));
        streams.add(view.observeReferenceNumber().map(IncomePagerAdapter::toReferenceEntry));
        streams.add(view.observeAmount().map(IncomePagerAdapter::toNoteEntry));
        streams.add(view.observeNote().map(IncomePagerAdapter::toAmountEntry));
        // The merged stream emits in the order the fields fire, and each summary carries a single
        // builder-set field.
        disposables.add(Observable.merge(streams).subscribe(entryStream::onNext));
        // Bound after the field streams: each field hands out its current text on subscription,
        // and only while no model has been set is that text dropped as not typed by the user.
        disposables.add(modelSubject.subscribe(model -> bindIncome(view, model)));

        disposables.add(loadSignal.subscribe(lock -> setLoadingState(view, lock)));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Runs for every destroyed position, so destroying the image page also detaches the info
        // view's field, model and load subscriptions.
        this.disposables.clear();
    }

    /**
     * Fills the view from the model: currency as client name, payment method as reference number,
     * due date as date, note as amount, category as note text, and the archived flag as the
     * loading state.
     */
    public final void bindIncome(EditIncomeView view, ReceiptDocument model) {
        view.setClientName(model.getCurrency());
        // Status code 2 carries an error for the client field
        if (model.getStatus() != null && model.getStatus().getVersion() == 2) {
            // The status url is used as the client error text; a null status or another version
            // clears the error.
            view.setClientError(model.getStatus().getUrl());
        } else {
            view.setClientError(null);
        }

        // The created and updated times bound the date that follows.
        view.setReferenceNumber(model.getPaymentMethod());
        view.setDate(model.getDueDate());
        view.setDateBounds(model.getCreatedAt(), model.getUpdatedAt());

        // Amount
        view.setAmount(model.getNote());

        // Note
        if (!FormatUtils.isNullOrEmpty(model.getCategory())) {
            // With a non-empty category the note input is opened and then filled; with a null or
            // empty one only the text is set and the input is not toggled.
            view.showNoteInput(true, false);
            view.setNote(model.getCategory());
        } else {
            view.setNote(model.getCategory());
        }
        view.setLoading(model.isArchived());
    }

    public static void setLoadingState(EditIncomeView view, Object lock) throws Exception {
        // Ignores the lock argument; every load request calls showNoteInput(false, true).
        view.showNoteInput(false, true);
    }

    public static ReceiptSummary toClientEntry(String reference) throws Exception {
        return new ReceiptSummary.Builder().setReference(reference).build();
    }

    public static ReceiptSummary toDateEntry(Date date) throws Exception {
        return new ReceiptSummary.Builder().setDate(date).build();
    }

    public static ReceiptSummary toNoteEntry(String title) throws Exception {
        return new ReceiptSummary.Builder().setTitle(title).build();
    }

    public static ReceiptSummary toReferenceEntry(String category) throws Exception {
        return new ReceiptSummary.Builder().setCategory(category).build();
    }

    public static ReceiptSummary toAmountEntry(String note) throws Exception {
        return new ReceiptSummary.Builder().setNotes(note).build();
    }

    @Override
    public Observable<ReceiptSummary> getStateStream() {
        return entryStream;
    }

    @Override
    public void setModel(ReceiptDocument model) {
        modelSubject.onNext(model);
    }

    @Override
    public void requestLoad() {
        // Lock.lock is just a marker value that setLoadingState never reads.
        loadSignal.onNext(Lock.lock);
    }
}
