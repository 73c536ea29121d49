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

        List<sd.c<StateAction>> intentsList = new ArrayList<>();

        // observeItems, observeState, observeTitle and observeTotals come from the use cases, not
        // from the view, so they are not reconnected on rebind.
        intentsList.add(
                useCases.observeItems());

        intentsList.add(useCases.observeState());

        intentsList.add(useCases.observeTitle());

        intentsList.add(useCases.observeTotals());

        intentsList.add(
                intentOf(ReportStreams::streamSort)
                        .I(this::loadPrimary));

        intentsList.add(
                intentOf(ReportStreams::streamDetailRequest)
                        .I(this::loadDetail));

        intentsList.add(
                intentOf(ReportStreams::streamLink)
                        .I(useCases::loadLink));

        intentsList.add(intentOf(ReportStreams::streamFooter)
                .I(useCases::loadFooter));

        intentsList.add(intentOf(ReportStreams::streamSelection)
                .I(useCases::applySelection));

        intentsList.add(intentOf(ReportStreams::streamSubtitle)
                .I(useCases::loadSubtitle));

        // hasAccount is given to H. It is false for an account whose token is null, and it throws
        // on a null account.
        intentsList.add(
                intentOf(ReportStreams::streamHistory)
                        .H(DetailsPresenter::hasAccount)
                        .S(Account::getToken)
                        .I(this::loadByKey));

        intentsList.add(intentOf(ReportStreams::streamForms)
                .I(this::loadFeed));

        intentsList.add(intentOf(ReportStreams::streamRows)
                .I(this::loadPage4));

        intentsList.add(intentOf(ReportStreams::streamIcon)
                .I(this::loadPage6));

        intentsList.add(intentOf(ReportStreams::streamColumns)
                .I(this::loadPage7));

        // buildDetailStream receives the view itself, joins streamHeaders with streamBadge, and
        // loads tab page 2 for each emission.
        intentsList.add(intentOf(this::buildDetailStream));

        intentsList.add(intentOf(ReportStreams::streamTotals)
                .I(this::loadSecondary));

        intentsList.add(intentOf(ReportStreams::streamFilter)
                .I(useCases::loadFilter));

        intentsList.add(intentOf(ReportStreams::streamPages)
                .I(this::loadTertiary));

        intentsList.add(intentOf(ReportStreams::streamOption)
                .I(useCases::applyOption));

        intentsList.add(intentOf(ReportStreams::streamExport)
                .I(this::loadByRange));

        intentsList.add(intentOf(ReportStreams::streamGroups)
                .I(this::loadSummary));

        intentsList.add(intentOf(ReportStreams::streamPayload)
                .I(useCases::submitPayload));

        intentsList.add(intentOf(ReportStreams::streamAction)
                .I(useCases::applyAction));

        intentsList.add(intentOf(ReportStreams::streamResult)
                .I(this::loadHeader));

        // isFourthTab unboxes the Integer, so a null tab throws NullPointerException.
        intentsList.add(intentOf(ReportStreams::streamCounts)
                .H(DetailsPresenter::isFourthTab)
                .I(this::loadTab));

        intentsList.add(intentOf(ReportStreams::streamTag)
                .I(this::loadByName));

        intentsList.add(intentOf(ReportStreams::streamNote)
                .I(this::loadByQuery));

        sd.c<AppSettings> state = sd.c.T(intentsList)
                .b0(AppSettings.defaults(), DetailsPresenter::applyDetailUseCase)
                .D(useCases::handleNotice);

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
    private sd.f_2 loadPrimary(Object o) throws Exception {
        return useCases.loadTabPage(2);
    }

    private sd.f_2 loadSecondary(Object o) throws Exception {
        return useCases.loadTabPage(3);
    }

    private sd.f_2 loadTertiary(Object o) throws Exception {
        return useCases.loadTabPage(2);
    }

    /**
     * loadRange receives the end of the range first and the start second.
     */
    private sd.f_2 loadByRange(DateRange range) throws Exception {
        return useCases.loadRange(range.getTo(), range.getFrom());
    }

    private sd.f_2 loadSummary(Object o) throws Exception {
        return useCases.loadSummaryData();
    }

    private sd.f_2 loadHeader(Object o) throws Exception {
        return useCases.loadHeaderData();
    }

    public static boolean isFourthTab(Integer tab) throws Exception {
        return tab == 4;
    }

    /**
     * The tab value is not used.
     */
    private sd.f_2 loadTab(Integer tab) throws Exception {
        return useCases.loadTabData();
    }

    private sd.f_2 loadByName(String name) throws Exception {
        return useCases.loadNamed(name);
    }

    private sd.f_2 loadByQuery(String query) throws Exception {
        return useCases.loadQuery(query);
    }

    /**
     * Each StateAction produces the next AppSettings from the previous one.
     */
    public static AppSettings applyDetailUseCase(AppSettings viewState, StateAction result) throws Exception {
        return result.apply(viewState);
    }

    private sd.f_2 loadByKey(String token) throws Exception {
        return useCases.loadKey(token);
    }

    public static boolean hasAccount(Account account) throws Exception {
        return account.getToken() != null;
    }

    private sd.c buildDetailStream(ReportStreams view) {
        return sd.c.U(view.streamHeaders(), view.streamBadge())
                .I(this::loadPage2);
    }

    private sd.f_2 loadFeed(Object o) throws Exception {
        return useCases.loadFeedData();
    }

    private sd.f_2 loadPage4(Object o) throws Exception {
        return useCases.loadPageData(4);
    }

    private sd.f_2 loadPage6(Object o) throws Exception {
        return useCases.loadPageData(6);
    }

    private sd.f_2 loadPage7(Object o) throws Exception {
        return useCases.loadPageData(7);
    }

    private sd.f_2 loadPage2(Object o) throws Exception {
        return useCases.loadTabPage(2);
    }

    /**
     * A null or empty code loads by id alone; otherwise the id and the code are both sent.
     */
    private sd.f_2 loadDetail(AccountRequest request) throws Exception {
        if (FormatUtils.isNullOrEmpty(request.getCode())) {
            return useCases.loadDetailById(request.getId());
        }
        return useCases.loadDetailWithCode(request.getId(), request.getCode());
    }
}
