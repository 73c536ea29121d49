package app.presenter;

import app.contract.DashboardStreams;
import app.contract.ModelBinder;
import app.invoice.TaxReceiptContract;
import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptUpdate;
import app.model.receipt.TimedLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * Folds ReceiptUpdate results into ReceiptDocument, starting from ReceiptDocument.empty(). unbind
 * is not overridden, so useCases stays set after unbind.
 */
public class FilterPresenter extends BasePresenter<ReceiptDocument, DashboardStreams> {
    public TaxReceiptContract<ReceiptUpdate> useCases;

    public FilterPresenter(TaxReceiptContract<ReceiptUpdate> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Reset the state
        useCases.reset();

        List<sd.c<ReceiptUpdate>> filterIntents = new ArrayList<>();
        // This stream comes from the use cases; every other entry starts from a view stream.
        filterIntents.add(useCases.loadAccountantInfo());

        filterIntents.add(
                intentOf(DashboardStreams::streamSelections)
                        .I(useCases::submitPayment));

        filterIntents.add(
                intentOf(DashboardStreams::streamEvents)
                        .I(this::dismissError));

        filterIntents.add(
                intentOf(DashboardStreams::streamMessages)
                        .I(this::loadRangeOrDefault));

        filterIntents.add(
                intentOf(DashboardStreams::streamErrors)
                        .I(useCases::applyFilter));

        filterIntents.add(
                intentOf(DashboardStreams::streamDeposits)
                        .I(this::loadFilteredPage));

        filterIntents.add(
                intentOf(DashboardStreams::streamItems)
                        .I(this::loadRange));

        filterIntents.add(
                intentOf(DashboardStreams::streamSummaries)
                        .I(this::loadFiltered));

        filterIntents.add(
                intentOf(DashboardStreams::streamCount)
                        .I(this::loadById));

        filterIntents.add(
                intentOf(DashboardStreams::streamDetails)
                        .I(useCases::openLink));

        filterIntents.add(
                intentOf(DashboardStreams::streamDuration)
                        .I(useCases::deleteAccountant));

        filterIntents.add(
                intentOf(DashboardStreams::streamTotal)
                        .I(this::loadByIdOrDefault));

        filterIntents.add(
                intentOf(DashboardStreams::streamPosition)
                        .I(useCases::selectTab));

        filterIntents.add(
                intentOf(DashboardStreams::streamTitle)
                        .I(useCases::searchByName));

        filterIntents.add(
                intentOf(DashboardStreams::streamStatus)
                        .I(this::loadAll));

        filterIntents.add(
                intentOf(DashboardStreams::streamTimestamp)
                        .I(useCases::cancelSubscription));

        sd.c<ReceiptDocument> state = sd.c.T(filterIntents)
                .b0(ReceiptDocument.empty(), FilterPresenter::applyFilterUseCase)
                .D(useCases::showSubscriptionList);

        consumeViewState(state, ModelBinder::bind);
    }

    public static ReceiptDocument applyFilterUseCase(ReceiptDocument viewState, ReceiptUpdate result) throws Exception {
        return result.apply(viewState);
    }

    private sd.f_2 dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }

    /**
     * loadFilteredPage and loadFiltered pass the same timestamp and label to different use cases.
     */
    private sd.f_2 loadFilteredPage(TimedLabel pair) throws Exception {
        return useCases.loadAccountant(pair.getTimestamp(), pair.getLabel());
    }

    private sd.f_2 loadFiltered(TimedLabel selected) throws Exception {
        return useCases.submitAccountantCode(selected.getTimestamp(), selected.getLabel());
    }

    private sd.f_2 loadAll(Object o) throws Exception {
        return useCases.loadUser();
    }

    /**
     * A timestamp of exactly -1 calls retry(). Any other value, including other negatives, is
     * verified together with its label.
     */
    private sd.f_2 loadRangeOrDefault(TimedLabel pair) throws Exception {
        if (pair.getTimestamp() == -1) {
            return useCases.retry();
        }
        return useCases.verifyAccountant(pair.getTimestamp(), pair.getLabel());
    }

    /**
     * A timestamp of -1 reloads data instead of saving; every other timestamp is saved with its
     * label.
     */
    private sd.f_2 loadRange(TimedLabel pair) throws Exception {
        if (pair.getTimestamp() == -1) {
            return useCases.loadData();
        }
        return useCases.saveAccountant(pair.getTimestamp(), pair.getLabel());
    }

    /**
     * The Long id is unboxed for the comparison, so a null id throws NullPointerException. An id
     * of -1 reloads accountants; any other id restores that subscription.
     */
    private sd.f_2 loadById(Long id) throws Exception {
        if (id == -1) {
            return useCases.reloadAccountants();
        }
        return useCases.restoreSubscription(id);
    }

    /**
     * An id of -1 logs out; any other id cancels that accountant. A null id throws
     * NullPointerException on unboxing.
     */
    private sd.f_2 loadByIdOrDefault(Long id) throws Exception {
        if (id == -1) {
            return useCases.logout();
        }
        return useCases.cancelAccountant(id);
    }

}
