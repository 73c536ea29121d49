/*
 * Builds a ReceiptDocument state by merging one use-case stream with the view's intents, each
 * turned into ReceiptUpdate results, and folding them with scan from ReceiptDocument.empty().
 * Every new state goes to useCases.showSubscriptionList before BasePresenter renders it with
 * ModelBinder::bind. useCases.reset() and the intent registration run only on the first bindView;
 * later binds reconnect the same subjects to the new view. Four helpers treat -1 as a sentinel
 * that switches to a different use-case call instead of passing the value on.
 */
package app.presenter;

import app.contract.DashboardStreams;
import app.contract.ModelBinder;
import app.invoice.TaxPresenter2;
import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptUpdate;
import app.model.receipt.TimedLabel;

import java.util.ArrayList;
import java.util.List;

public class FilterPresenter extends BasePresenter<ReceiptDocument, DashboardStreams> {
    /**
     * Method references such as useCases::submitPayment bind this object when bindIntents runs;
     * the this:: helpers read the field on each emission.
     */
    public TaxPresenter2<ReceiptUpdate> useCases;

    public FilterPresenter(TaxPresenter2<ReceiptUpdate> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Reset the state
        useCases.reset();

        List<io.reactivex.Observable<ReceiptUpdate>> filterIntents = new ArrayList<>();
        // Subscribed once with the merged chain on first bind, independent of any view stream.
        filterIntents.add(useCases.loadAccountantInfo());

        filterIntents.add(
                intentOf(DashboardStreams::streamSelections)
                        .flatMap(useCases::submitPayment));

        // dismissError ignores the emitted value; any event triggers it.
        filterIntents.add(
                intentOf(DashboardStreams::streamEvents)
                        .flatMap(this::dismissError));

        filterIntents.add(
                intentOf(DashboardStreams::streamMessages)
                        .flatMap(this::loadRangeOrDefault));

        filterIntents.add(
                intentOf(DashboardStreams::streamErrors)
                        .flatMap(useCases::applyFilter));

        filterIntents.add(
                intentOf(DashboardStreams::streamDeposits)
                        .flatMap(this::loadFilteredPage));

        filterIntents.add(
                intentOf(DashboardStreams::streamItems)
                        .flatMap(this::loadRange));

        filterIntents.add(
                intentOf(DashboardStreams::streamSummaries)
                        .flatMap(this::loadFiltered));

        filterIntents.add(
                intentOf(DashboardStreams::streamCount)
                        .flatMap(this::loadById));

        filterIntents.add(
                intentOf(DashboardStreams::streamDetails)
                        .flatMap(useCases::openLink));

        filterIntents.add(
                intentOf(DashboardStreams::streamDuration)
                        .flatMap(useCases::deleteAccountant));

        filterIntents.add(
                intentOf(DashboardStreams::streamTotal)
                        .flatMap(this::loadByIdOrDefault));

        filterIntents.add(
                intentOf(DashboardStreams::streamPosition)
                        .flatMap(useCases::selectTab));

        filterIntents.add(
                intentOf(DashboardStreams::streamTitle)
                        .flatMap(useCases::searchByName));

        filterIntents.add(
                intentOf(DashboardStreams::streamStatus)
                        .flatMap(this::loadAll));

        filterIntents.add(
                intentOf(DashboardStreams::streamTimestamp)
                        .flatMap(useCases::cancelSubscription));

        // The seed is emitted first, so the view starts from ReceiptDocument.empty() and
        // showSubscriptionList also sees that seed.
        io.reactivex.Observable<ReceiptDocument> state = io.reactivex.Observable.merge(filterIntents)
                .scan(ReceiptDocument.empty(), FilterPresenter::applyFilterUseCase)
                .doOnNext(useCases::showSubscriptionList);

        // Must stay the final step; consumeViewState keeps only its first arguments.
        consumeViewState(state, ModelBinder::bind);
    }

    /**
     * The update builds the next document from the previous one.
     */
    public static ReceiptDocument applyFilterUseCase(ReceiptDocument viewState, ReceiptUpdate result) throws Exception {
        return result.apply(viewState);
    }

    private io.reactivex.ObservableSource dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }

    private io.reactivex.ObservableSource loadFilteredPage(TimedLabel pair) throws Exception {
        // The pair is split into timestamp then label, the order loadAccountant takes.
        return useCases.loadAccountant(pair.getTimestamp(), pair.getLabel());
    }

    private io.reactivex.ObservableSource loadFiltered(TimedLabel selected) throws Exception {
        return useCases.submitAccountantCode(selected.getTimestamp(), selected.getLabel());
    }

    private io.reactivex.ObservableSource loadAll(Object o) throws Exception {
        return useCases.loadUser();
    }

    private io.reactivex.ObservableSource loadRangeOrDefault(TimedLabel pair) throws Exception {
        // Timestamp -1 retries and ignores the label; any other, such as 5, calls
        // verifyAccountant(5, label).
        if (pair.getTimestamp() == -1) {
            return useCases.retry();
        }
        return useCases.verifyAccountant(pair.getTimestamp(), pair.getLabel());
    }

    private io.reactivex.ObservableSource loadRange(TimedLabel pair) throws Exception {
        // Timestamp -1 reloads data; otherwise the pair is saved, e.g. saveAccountant(5, label).
        if (pair.getTimestamp() == -1) {
            return useCases.loadData();
        }
        return useCases.saveAccountant(pair.getTimestamp(), pair.getLabel());
    }

    private io.reactivex.ObservableSource loadById(Long id) throws Exception {
        // The Long is unboxed and compared numerically, so -1L matches; any other id, e.g. 12,
        // restores subscription 12. A null id throws.
        if (id == -1) {
            return useCases.reloadAccountants();
        }
        return useCases.restoreSubscription(id);
    }

    private io.reactivex.ObservableSource loadByIdOrDefault(Long id) throws Exception {
        // Id -1 logs out; any other id, e.g. 12, calls cancelAccountant(12).
        if (id == -1) {
            return useCases.logout();
        }
        return useCases.cancelAccountant(id);
    }

}
