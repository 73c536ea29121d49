/*
 * Turns the current user's stored receipts and invoices into ViewStateTransform values for the
 * screen. Each RxJava 1 store stream is wrapped with RxJavaInterop.toV2Observable so it can be
 * combined with RxJava 2 operators. Most entry points first check getCurrentUser and, when it is
 * null, emit one ErrorState from toErrorState without touching the store. whereNoPeriod and
 * recentSuccessful narrow a QueryResults to a StoreQuery. loadRecentItems joins the receipt and
 * invoice queries through combineLatest and mapItems, and the two page loaders wrap that list in
 * different view states. The uuid-based methods remove matching records and report how long they
 * existed.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.data.query.QueryResults;
import app.data.query.StoreQuery;
import app.data.query.StoredModel;
import app.errors.ExceptionMapper;
import app.model.Invoice;
import app.model.User;
import app.network.NetworkClient;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.tax.TaxApplication;
import app.tax.viewstate.Transaction;
import app.tax.viewstate.ViewStateTransform;
import app.ui.ContactMapper;
import app.ui.CurrencyFormatter;
import app.ui.ReceiptStatusHelper;

import io.onetap.app.tax.R;
import io.onetap.app.tax.util.Exceptions;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.data.store.Operation;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ExpensesPresenter implements OnboardingPresenter<ViewStateTransform> {

    /**
     * Collaborators are public and set once by the constructor. Every query and removal goes
     * through userManager, and every state built by toErrorState takes errorFormatter as its text
     * source.
     */
    public OneTapKit userManager;
    public ResourceProvider stringProvider;
    public CurrencyFormatter receiptFormatter;
    public AnalyticsEvents analytics;
    public ExceptionMapper errorFormatter;
    /**
     * settingsStore and taxConfig are read only by mapItems, which passes them, with the online
     * flag, to ReceiptStatusHelper.reportUnsyncedReceipts.
     */
    public UserStore settingsStore;
    public NetworkClient taxConfig;

    public ExpensesPresenter(OneTapKit userManager, ResourceProvider stringProvider, CurrencyFormatter receiptFormatter,
                             AnalyticsEvents analytics, ExceptionMapper errorFormatter, UserStore settingsStore,
                             NetworkClient taxConfig) {
        this.userManager = userManager;
        this.stringProvider = stringProvider;
        this.receiptFormatter = receiptFormatter;
        this.analytics = analytics;
        this.errorFormatter = errorFormatter;
        this.settingsStore = settingsStore;
        this.taxConfig = taxConfig;
    }

    /**
     * Does nothing without a current user; otherwise identifies that user to analytics by id, with
     * the request built by ContactMapper.
     */
    @Override
    public void syncUser() {
        if (userManager.getCurrentUser() == null) {
            return;
        }

        User user = userManager.getCurrentUser();
        analytics.identifyUser(user.getId(), ContactMapper.toRequest(user));
    }

    /**
     * The receipts page keeps both queries open, so a new ProcessingHeader is emitted each time
     * the receipts or invoices with no period key change.
     */
    @Override
    public Observable<ViewStateTransform> loadReceiptsPage() {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }
        TaxApplication taxApplication = userManager.getCurrentUser().getTaxApplication();

        return loadRecentItems(taxApplication, false)
                .map(this::buildReceipts);
    }

    /**
     * Only the invoice page (isInvoice true) applies take(1) to both queries. The receipts page
     * observes both queries unchanged.
     */
    public final Observable<List<app.tax.viewstate.Receipt>> loadRecentItems(TaxApplication taxApplication, boolean isInvoice) {
        Observable<QueryResults<Receipt>> receiptsObservable;
        Observable<QueryResults<Invoice>> invoicesObservable;

        if (isInvoice) {
            receiptsObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(whereNoPeriod(taxApplication.getRecentReceipts())
                    .observeAll()
                    .take(1));
            invoicesObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(whereNoPeriod(taxApplication.getRecentInvoices())
                    .observeAll()
                    .take(1));
        } else {
            receiptsObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(whereNoPeriod(taxApplication.getRecentReceipts())
                    .observeAll());
            invoicesObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(whereNoPeriod(taxApplication.getRecentInvoices())
                    .observeAll());
        }

        // combineLatest waits until both queries have emitted once, then calls mapItems with the
        // latest pair on every later emission. On the invoice page each source stops after one
        // item, so at most one list is produced.
        return Observable.combineLatest(receiptsObservable, invoicesObservable, this::mapItems);
    }

    /**
     * Reads the tax application once and completes without emitting when its subscription info or
     * features are null. The label resource is chosen by expense: select_expenses for true,
     * select_incomes for false.
     */
    @Override
    public Observable<ViewStateTransform> setCompleted(boolean expense) {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }
        String selectReceiptsString = stringProvider.getString(expense ? R.string.select_expenses :
                R.string.select_incomes);

        Observable<TaxApplication> taxApplicationObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userManager
                .getCurrentUser()
                .getTaxApplication()
                .observe())
                .take(1L);

        // Any error in the chain, including one thrown by buildScanCounter, becomes an ErrorState
        // item instead of an onError signal.
        return taxApplicationObservable
                .filter(ExpensesPresenter::hasSubscriptionInfo)
                .filter(ExpensesPresenter::hasFeatures)
                .map(item -> buildScanCounter(expense, selectReceiptsString, item))
                .onErrorReturn(this::toErrorState);
    }

    /**
     * Each matching receipt is removed. One snapshot of receipts with no period key is scanned,
     * and every receipt whose uuid equals the argument is passed to removeReceipt. The seconds
     * since its local creation go to analytics, and one PassThrough is emitted per removal. With
     * no match the stream completes empty. A receipt with a null uuid makes matchesReceipt throw,
     * which surfaces as an ErrorState.
     */
    @Override
    public Observable<ViewStateTransform> searchReceipts(String uuid) {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(whereNoPeriod(userManager.getCurrentUser().getTaxApplication().getRecentReceipts())
                .observeAll()
                .take(1))
                .flatMap(Observable::fromIterable)
                .filter(item -> matchesReceipt(uuid, item))
                .flatMap(this::buildReceiptDetail)
                .doOnNext(this::trackReceiptTime)
                .map(ExpensesPresenter::toReceiptDeletedState)
                .onErrorReturn(this::toErrorState);
    }

    /**
     * The local creation time is read before removeReceipt runs. Each Void emission of the removal
     * is mapped to that time inside the RxJava 1 chain, because RxJava 2 rejects null items and a
     * Void stream can only carry null.
     */
    private ObservableSource<Long> buildReceiptDetail(Receipt receipt) {
        long createdAtMs = receipt.getCreatedAtLocal().getTime();

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userManager.removeReceipt(receipt)
                .map(unused -> receiptCreatedTime(createdAtMs, unused)));
    }

    /**
     * The elapsed time is truncated to whole seconds and cast to int; for a receipt created 90,500
     * ms earlier this reports 90. The event is shared with invoices, which differ only by the type
     * label.
     */
    private void trackReceiptTime(Long createdAtMillis) {
        int timeToDelete = (int) TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - createdAtMillis);

        analytics.deleteFailedReceipt(timeToDelete, "Receipt");
    }

    /**
     * Mirrors searchReceipts for invoices: matching invoices are removed through removeInvoice and
     * one PassThrough is emitted per removal, with the same empty and error outcomes.
     */
    @Override
    public Observable<ViewStateTransform> searchInvoices(String uuid) {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(whereNoPeriod(userManager.getCurrentUser().getTaxApplication().getRecentInvoices())
                .observeAll()
                .take(1))
                .flatMap(Observable::fromIterable)
                .filter(item -> matchesInvoice(uuid, item))
                .flatMap(this::buildInvoiceDetail)
                .doOnNext(this::trackInvoiceTime)
                .map(ExpensesPresenter::toInvoiceDeletedState)
                .onErrorReturn(this::toErrorState);
    }

    /**
     * Uses the one-shot variant of loadRecentItems. This page gets a single ToggleVisibility built
     * from the first snapshot and does not follow later store changes.
     */
    @Override
    public Observable<ViewStateTransform> loadInvoicesPage() {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }
        TaxApplication taxApplication = userManager.getCurrentUser().getTaxApplication();

        return loadRecentItems(taxApplication, true)
                .map(this::buildInvoices);
    }

    /**
     * Asks userManager to reset local data for the current user's id. Each signal from that call
     * becomes a PassThrough, and failures become an ErrorState.
     */
    @Override
    public Observable<ViewStateTransform> refreshItems() {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userManager.resetLocalData(userManager.getCurrentUser().getId())
                .map(ExpensesPresenter::toSignal))
                .map(ExpensesPresenter::toRefreshedState)
                .onErrorReturn(this::toErrorState);
    }

    /**
     * Uses recentSuccessful rather than whereNoPeriod. It lists at most ten successfully processed
     * receipts plus ten invoices, newest first within each, and re-emits a SortedEntries whenever
     * either query changes.
     */
    @Override
    public Observable<ViewStateTransform> loadAllItems() {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }
        TaxApplication taxApplication = userManager.getCurrentUser().getTaxApplication();
        Observable<QueryResults<Receipt>> receiptsObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(recentSuccessful(taxApplication.getRecentReceipts())
                .observeAll());
        Observable<QueryResults<Invoice>> invoicesObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(recentSuccessful(taxApplication.getRecentInvoices())
                .observeAll());

        return Observable.combineLatest(receiptsObservable, invoicesObservable, this::buildAllReceipts);
    }

    /**
     * Emits a fixed ClearHighlight without checking the user or the store.
     */
    @Override
    public Observable<ViewStateTransform> loadPlaceholder() {
        return Observable.just(new ViewStateTransform.ClearHighlight());
    }

    /**
     * Emits an ErrorState whose error is null and whose error text source is left unset, unlike
     * those built by toErrorState.
     */
    @Override
    public Observable<ViewStateTransform> dismissError() {
        return Observable.just(new ViewStateTransform.ErrorState.ErrorStateBuilder()
                .setError(null)
                .build());
    }

    /**
     * Keeps only records whose period_key field is null; every list, search and page loader in
     * this class except loadAllItems starts from this query.
     */
    public final <T extends StoredModel> StoreQuery<T> whereNoPeriod(QueryResults<T> results) {
        return results.query()
                .where("period_key", Operation.IS_NULL);
    }

    /**
     * Filters on processing_status.internal_status equal to success, sorts by created_at
     * descending and keeps the first ten. With 15 successful receipts, only the 10 newest are
     * returned.
     */
    public final <T extends StoredModel> StoreQuery<T> recentSuccessful(QueryResults<T> results) {
        return results.query()
                .where("processing_status.internal_status", Operation.EQUAL_TO, "success")
                .sort("created_at", Sort.DESCENDING)
                .limit(10);
    }

    /**
     * The raw List parameter accepts the row list from loadRecentItems; the two page builders
     * differ only in the ViewStateTransform subtype they produce.
     */
    private ViewStateTransform buildReceipts(List items) throws Exception {
        return new ViewStateTransform.ProcessingHeader.ProcessingHeaderBuilder()
                .setReceipts(items)
                .setMoneyFormatter(receiptFormatter)
                .setStrings(stringProvider)
                .build();
    }

    private ViewStateTransform buildInvoices(List items) throws Exception {
        return new ViewStateTransform.ToggleVisibility.ToggleVisibilityBuilder()
                .setReceipts(items)
                .setMoneyFormatter(receiptFormatter)
                .setStrings(stringProvider)
                .build();
    }

    /**
     * Receipt transactions are appended before invoice transactions, and the supplier flag tells
     * them apart: true for receipts, false for invoices.
     */
    private ViewStateTransform buildAllReceipts(QueryResults<Receipt> receipts,
                                                QueryResults<Invoice> invoices) throws Exception {
        List<Transaction> transactions = new ArrayList<>();

        for (Receipt item : receipts) {
            // The server creation date is used when present and the local one otherwise, so a
            // record whose createdAt is null still gets a date.
            Date createdAt = item.getCreatedAt() == null ? item.getCreatedAtLocal() : item.getCreatedAt();

            // Receipts supply vendor name and expense total, while invoices below supply client
            // name and total; both use the record date as due date.
            Transaction transaction = new Transaction.TransactionBuilder()
                    .setUuid(item.getUuid())
                    .setName(item.getVendorName())
                    .setTotal(item.getExpenseTotal())
                    .setDueDate(item.getDate())
                    .setDate(createdAt)
                    .setId(item.getId().longValue())
                    .setSupplier(true)
                    .build();

            transactions.add(transaction);
        }

        for (Invoice item : invoices) {
            Date createdAt = item.getCreatedAt() == null ? item.getCreatedAtLocal() : item.getCreatedAt();

            Transaction transaction = new Transaction.TransactionBuilder()
                    .setUuid(item.getUuid())
                    .setName(item.getClientName())
                    .setTotal(item.getTotal())
                    .setDueDate(item.getDate())
                    .setDate(createdAt)
                    .setId(item.getId().longValue())
                    .setSupplier(false)
                    .build();

            transactions.add(transaction);
        }

        return new ViewStateTransform.SortedEntries.SortedEntriesBuilder()
                .setEntries(transactions)
                .setMoneyFormatter(receiptFormatter)
                .setStrings(stringProvider)
                .build();
    }

    /**
     * Callers must have checked that features and subscription info are non-null, as setCompleted
     * does with its filters. showCounterFrom becomes the top inset, scans left the bottom inset,
     * the prime flag the outline, and expense the selected state.
     */
    public static ViewStateTransform buildScanCounter(boolean expense, String selectReceiptsString,
                                                      TaxApplication item) throws Exception {
        long freeScans = item.getFeatures().getScanningFeature().showCounterFrom();
        long scansLeft = item.getFeatures().getScanningFeature().getScansLeft();
        boolean isSubscriber = item.getSubscriptionInfo().isPrime();

        return new ViewStateTransform.ColorBand.ColorBandBuilder()
                .setBottomInset(scansLeft)
                .setTopInset(freeScans)
                .setOutlined(isSubscriber)
                .setSelected(expense)
                .setLabel(selectReceiptsString)
                .setTopInset(freeScans)
                .build();
    }

    /**
     * Runs on every combined emission. It first reports unsynced items through ReceiptStatusHelper
     * with the current online state, then builds one row per receipt followed by one row per
     * invoice.
     */
    private List<app.tax.viewstate.Receipt> mapItems(QueryResults<Receipt> receiptTransactions,
                                       QueryResults<Invoice> invoiceTransactions) throws Exception {
        ReceiptStatusHelper.reportUnsyncedReceipts(receiptTransactions, invoiceTransactions, settingsStore,
                analytics, taxConfig.isOnline());

        List<app.tax.viewstate.Receipt> receipts = new ArrayList<>();

        for (Receipt transaction : receiptTransactions) {
            UploadStatus uploadStatus = transaction.getUploadStatus();
            ProcessingStatus processingStatus = transaction.getProcessingStatus();

            // Label and icon resource ids both come from the upload and processing status; the
            // third argument of getStatusIcon is false for receipts and invoices alike.
            int labelResId = ReceiptStatusHelper.getStatusText(uploadStatus, processingStatus);
            int iconResId = ReceiptStatusHelper.getStatusIcon(uploadStatus, processingStatus, false);

            Date createdAt = transaction.getCreatedAt() == null ? transaction.getCreatedAtLocal() : transaction.getCreatedAt();

            // Each row is titled with the record's uuid and uses the file URL and thumbnail URL.
            // pending is true for every receipt row and false for every invoice row, and the
            // processed flag receives ReceiptStatusHelper.hasFailed.
            receipts.add(new app.tax.viewstate.Receipt.ReceiptBuilder()
                    .setTitle(transaction.getUuid())
                    .setLabelResId(labelResId)
                    .setIconResId(iconResId)
                    .setImageUri(transaction.getFile().getUrl())
                    .setThumbnailUri(transaction.getFile().getThumbUrl())
                    .setDate(createdAt)
                    .setPending(true)
                    .setProcessed(ReceiptStatusHelper.hasFailed(uploadStatus, processingStatus))
                    .build()
            );
        }

        for (Invoice transaction : invoiceTransactions) {
            UploadStatus uploadStatus = transaction.getUploadStatus();
            ProcessingStatus processingStatus = transaction.getProcessingStatus();

            int labelResId = ReceiptStatusHelper.getStatusText(uploadStatus, processingStatus);
            int iconResId = ReceiptStatusHelper.getStatusIcon(uploadStatus, processingStatus, false);

            Date createdAt = transaction.getCreatedAt() == null ? transaction.getCreatedAtLocal() : transaction.getCreatedAt();

            receipts.add(new app.tax.viewstate.Receipt.ReceiptBuilder()
                    .setTitle(transaction.getUuid())
                    .setLabelResId(labelResId)
                    .setIconResId(iconResId)
                    .setImageUri(transaction.getFile().getUrl())
                    .setThumbnailUri(transaction.getFile().getThumbUrl())
                    .setDate(createdAt)
                    .setPending(false)
                    .setProcessed(ReceiptStatusHelper.hasFailed(uploadStatus, processingStatus))
                    .build());
        }

        return receipts;
    }

    /**
     * Same pattern as buildReceiptDetail: the local creation time is captured first, and each Void
     * emission of removeInvoice is replaced by it.
     */
    private ObservableSource<Long> buildInvoiceDetail(Invoice invoice) {
        long createdAtMs = invoice.getCreatedAtLocal().getTime();

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userManager.removeInvoice(invoice)
                .map(unused -> invoiceCreatedTime(createdAtMs, unused)));
    }

    /**
     * Reports whole seconds since creation under the Invoice label, through the same analytics
     * event used for receipts.
     */
    private void trackInvoiceTime(Long createdAtMillis) {
        int timeToDelete = (int) TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - createdAtMillis);

        analytics.deleteFailedReceipt(timeToDelete, "Invoice");
    }

    /**
     * Replaces a Void item, which can only be null, with a fresh Object so the stream can be
     * handed to RxJava 2, which does not allow null items.
     */
    public static Object toSignal(Void unused) {
        return new Object();
    }

    /**
     * The signal is ignored; one PassThrough is produced per reset emission.
     */
    public static ViewStateTransform toRefreshedState(Object signal) throws Exception {
        return new ViewStateTransform.PassThrough();
    }

    /**
     * Used with hasFeatures as filters in setCompleted, so buildScanCounter is only reached with
     * non-null subscription info and features.
     */
    public static boolean hasSubscriptionInfo(TaxApplication taxApplication) throws Exception {
        return taxApplication.getSubscriptionInfo() != null;
    }

    public static boolean hasFeatures(TaxApplication taxApplication) throws Exception {
        return taxApplication.getFeatures() != null;
    }

    public static ViewStateTransform toInvoiceDeletedState(Long createdAtMillis) throws Exception {
        return new ViewStateTransform.PassThrough();
    }

    public static boolean matchesInvoice(String uuid, Invoice invoice) throws Exception {
        return invoice.getUuid().equals(uuid);
    }

    /**
     * Ignores the Void argument and returns the time captured before the removal, which
     * trackInvoiceTime then subtracts from now.
     */
    public static Long invoiceCreatedTime(long createdAtMillis, Void unused) {
        return createdAtMillis;
    }

    public static boolean matchesReceipt(String uuid, Receipt receipt) throws Exception {
        return receipt.getUuid().equals(uuid);
    }

    public static Long receiptCreatedTime(long createdAtMillis, Void unused) {
        return createdAtMillis;
    }

    public static ViewStateTransform toReceiptDeletedState(Long createdAtMillis) throws Exception {
        return new ViewStateTransform.PassThrough();
    }

    /**
     * Shared error mapper for the null-user checks and every onErrorReturn in this class; it pairs
     * the throwable with errorFormatter as the error text source.
     */
    public final ViewStateTransform toErrorState(Throwable throwable) {
        return new ViewStateTransform.ErrorState.ErrorStateBuilder()
                .setError(throwable)
                .setErrorText(errorFormatter)
                .build();
    }
}
