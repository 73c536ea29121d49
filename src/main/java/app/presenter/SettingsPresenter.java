/*
 * Builds HomeViewState by merging eleven use-case streams with thirteen view intents, mapping each
 * to StateUpdate results and folding them with scan from HomeViewState.initial(). Every new state
 * goes to useCases.setState before BasePresenter renders it through ModelBinder::bind.
 * useCases.onStart() and the intent registration run only on the first bindView. Three intents
 * share loadIndexed, which emits a selection update ahead of three use-case loads for the same
 * index.
 */
package app.presenter;

import app.contract.ModelBinder;
import app.contract.ValidationStreams;
import app.expenses.update.HomeViewState;
import app.expenses.update.StateUpdate;
import app.invoice.ExpenseListContract;
import app.ui.SelectionIndex;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenter extends BasePresenter<HomeViewState, ValidationStreams> {
    /**
     * useCases::name references bind this object when bindIntents runs; the this:: helpers read
     * the field on each emission.
     */
    public ExpenseListContract<StateUpdate> useCases;

    public SettingsPresenter(ExpenseListContract<StateUpdate> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Runs once, on the first bindView, before any stream is subscribed.
        useCases.onStart();

        // Merge gives no ordering between sources; each result reaches scan as it arrives.
        List<io.reactivex.Observable<StateUpdate>> intentList = new ArrayList<>();

        // These eleven streams, from loadScanCounter to syncPeriodReceipts, come from the use cases and have no
        // view source.
        intentList.add(useCases.loadScanCounter());

        intentList.add(useCases.observeTaxSummary());

        intentList.add(useCases.observeInvoices());

        intentList.add(useCases.loadReceiptPreview());

        intentList.add(useCases.loadInvoicePreview());

        intentList.add(useCases.updateLocale());

        intentList.add(useCases.loadEmail());

        intentList.add(useCases.trackHomeScreenSeen());

        intentList.add(
                useCases.validatePurchases());

        intentList.add(
                useCases.syncSubscription());

        intentList.add(
                useCases.syncPeriodReceipts());

        // Postcode, email and country select indexes 0, 1 and 2; for example an email emission
        // runs loadIndexed(1).
        intentList.add(
                intentOf(ValidationStreams::streamPostcode)
                        .flatMap(this::loadIndex0));

        intentList.add(
                intentOf(ValidationStreams::streamEmail)
                        .flatMap(this::loadIndex1));

        intentList.add(
                intentOf(ValidationStreams::streamCountry)
                        .flatMap(this::loadIndex2));

        // The value from streamHint is passed unchanged to removeExpense.
        intentList.add(
                intentOf(ValidationStreams::streamHint)
                        .flatMap(useCases::removeExpense));

        intentList.add(
                intentOf(ValidationStreams::streamLabel)
                        .flatMap(useCases::openCategory));

        intentList.add(
                intentOf(ValidationStreams::streamLength)
                        .flatMap(useCases::loadInvoicesForPage));

        // The Boolean is passed unchanged to selectType.
        intentList.add(
                intentOf(ValidationStreams::streamValid)
                        .flatMap(this::loadByFlag));

        intentList.add(
                intentOf(ValidationStreams::streamChecks)
                        .flatMap(this::loadDefault));

        // isEnabled is given to filter. It ignores the emitted value and returns canLoadInvoices() at the
        // time of each emission.
        intentList.add(
                intentOf(ValidationStreams::streamPhone)
                        .filter(this::isEnabled)
                        .flatMap(this::cancelItems));

        // reloadItems ignores the value and calls reload.
        intentList.add(
                intentOf(ValidationStreams::streamCity)
                        .flatMap(this::reloadItems));

        intentList.add(
                intentOf(ValidationStreams::streamAddress)
                        .flatMap(this::disposeItems));

        intentList.add(
                intentOf(ValidationStreams::streamRegion)
                        .flatMap(this::submitItems));

        intentList.add(
                intentOf(ValidationStreams::streamFlags)
                        .flatMap(this::loadThirdItems));

        // The seed is emitted first, so setState and the view both receive HomeViewState.initial()
        // before any update.
        io.reactivex.Observable<HomeViewState> state = io.reactivex.Observable.merge(intentList)
                .scan(HomeViewState.initial(), SettingsPresenter::applySettingsUseCase)
                .doOnNext(useCases::setState);

        // Must remain the last step; only the first consumeViewState call is kept.
        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        // Disposing first ends the merged chain before the field is cleared, so no helper runs
        // afterwards.
        super.unbind();
        useCases = null;
    }

    private io.reactivex.ObservableSource reloadItems(Object o) throws Exception {
        return useCases.reload();
    }

    private io.reactivex.ObservableSource loadIndex0(Object o) throws Exception {
        return loadIndexed(0);
    }

    private io.reactivex.ObservableSource disposeItems(Object o) throws Exception {
        return useCases.hideReceiptPreview();
    }

    private io.reactivex.ObservableSource loadIndex1(Object o) throws Exception {
        return loadIndexed(1);
    }

    private io.reactivex.ObservableSource loadIndex2(Object o) throws Exception {
        return loadIndexed(2);
    }

    private boolean isEnabled(Object o) throws Exception {
        // Checked on every emission, so the same phone value can pass once and be dropped later.
        return useCases.canLoadInvoices();
    }

    private io.reactivex.ObservableSource cancelItems(Object o) throws Exception {
        // Only reached when canLoadInvoices returned true for that emission.
        return useCases.loadInvoices();
    }

    private io.reactivex.ObservableSource loadDefault(Object o) throws Exception {
        return useCases.clearFlag();
    }

    private io.reactivex.ObservableSource submitItems(Object o) throws Exception {
        return useCases.hideInvoicePreview();
    }

    private io.reactivex.ObservableSource loadThirdItems(Object o) throws Exception {
        return useCases.loadCoachMark();
    }

    private io.reactivex.ObservableSource loadByFlag(Boolean b) throws Exception {
        return useCases.selectType(b);
    }

    /**
     * Joins a SelectionUpdate carrying SelectionIndex.of(index) with the loadSummary, loadExpensesForPage and
     * onPeriodSelected streams for the same index. For example, index 1 sends 1 to all three calls.
     */
    public final io.reactivex.Observable<StateUpdate> loadIndexed(int index) {
        // The three use-case calls run at once when loadIndexed is called, while concat subscribes
        // their merged stream only after the SelectionUpdate is emitted, so scan always applies
        // the selection first; results of the three then interleave. Each emission builds a new
        // update, so repeated taps on the same field repeat the whole sequence.
        return io.reactivex.Observable
                .concat(io.reactivex.Observable.just(
                        new StateUpdate.SelectionUpdate.SelectionUpdateBuilder(
                        ).setSelectedIndex(
                                SelectionIndex.of(index)
                        ).build()
                ), io.reactivex.Observable.merge(
                        useCases.loadSummary(index),
                        useCases.loadExpensesForPage(index),
                        useCases.onPeriodSelected(index)
                ));
    }

    public static HomeViewState applySettingsUseCase(HomeViewState viewState, StateUpdate result) throws Exception {
        // The update derives the next home state from the previous one.
        return result.apply(viewState);
    }
}
