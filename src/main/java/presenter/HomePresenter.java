/*
 * Turns the current user's stored tax data into a stream of StateUpdate values for the home
 * screen. Most public methods first check for a current user and, if there is none, emit a single
 * error update. Otherwise they read or observe the user's tax application, convert the store's
 * RxJava 1 sources to RxJava 2 with RxJavaInterop, and map results into update builders, usually
 * ending with onErrorReturn so failures arrive as error updates. The shared `state` field, pushed
 * in through setState, supplies the selected position and tab that choose which period's data is
 * loaded. observeTaxSummary starts the main chain: loadPeriods, then loadPeriodData, which merges
 * the summary, expense, invoice and all-period overview streams.
 */
package presenter;

import app.analytics.AnalyticsEvents;

import results.Response2;

import app.billing.BillingController;

import app.network.NetworkClient;

import com.android.billingclient.api.Purchase;

import app.realm.tasks.OneTapKit;

import app.errors.ExceptionMapper;

import app.expenses.update.ExpenseGroup;
import app.expenses.update.ExpenseLine;
import app.expenses.update.HomeViewState;
import home.InvoicePreview;
import home.InvoiceRow;
import home.PeriodOverview;
import home.ReceiptPreview;
import app.expenses.update.StateUpdate;
import app.invoice.ExpenseListContract;

import io.onetap.app.tax.R;
import io.onetap.app.tax.billing.BillingException;
import io.onetap.app.tax.util.Exceptions;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.store.Operation;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import app.model.Invoice;
import app.model.Primeable;
import app.model.User;

import app.prefs.UserStore;

import app.data.query.QueryResults;
import app.data.query.StoreQuery;

import app.resources.ResourceProvider;

import model.ExpenseCategory;
import model.Period;
import entity.Category;
import app.summary.TaxSummary;

import app.tax.TaxApplication;

import app.ui.ContactMapper;
import app.ui.CurrencyFormatter;
import app.ui.FormatUtils;
import util.PeriodIndexes;

/**
 * Implements the list contract by returning an Observable of StateUpdate from each action, so the
 * caller subscribes and reduces the updates into its view state.
 */
public class HomePresenter implements ExpenseListContract<StateUpdate> {

    /**
     * Last view state handed in by setState; the presenter reads getPosition and getTab from it
     * but does not change it, so period and coach-mark choices reflect the value from the latest
     * setState call.
     */
    public HomeViewState state = HomeViewState.initial();

    /**
     * Guard read by canLoadInvoices; set when loadInvoices is called (not when the result is
     * subscribed) and reset by onInvoicesLoaded or by the error handler in that chain.
     */
    public boolean invoicesLoading = false;

    public OneTapKit dataStore;
    public ResourceProvider resources;
    public CurrencyFormatter formatter;
    /**
     * Receives the user-identification, home-screen-seen and tax-year-change calls in onStart,
     * trackHomeScreenSeen and onPeriodSelected.
     */
    public AnalyticsEvents preferences;
    public ExceptionMapper errorMapper;
    /**
     * Per-user and per-device flags: whether the home screen and coach marks were seen, and
     * whether the first invoice and receipt preview popups should still be shown.
     */
    public UserStore flags;
    public NetworkClient analytics;
    public BillingController billing;

    /**
     * Stores every dependency as given, with no null checks; later methods dereference dataStore,
     * resources, formatter and flags directly.
     */
    public HomePresenter(OneTapKit dataStore, ResourceProvider resources, CurrencyFormatter formatter, AnalyticsEvents preferences, ExceptionMapper errorMapper, UserStore flags, NetworkClient analytics, BillingController billing) {
        this.dataStore = dataStore;
        this.resources = resources;
        this.formatter = formatter;
        this.preferences = preferences;
        this.errorMapper = errorMapper;
        this.flags = flags;
        this.analytics = analytics;
        this.billing = billing;
    }

    @Override
    public void setState(HomeViewState state) {
        this.state = state;
    }

    @Override
    public boolean canLoadInvoices() {
        return !invoicesLoading;
    }

    @Override
    public void onStart() {
        if (dataStore.getCurrentUser() != null) {
            final User user = dataStore.getCurrentUser();
            preferences.identifyUser(user.getId(), ContactMapper.toRequest(user));
        }
    }

    @Override
    public io.reactivex.Observable<StateUpdate> reload() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        return io.reactivex.Observable.just(dataStore.getCurrentUser())
                .map(User::getId)
                .flatMap(this::loadUserSummary)
                .map(HomePresenter::buildLoadedState)
                .startWith(new StateUpdate.SummaryLoadingUpdate.Builder().setLoading(true).build())
                .onErrorReturn(this::buildFailureState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> selectType(boolean active) {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        final String title = resources.getString(active ? R.string.select_expenses : R.string.select_incomes);
        return io.reactivex.Observable.just(new StateUpdate.SelectTypeUpdate.Builder().setExpenses(active).setTitle(title).build());
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadScanCounter() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.getCurrentUser()
                .getTaxApplication()
                .observe())
                .filter(HomePresenter::hasSubscription)
                .filter(HomePresenter::hasFeatures)
                .map(HomePresenter::buildFeaturesState)
                .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> syncSubscription() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore
                .getPrimeSubscription(dataStore.getCurrentUser()
                        .getId())
                .map(HomePresenter::buildEmptyOverviewState))
                .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> syncPeriodReceipts() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        if (dataStore.getCurrentUser().getTaxApplication().getTaxSummary() == null) {
            return io.reactivex.Observable.empty();
        }
        final long id = dataStore.getCurrentUser().getId();
        final Period period = dataStore.getCurrentUser().getTaxApplication().getTaxSummary().getPeriod(1);

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.listReceiptsForPeriod(id, period.getKey(), ReceiptOrder.DATE, 1))
                .map(HomePresenter::buildEmptyReceiptsState)
                .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> hideReceiptPreview() {
        return io.reactivex.Observable.just(new StateUpdate.ReceiptPreviewUpdate.Builder().setPreview(null).build());
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadReceiptPreview() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.getCurrentUser()
                .getTaxApplication()
                .getRecentReceipts()
                .query()
                .where("processing_status.internal_status", Operation.EQUAL_TO, "success")
                .observeAll())
                .filter(this::canShowReceipts)
                .map(this::buildReceiptState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadEmail() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        return io.reactivex.Observable.just(dataStore.getCurrentUser()
                .getEmail())
                .map(HomePresenter::buildEmailState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> trackHomeScreenSeen() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        final long id = dataStore.getCurrentUser().getId();
        if (!flags.hasSeenHomeScreen(id)) {
            preferences.setHomeScreenSeen(id, new Date());
            flags.markHomeScreenSeen(id);
        }
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<StateUpdate> updateLocale() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        // Calls isNullOrEmpty, so both a null and an empty locale count as missing and let the
        // update go ahead.
        if (!FormatUtils.isNullOrEmpty(dataStore.getCurrentUser().getLocale())) {
            return io.reactivex.Observable.empty();
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.updateUser(dataStore.getCurrentUser()))
                .take(1L)
                .map(HomePresenter::buildEmptyInvoicesState)
                .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> onPeriodSelected(int position) {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        final TaxSummary summary = dataStore.getCurrentUser()
                .getTaxApplication()
                .getTaxSummary();
        final Period period = summary.getPeriod(PeriodIndexes.toTabIndex(position));
        if (period != null) {
            preferences.changedTaxYear(period.getKey());
        }
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<StateUpdate> clearFlag() {
        return io.reactivex.Observable.just(new StateUpdate.ClearFlagUpdate());
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadInvoices() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        // Set before the request so canLoadInvoices returns false. It is cleared in
        // onInvoicesLoaded when the response arrives, or when the request fails.
        invoicesLoading = true;

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.getInvoices(dataStore.getCurrentUser()
                .getId(), InvoiceOrder.DATE))
                .map(this::onInvoicesLoaded)
                .startWith(new StateUpdate.InvoicesLoadingUpdate())
                .doOnError(t -> invoicesLoading = false)
                .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> openCategory(String slug) {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        // The period comes from the position stored in state through toTabIndex, the same mapping
        // isCurrentPeriod and onPeriodSelected use.
        final int position = PeriodIndexes.toTabIndex(state.getPosition());
        final Period period = dataStore.getCurrentUser()
                .getTaxApplication()
                .getTaxSummary()
                .getPeriod(position);

        return io.reactivex.Observable.just(period.getKey())
                .flatMap(key -> loadReceipts(slug, key))
                .flatMapIterable(response -> categoriesOf(period, response))
                .filter(category -> matchesCategory(slug, category))
                .compose(new CategoryLoader(period.getKey()))
                .map(this::buildCategoryState)
                .startWith(new StateUpdate.ExpenseToggleUpdate.ExpenseToggleUpdateBuilder().setExpenseKey(slug).build())
                .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadInvoicePreview() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.getCurrentUser()
                .getTaxApplication()
                .getRecentInvoices()
                .query()
                .where("processing_status.internal_status", Operation.EQUAL_TO, "success")
                .observeAll())
                .filter(this::canShowInvoices)
                .map(this::buildInvoiceState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> observeTaxSummary() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.getCurrentUser()
                .getTaxApplication()
                .observe()
                .filter(HomePresenter::hasTaxSummary)
                .take(1)
                .map(TaxApplication::getTaxSummary))
                .flatMap(this::loadPeriods);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> observeInvoices() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.getCurrentUser()
                .getTaxApplication()
                .getInvoices()
                .observe())
                .flatMap(this::loadPeriodInvoices);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadExpensesForPage(int page) {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        // Page 2 is the same value that loadInvoicesForPage treats as other invoices.
        if (page == 2) {
            return io.reactivex.Observable.just(new StateUpdate.ExpenseSectionUpdate.ExpenseSectionUpdateBuilder()
                    .setResolver(resources)
                    .setGroups(new ArrayList<>())
                    .setFormatter(formatter)
                    .setTitle("0")
                    .build());
        }
        final int index = PeriodIndexes.toPeriodIndex(page);
        final Period period = dataStore.getCurrentUser()
                .getTaxApplication()
                .getTaxSummary()
                .getPeriod(index);

        // scan starts from an empty TreeSet and adds each loaded group. ArrayList copies each
        // snapshot, distinctUntilChanged drops repeats, and the filter lets a list through only
        // when its size equals the period's category count. For 3 categories the snapshots have
        // sizes 0, 1, 2 and 3, and only the size-3 list becomes a section update. With zero
        // categories the seed passes and an empty section is emitted. TreeSet has no comparator
        // here, so ExpenseGroup must be Comparable. Groups that compare equal collapse into one
        // entry, and then the count never matches and nothing is emitted.
        return io.reactivex.Observable.fromIterable(period.getExpensesPerCategory())
                .compose(new CategoryLoader(period.getKey()))
                .scan(new TreeSet<>(), HomePresenter::addToSortedSet)
                .map(ArrayList::new).distinctUntilChanged()
                .filter(categories -> isCategoryCountMatching(period, categories))
                .map(categories -> buildCategoriesState(period, categories))
                .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadCoachMark() {
        int coachMark = -1;
        if (!flags.hasSeenCoachMarks()) {
            switch (state.getTab()) {
                case -1: {
                    coachMark = 0;
                    break;
                }
                case 0: {
                    coachMark = 1;
                    break;
                }
                case 1: {
                    coachMark = 2;
                    break;
                }
                case 2: {
                    coachMark = 3;
                    break;
                }
                // Any other tab records the coach marks as seen and leaves the value at -1. Once
                // recorded, the outer check returns -1 for every tab on later calls.
                default:
                    if (!flags.hasSeenCoachMarks()) {
                        flags.setCoachMarksSeen();
                    }
                    break;
            }
        }
        return io.reactivex.Observable.just(new StateUpdate.CoachMarkUpdate.Builder().setCoachMark(coachMark).build());
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadSummary(int position) {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        final int index = PeriodIndexes.toPeriodIndex(position);
        final Period period = dataStore.getCurrentUser()
                .getTaxApplication()
                .getTaxSummary()
                .getPeriod(index);

        return io.reactivex.Observable.just(new StateUpdate.SummaryUpdate.Builder()
                .setFormatter(formatter)
                .setResolver(resources)
                .setYearRange(FormatUtils.formatYearRange(period.getStartDate(), period.getEndDate(), true))
                .setEstimatedMonthlyTax(period.getEstimatedMonthlyTax())
                .setEstimatedYearlyTax(period.getEstimatedYearlyTax())
                .setEstimatedProfit(period.getEstimatedProfit())
                .build());
    }

    @Override
    public io.reactivex.Observable<StateUpdate> removeExpense(String title) {
        return io.reactivex.Observable.just(new StateUpdate.ExpenseRemoveUpdate.ExpenseRemoveUpdateBuilder().setExpenseKey(title).build());
    }

    @Override
    public io.reactivex.Observable<StateUpdate> validatePurchases() {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.getCurrentUser().getTaxApplication()
                .observe())
                .filter(HomePresenter::isFreeSubscription)
                .map(HomePresenter::subscriptionOf)
                .flatMap(this::verifyPurchases)
                .flatMap(this::reloadUserData)
                .map(HomePresenter::buildEmptyFeaturesState)
                .onErrorReturn(this::handleError);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> hideInvoicePreview() {
        return io.reactivex.Observable.just(new StateUpdate.InvoicePreviewUpdate.Builder().setPreview(null).build());
    }

    /**
     * The section title is the period's expenses total as returned by the period; the builder also
     * gets the formatter and resources.
     */
    private StateUpdate buildCategoriesState(Period period, ArrayList categories) {
        return new StateUpdate.ExpenseSectionUpdate.ExpenseSectionUpdateBuilder()
                .setGroups(categories)
                .setResolver(resources)
                .setFormatter(formatter)
                .setTitle(period.getExpensesTotal())
                .build();
    }

    /**
     * Writes both popup flags before building, so the first invoice preview is shown once. It
     * reads index 0, which canShowInvoices guarantees exists. The thumb URL falls back to an empty
     * string when the file or its thumb URL is missing.
     */
    private StateUpdate buildInvoiceState(QueryResults<Invoice> invoices) {
        flags.setDidShowFirstInvoicePopup();
        flags.setShouldShowFirstInvoicePopup(false);
        final Invoice invoice = invoices.get(0);
        return new StateUpdate.InvoicePreviewUpdate.Builder().setPreview(new InvoicePreview.Builder()
                .setId(invoice.getId())
                .setClientName(invoice.getClientName())
                .setTotal(formatter.formatAmount(invoice.getTotal()))
                .setDate(invoice.getDate())
                .setReferenceNumber(invoice.getReferenceNumber())
                .setThumbUrl(invoice.getFile() == null || invoice.getFile().getThumbUrl() == null ? "" : invoice.getFile().getThumbUrl().toString())
                .build())
                .build();
    }

    /**
     * Same once-only flag handling as buildInvoiceState, applied to receipts. The category label
     * falls back to the localized uncategorized string when the receipt has no category.
     */
    private StateUpdate buildReceiptState(QueryResults<Receipt> receipts) {
        flags.setDidShowFirstReceiptPopup();
        flags.setShouldShowFirstReceiptPopup(false);
        final Receipt receipt = receipts.get(0);
        final String category = receipt.getCategory() != null ? receipt.getCategory().getName() : resources.getString(R.string.uncategorized);
        return new StateUpdate.ReceiptPreviewUpdate.Builder().setPreview(new ReceiptPreview.Builder()
                .setId(receipt.getId())
                .setVendorName(receipt.getVendorName())
                .setAmount(formatter.formatAmount(receipt.getExpenseTotal()))
                .setDate(receipt.getDate())
                .setCategoryName(category)
                .setThumbUrl(receipt.getFile() == null || receipt.getFile().getThumbUrl() == null ? "" : receipt.getFile().getThumbUrl().toString())
                .build())
                .build();
    }

    /**
     * Wraps the list produced by loadAllPeriods, one PeriodOverview per summary period in summary
     * order.
     */
    private StateUpdate buildGroupedState(List overviews) {
        return new StateUpdate.PeriodOverviewUpdate.Builder()
                .setResolver(resources)
                .setOverviews(overviews)
                .build();
    }

    /**
     * Builds one row per invoice in the order the query returns them, and passes the total string
     * unformatted as the title, together with the formatter and resources.
     */
    private StateUpdate buildRecentInvoicesState(String total, QueryResults<? extends Invoice> invoices) {
        final ArrayList<InvoiceRow> rows = new ArrayList<>();
        for (Invoice invoice : invoices) {
            rows.add(new InvoiceRow.Builder()
                    .setId(invoice.getId())
                    .setClientName(invoice.getClientName())
                    .setTotal(invoice.getTotal())
                    .setDate(invoice.getDate())
                    .setUuid(invoice.getUuid())
                    .build());
        }
        return new StateUpdate.InvoiceListUpdate.Builder()
                .setFormatter(formatter)
                .setResolver(resources)
                .setRows(rows)
                .setTitle(total)
                .build();
    }

    /**
     * Runs inside the map of loadInvoices, so the guard is cleared as soon as a response arrives,
     * before the loaded update is emitted.
     */
    private StateUpdate onInvoicesLoaded(Response2 response) {
        invoicesLoading = false;
        return new StateUpdate.InvoicesLoadedUpdate.Builder().setEmpty(response.isEmpty()).build();
    }

    /**
     * Both conditions are needed: the size check protects the get(0) in buildInvoiceState, and the
     * flag makes the preview a one-time popup.
     */
    private boolean canShowInvoices(QueryResults<Invoice> invoices) {
        return invoices.size() > 0 && flags.shouldShowFirstInvoicePopup();
    }

    /**
     * Same as canShowInvoices, for receipts and the receipt popup flag.
     */
    private boolean canShowReceipts(QueryResults<Receipt> receipts) {
        return receipts.size() > 0 && flags.shouldShowFirstReceiptPopup();
    }

    /**
     * Merges the observe streams of every period in the current user's summary. Only emissions for
     * the period matching the selected tab go on to loadPeriodData. startWith puts a grouped
     * overview of all periods first, so the period list appears before any single period changes.
     * The summary argument is used only for that match.
     */
    private io.reactivex.ObservableSource loadPeriods(TaxSummary summary) {
        final List<io.reactivex.Observable<Period>> periods = new ArrayList<>();
        for (Period period : dataStore.getCurrentUser().getTaxApplication().getTaxSummary().getPeriods()) {
            periods.add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(period.observe()));
        }
        return io.reactivex.Observable.merge(periods)
                .filter(period -> isCurrentPeriod(summary, period))
                .flatMap(this::loadPeriodData)
                .startWith(loadAllPeriods());
    }

    /**
     * The results argument is ignored; the page index comes from the stored position so the reload
     * fits the tab shown.
     */
    private io.reactivex.ObservableSource loadPeriodInvoices(QueryResults<Invoice> invoices) {
        final int index = PeriodIndexes.toPageIndex(state.getPosition());
        return loadInvoicesForPage(index);
    }

    /**
     * Looks up the current user id at call time and asks the store to search receipts by slug and
     * period key, ordered by date.
     */
    private io.reactivex.ObservableSource<Response2<Receipt>> loadReceipts(String slug, String period) {
        final long id = dataStore.getCurrentUser().getId();
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.searchReceipts(id, slug, period, ReceiptOrder.DATE));
    }

    /**
     * The subscription info argument is not read. Each purchase from billing is validated
     * separately, so the stream yields one Boolean per purchase.
     */
    private io.reactivex.ObservableSource<Boolean> verifyPurchases(Primeable info) {
        return billing.getPurchases()
                .flatMap(this::verifyPurchase);
    }

    /**
     * Sends the user id, purchase.b(), purchase.d() and the first element of purchase.e() to the
     * store. Success maps to true, and errors are not rethrown but turned into a Boolean by
     * validationResult.
     */
    private io.reactivex.ObservableSource<Boolean> verifyPurchase(Purchase purchase) {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.validatePrimeSubscription(dataStore.getCurrentUser()
                .getId(), purchase.b(), purchase.d(), purchase.e()
                .get(0)).map(HomePresenter::trueResult))
                .onErrorReturn(HomePresenter::validationResult);
    }

    /**
     * The period argument is only a trigger. Every emission rebuilds the all-periods overview, the
     * summary, the expenses and the invoices for the page of the stored position, and merge lets
     * their updates interleave.
     */
    private io.reactivex.ObservableSource loadPeriodData(Period ignore) {
        final int position = PeriodIndexes.toPageIndex(state.getPosition());
        return io.reactivex.Observable.merge(
                loadAllPeriods(),
                loadSummary(position),
                loadExpensesForPage(position),
                loadInvoicesForPage(position));
    }

    /**
     * concatMap keeps the periods in summary order even though each overview is built from several
     * count queries. toList then waits for all of them and emits a single PeriodOverviewUpdate
     * with the full list.
     */
    public final io.reactivex.Observable<StateUpdate> loadAllPeriods() {
        return io.reactivex.Observable.fromIterable(dataStore.getCurrentUser().getTaxApplication().getTaxSummary().getPeriods())
                .cast(Period.class)
                .concatMap(this::combineRecords)
                .toList().toObservable()
                .map(this::buildGroupedState);
    }

    @Override
    public io.reactivex.Observable<StateUpdate> loadInvoicesForPage(int position) {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        final QueryResults<Invoice> invoices = dataStore.getCurrentUser()
                .getTaxApplication()
                .getInvoices();

        final TaxSummary summary = dataStore.getCurrentUser().getTaxApplication().getTaxSummary();
        final StoreQuery<? extends Invoice> query;
        // Holds the title, defaulting to "0" for the other-invoices page.
        String period = "0";
        switch (position) {
            case 2: {
                query = queryOtherInvoices(summary, invoices);
                break;
            }
            default:
                final Period value = summary.getPeriod(PeriodIndexes.toPeriodIndex(position));
                period = value.getIncomeTotal();
                query = queryInvoices(value.getKey(), invoices);
                break;
        }

        // The lambda below needs an effectively final variable, and period is reassigned in the
        // switch, so it is copied here.
        final String total = period;
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(query.observeAll())
                .take(1L)
                .map(results -> buildRecentInvoicesState(total, results))
                .onErrorReturn(this::buildErrorState);
    }

    /**
     * Builds one count for the invoices, one for recent invoices, one for recent receipts and one
     * per category's receipts, all restricted to this period. zip waits for one value from each
     * and hands them over as an Object[] in that order; with two categories that is five counts.
     */
    private io.reactivex.ObservableSource<PeriodOverview> combineRecords(Period period) {
        final TaxApplication application = dataStore.getCurrentUser().getTaxApplication();
        final List<io.reactivex.Observable<Integer>> observables = new ArrayList<>();
        observables.add(countInvoices(period.getKey(), application.getInvoices()));
        observables.add(countInvoices(period.getKey(), application.getRecentInvoices()));
        observables.add(countInvoices(period.getKey(), application.getRecentReceipts()));
        for (Category category : dataStore.getCurrentUser()
                .getTaxApplication()
                .getCategories()) {
            observables.add(countInvoices(period.getKey(), category.getReceipts()));
        }
        return io.reactivex.Observable.zip(observables, values -> buildPeriodOverview(period, values));
    }

    /**
     * Counts successful items of any result set, not only invoices, for one period key. take(1)
     * completes after the first count so zip and toList upstream can finish.
     */
    public final io.reactivex.Observable<Integer> countInvoices(String period, QueryResults<?> results) {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(results.query()
                .where("processing_status.internal_status", Operation.EQUAL_TO, "success")
                .where("period_key", Operation.EQUAL_TO, period)
                .observeAll())
                .take(1L)
                .map(List::size);
    }

    /**
     * Unboxes each Integer count and sets hasItems if any is above zero, so [0, 0, 3, 0] gives
     * true and all zeros or an empty array give false.
     */
    public static PeriodOverview buildPeriodOverview(Period period, Object[] values) {
        boolean hasItems = false;
        for (Object value : values) {
            if ((int) value > 0) {
                hasItems = true;
                break;
            }
        }
        return new PeriodOverview.Builder()
                .setStartDate(period.getStartDate())
                .setEndDate(period.getEndDate())
                .setEstimatedMonthlyTax(period.getEstimatedMonthlyTax())
                .setEstimatedYearlyTax(period.getEstimatedYearlyTax())
                .setEstimatedProfit(period.getEstimatedProfit())
                .setExpensesTotal(period.getExpensesTotal())
                .setHasItems(hasItems)
                .build();
    }

    /**
     * Keeps successful invoices of one period, then applies a sort by date descending and after it
     * a sort by created_at descending.
     */
    public final StoreQuery<? extends Invoice> queryInvoices(String period, QueryResults<? extends Invoice> invoices) {
        return invoices.query()
                .where("processing_status.internal_status", Operation.EQUAL_TO, "success")
                .where("period_key", Operation.EQUAL_TO, period)
                .sort("date", Sort.DESCENDING)
                .sort("created_at", Sort.DESCENDING);
    }

    /**
     * Requires periods 0 and 1 to exist in the summary, since both keys are read to exclude them.
     */
    public final StoreQuery<? extends Invoice> queryOtherInvoices(TaxSummary summary, QueryResults<? extends Invoice> invoices) {
        return invoices.query()
                .where("processing_status.internal_status", Operation.EQUAL_TO, "success")
                .where("period_key", Operation.NOT_EQUAL_TO, summary.getPeriod(0)
                        .getKey())
                .where("period_key", Operation.NOT_EQUAL_TO, summary.getPeriod(1)
                        .getKey())
                .sort("date", Sort.DESCENDING)
                .sort("created_at", Sort.DESCENDING);
    }

    /**
     * Unlike the invoice and count queries, this does not filter on processing status; it matches
     * period and category slug and sorts by date descending.
     */
    public final StoreQuery<? extends Receipt> queryReceiptsByCategory(String period, String slug, QueryResults<? extends Receipt> receipts) {
        return receipts.query()
                .where("period_key", Operation.EQUAL_TO, period)
                .where("category_slug", Operation.EQUAL_TO, slug)
                .sort("date", Sort.DESCENDING);
    }

    /**
     * Returns an error observable rather than an error update when there is no user, so the
     * failure reaches the caller's onErrorReturn. A category without a Category object uses the
     * "uncategorized" slug against the tax application's recent receipts; otherwise it searches
     * that category's own receipts. take(1) limits the result to a single group.
     */
    private io.reactivex.ObservableSource loadCategoryReceipts(String period, ExpenseCategory category) {
        if (dataStore.getCurrentUser() == null) {
            return io.reactivex.Observable.error(new Exceptions.UserNullException());
        }
        final String slug = category.getCategory() == null ? "uncategorized" : category.getCategory()
                .getSlug();
        final QueryResults<Receipt> receipts = category.getCategory() == null ? dataStore.getCurrentUser()
                .getTaxApplication()
                .getRecentReceipts() : category.getCategory().getReceipts();

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(queryReceiptsByCategory(period, slug, receipts).observeAll())
                .take(1L)
                .map(results -> buildCategorySummary(category, results));
    }

    // Keeps at most two receipts as a preview of the category.
    public ExpenseGroup buildCategorySummary(ExpenseCategory category, QueryResults<? extends Receipt> results) {
        // Capacity matches the preview limit enforced in the loop below.
        final List<ExpenseLine> lines = new ArrayList<>(2);
        for (Receipt receipt : results) {
            lines.add(new ExpenseLine.Builder()
                    .setId(receipt.getId())
                    .setDate(receipt.getDate())
                    .setAmount(receipt.getExpenseTotal())
                    .setVendorName(receipt.getVendorName())
                    .setCategorySlug(receipt.getCategory() == null ? "uncategorized" : receipt.getCategory().getSlug())
                    .build());
            // Stopping here means receipts after the second are never read; empty results give a
            // group with no lines.
            if (lines.size() >= 2) {
                break;
            }
        }

        // The null-category fallbacks match loadCategoryReceipts: localized uncategorized name,
        // null image URL and the "uncategorized" slug.
        return new ExpenseGroup.Builder()
                .setName(category.getCategory() == null ? resources.getString(R.string.uncategorized) : category.getCategory().getName())
                .setImageUrl(category.getCategory() == null || category.getCategory().getImageUrl() == null ? null : category.getCategory()
                        .getImageUrl().toString())
                .setLines(lines)
                .setTotalExpenses(category.getTotalExpenses())
                .setSlug(category.getCategory() == null ? "uncategorized" : category.getCategory().getSlug())
                .build();
    }

    /**
     * The loaded summary is not used; only the end of the loading state is reported.
     */
    public static StateUpdate buildLoadedState(TaxApplication ignore) {
        return new StateUpdate.SummaryLoadingUpdate.Builder().setLoading(false).build();
    }

    /**
     * Errors built here are visible by default; buildFailureState below is the hidden variant used
     * by reload.
     */
    public final StateUpdate buildErrorState(Throwable t) {
        return new StateUpdate.ErrorUpdate.ErrorUpdateBuilder()
                .setError(t)
                .setErrorMapper(errorMapper)
                .build();
    }

    /**
     * Same as buildErrorState but sets errorVisible to false, so reload failures reach the state
     * without being shown to the user.
     */
    private StateUpdate buildFailureState(Throwable t) {
        return new StateUpdate.ErrorUpdate.ErrorUpdateBuilder()
                .setError(t)
                .setErrorMapper(errorMapper)
                .setErrorVisible(Boolean.FALSE)
                .build();
    }

    /**
     * Expects features, the scanning feature and subscription info to be present; loadScanCounter
     * filters out the first and last before calling this.
     */
    public static StateUpdate buildFeaturesState(TaxApplication application) {
        final long showCounterFrom = application.getFeatures().getScanningFeature().showCounterFrom();
        final long scansLeft = application.getFeatures().getScanningFeature().getScansLeft();
        final boolean prime = application.getSubscriptionInfo().isPrime();

        return new StateUpdate.ScanCounterUpdate.Builder()
                .setScansLeft(scansLeft)
                .setPrime(prime)
                .setShowCounterFrom(showCounterFrom)
                .build();
    }

    /**
     * Passes the email unchanged into the update.
     */
    public static StateUpdate buildEmailState(String email) {
        return new StateUpdate.EmailUpdate.Builder().setEmail(email).build();
    }

    /**
     * Billing failures are wrapped in SilentException before becoming an error update; every other
     * throwable is passed unchanged.
     */
    private StateUpdate handleError(Throwable throwable) {
        if (throwable instanceof BillingException) {
            return buildErrorState(new Exceptions.SilentException(throwable));
        }
        return buildErrorState(throwable);
    }

    /**
     * The Boolean from validation is ignored, so a reload happens after every validated purchase
     * whatever its outcome.
     */
    private io.reactivex.ObservableSource<TaxApplication> reloadUserData(Boolean changed) {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.loadFullUserSummary(dataStore.getCurrentUser()
                .getId()));
    }

    /**
     * The identity builders below let a stream signal completion of work without changing the view
     * state.
     */
    public static StateUpdate buildEmptyFeaturesState(TaxApplication ignore) {
        return new StateUpdate.IdentityUpdate();
    }

    public static StateUpdate buildEmptyInvoicesState(User ignore) {
        return new StateUpdate.IdentityUpdate();
    }

    public static StateUpdate buildEmptyReceiptsState(Response2 ignore) {
        return new StateUpdate.IdentityUpdate();
    }

    public static StateUpdate buildEmptyOverviewState(Response2 ignore) {
        return new StateUpdate.IdentityUpdate();
    }

    // Client errors count as a finished validation; any other API error reports failure.
    public static Boolean validationResult(Throwable t) {
        // An ApiError of type CLIENT falls through to true, an ApiError of any other type gives
        // false, and any throwable that is not an ApiError also gives true.
        if (t instanceof ApiError && ((ApiError) t).getType() != ApiError.Type.CLIENT) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Used by validatePurchases after isFreeSubscription has already excluded null subscription
     * info.
     */
    public static Primeable subscriptionOf(TaxApplication details) {
        return details.getSubscriptionInfo();
    }

    /**
     * Null subscription info counts as not free, so validation starts only once subscription info
     * exists and is not prime.
     */
    public static boolean isFreeSubscription(TaxApplication details) {
        return details.getSubscriptionInfo() != null && !details.getSubscriptionInfo()
                .isPrime();
    }

    /**
     * Boxed Boolean return so it fits the RxJava 1 filter on the tax application stream in
     * observeTaxSummary.
     */
    public static Boolean hasTaxSummary(TaxApplication details) {
        return details.getTaxSummary() != null;
    }

    /**
     * Adds to and returns the same set, so every scan emission shares one mutable instance;
     * loadExpensesForPage copies each snapshot into an ArrayList right after.
     */
    public static TreeSet addToSortedSet(TreeSet sections, ExpenseGroup group) {
        sections.add(group);
        return sections;
    }

    /**
     * A negative stored position means no tab is selected, and then no period emission starts
     * loadPeriodData. Otherwise keys are compared through toTabIndex, and the summary's period at
     * that index must not be null.
     */
    private boolean isCurrentPeriod(TaxSummary summary, Period period) {
        if (state.getPosition() < 0) {
            return false;
        }
        final int index = PeriodIndexes.toTabIndex(state.getPosition());
        return period.getKey()
                .equals(summary.getPeriod(index)
                        .getKey());
    }

    /**
     * Guards buildFeaturesState, which reads subscription info.
     */
    public static boolean hasSubscription(TaxApplication details) {
        return details.getSubscriptionInfo() != null;
    }

    /**
     * Guards buildFeaturesState, which reads the scanning feature from the features.
     */
    public static boolean hasFeatures(TaxApplication details) {
        return details.getFeatures() != null;
    }

    /**
     * Ignores the search response and returns the period's locally stored categories; the response
     * only orders this step after the search.
     */
    public static Iterable<ExpenseCategory> categoriesOf(Period period, Response2 ignore) {
        return period.getExpensesPerCategory();
    }

    /**
     * A null Category never matches, so the uncategorized group cannot be opened through
     * openCategory.
     */
    public static boolean matchesCategory(String category, ExpenseCategory expense) {
        return expense.getCategory() != null && expense.getCategory()
                .getSlug()
                .equals(category);
    }

    /**
     * Lets the expense section through only when one group per category has been collected.
     */
    public static boolean isCategoryCountMatching(Period period, ArrayList categories) {
        return categories.size() == period.getExpensesPerCategory().size();
    }

    /**
     * Maps the Void result of a successful validation to true.
     */
    public static Boolean trueResult(Void ignore) {
        return Boolean.TRUE;
    }

    /**
     * Converts the store's full-summary load for the given id into an RxJava 2 source for reload.
     */
    private io.reactivex.ObservableSource<TaxApplication> loadUserSummary(Long id) {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(dataStore.loadFullUserSummary(id));
    }

    /**
     * Copies only the slug and the preview lines of the group into the detail update, together
     * with the formatter.
     */
    private StateUpdate buildCategoryState(ExpenseGroup group) {
        return new StateUpdate.CategoryDetailUpdate.Builder()
                .setSlug(group.getSlug())
                .setLines(group.getLines())
                .setFormatter(formatter)
                .build();
    }

    /**
     * Inner, non-static class so it can call loadCategoryReceipts on the enclosing presenter.
     * flatMap may deliver groups in a different order from the input categories, which
     * loadExpensesForPage handles by sorting them in a TreeSet.
     */
    public class CategoryLoader implements io.reactivex.ObservableTransformer<ExpenseCategory, ExpenseGroup> {

        /**
         * Period key applied to every category passed through this transformer.
         */
        public final String period;

        public CategoryLoader(String period) {
            this.period = period;
        }

        @Override
        public io.reactivex.ObservableSource<ExpenseGroup> apply(io.reactivex.Observable<ExpenseCategory> categories) {
            return categories.flatMap(category -> loadCategoryReceipts(period, category));
        }
    }
}
