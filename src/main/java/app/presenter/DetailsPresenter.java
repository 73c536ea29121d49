package app.presenter;

import app.contract.ModelBinder;
import app.contract.ReportStreams;
import app.invoice.TaxReportContract;
import app.tax.state.Account;
import app.tax.state.AccountRequest;
import app.tax.state.AppSettings;
import app.tax.state.DateRange;
import app.tax.state.StateAction;
import app.ui.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines view intents and use-case streams into StateAction results, applied to AppSettings
 * starting from AppSettings.defaults().
 */
public class DetailsPresenter extends BasePresenter<AppSettings, ReportStreams> {
    public TaxReportContract<StateAction> useCases;

    public DetailsPresenter(TaxReportContract<StateAction> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Reset the state
        useCases.clear();

        List<io.reactivex.Observable<StateAction>> intentsList = new ArrayList<>();

        // observeItems, observeState, observeTitle and observeTotals come from the use cases, not
        // from the view, so they are not reconnected on rebind.
        intentsList.add(
                useCases.observeItems());

        intentsList.add(useCases.observeState());

        intentsList.add(useCases.observeTitle());

        intentsList.add(useCases.observeTotals());

        intentsList.add(
                intentOf(ReportStreams::streamSort)
                        .flatMap(this::loadPrimary));

        intentsList.add(
                intentOf(ReportStreams::streamDetailRequest)
                        .flatMap(this::loadDetail));

        intentsList.add(
                intentOf(ReportStreams::streamLink)
                        .flatMap(useCases::loadLink));

        intentsList.add(intentOf(ReportStreams::streamFooter)
                .flatMap(useCases::loadFooter));

        intentsList.add(intentOf(ReportStreams::streamSelection)
                .flatMap(useCases::applySelection));

        intentsList.add(intentOf(ReportStreams::streamSubtitle)
                .flatMap(useCases::loadSubtitle));

        // hasAccount is given to filter. It is false for an account whose token is null, and it throws
        // on a null account.
        intentsList.add(
                intentOf(ReportStreams::streamHistory)
                        .filter(DetailsPresenter::hasAccount)
                        .map(Account::getToken)
                        .flatMap(this::loadByKey));

        intentsList.add(intentOf(ReportStreams::streamForms)
                .flatMap(this::loadFeed));

        intentsList.add(intentOf(ReportStreams::streamRows)
                .flatMap(this::loadPage4));

        intentsList.add(intentOf(ReportStreams::streamIcon)
                .flatMap(this::loadPage6));

        intentsList.add(intentOf(ReportStreams::streamColumns)
                .flatMap(this::loadPage7));

        // buildDetailStream receives the view itself, joins streamHeaders with streamBadge, and
        // loads tab page 2 for each emission.
        intentsList.add(intentOf(this::buildDetailStream));

        intentsList.add(intentOf(ReportStreams::streamTotals)
                .flatMap(this::loadSecondary));

        intentsList.add(intentOf(ReportStreams::streamFilter)
                .flatMap(useCases::loadFilter));

        intentsList.add(intentOf(ReportStreams::streamPages)
                .flatMap(this::loadTertiary));

        intentsList.add(intentOf(ReportStreams::streamOption)
                .flatMap(useCases::applyOption));

        intentsList.add(intentOf(ReportStreams::streamExport)
                .flatMap(this::loadByRange));

        intentsList.add(intentOf(ReportStreams::streamGroups)
                .flatMap(this::loadSummary));

        intentsList.add(intentOf(ReportStreams::streamPayload)
                .flatMap(useCases::submitPayload));

        intentsList.add(intentOf(ReportStreams::streamAction)
                .flatMap(useCases::applyAction));

        intentsList.add(intentOf(ReportStreams::streamResult)
                .flatMap(this::loadHeader));

        // isFourthTab unboxes the Integer, so a null tab throws NullPointerException.
        intentsList.add(intentOf(ReportStreams::streamCounts)
                .filter(DetailsPresenter::isFourthTab)
                .flatMap(this::loadTab));

        intentsList.add(intentOf(ReportStreams::streamTag)
                .flatMap(this::loadByName));

        intentsList.add(intentOf(ReportStreams::streamNote)
                .flatMap(this::loadByQuery));

        io.reactivex.Observable<AppSettings> state = io.reactivex.Observable.merge(intentsList)
                .scan(AppSettings.defaults(), DetailsPresenter::applyDetailUseCase)
                .doOnNext(useCases::handleNotice);

        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        super.unbind();
        // Method references on useCases were bound when bindIntents ran. The this:: loaders read
        // this field and fail after unbind.
        useCases = null;
    }

    /**
     * loadPrimary, loadTertiary and loadPage2 all request tab page 2; loadSecondary requests page
     * 3.
     */
    private io.reactivex.ObservableSource loadPrimary(Object o) throws Exception {
        return useCases.loadTabPage(2);
    }

    private io.reactivex.ObservableSource loadSecondary(Object o) throws Exception {
        return useCases.loadTabPage(3);
    }

    private io.reactivex.ObservableSource loadTertiary(Object o) throws Exception {
        return useCases.loadTabPage(2);
    }

    /**
     * loadRange receives the end of the range first and the start second.
     */
    private io.reactivex.ObservableSource loadByRange(DateRange range) throws Exception {
        return useCases.loadRange(range.getTo(), range.getFrom());
    }

    private io.reactivex.ObservableSource loadSummary(Object o) throws Exception {
        return useCases.loadSummaryData();
    }

    private io.reactivex.ObservableSource loadHeader(Object o) throws Exception {
        return useCases.loadHeaderData();
    }

    public static boolean isFourthTab(Integer tab) throws Exception {
        return tab == 4;
    }

    /**
     * The tab value is not used.
     */
    private io.reactivex.ObservableSource loadTab(Integer tab) throws Exception {
        return useCases.loadTabData();
    }

    private io.reactivex.ObservableSource loadByName(String name) throws Exception {
        return useCases.loadNamed(name);
    }

    private io.reactivex.ObservableSource loadByQuery(String query) throws Exception {
        return useCases.loadQuery(query);
    }

    /**
     * Each StateAction produces the next AppSettings from the previous one.
     */
    public static AppSettings applyDetailUseCase(AppSettings viewState, StateAction result) throws Exception {
        return result.apply(viewState);
    }

    private io.reactivex.ObservableSource loadByKey(String token) throws Exception {
        return useCases.loadKey(token);
    }

    public static boolean hasAccount(Account account) throws Exception {
        return account.getToken() != null;
    }

    private io.reactivex.Observable buildDetailStream(ReportStreams view) {
        return io.reactivex.Observable.merge(view.streamHeaders(), view.streamBadge())
                .flatMap(this::loadPage2);
    }

    private io.reactivex.ObservableSource loadFeed(Object o) throws Exception {
        return useCases.loadFeedData();
    }

    private io.reactivex.ObservableSource loadPage4(Object o) throws Exception {
        return useCases.loadPageData(4);
    }

    private io.reactivex.ObservableSource loadPage6(Object o) throws Exception {
        return useCases.loadPageData(6);
    }

    private io.reactivex.ObservableSource loadPage7(Object o) throws Exception {
        return useCases.loadPageData(7);
    }

    private io.reactivex.ObservableSource loadPage2(Object o) throws Exception {
        return useCases.loadTabPage(2);
    }

    /**
     * A null or empty code loads by id alone; otherwise the id and the code are both sent.
     */
    private io.reactivex.ObservableSource loadDetail(AccountRequest request) throws Exception {
        if (FormatUtils.isNullOrEmpty(request.getCode())) {
            return useCases.loadDetailById(request.getId());
        }
        return useCases.loadDetailWithCode(request.getId(), request.getCode());
    }
}
