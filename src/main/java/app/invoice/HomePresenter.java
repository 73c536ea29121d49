/*
 * Backs the home screen with Transition values. It covers section navigation with matching
 * analytics events, a live count of receipts and invoices without a period key, the scan counter
 * threshold, and analytics for finished camera uploads. Store and user streams come from RxJava 1
 * and are converted with RxJavaInterop. reset and loadState answer a null current user with a
 * single ErrorTransition. loadRecent raises the same error once uploads have finished, and reset
 * and loadRecent map stream failures to an ErrorTransition through toErrorResult.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.data.query.QueryResults;
import app.data.query.StoreQuery;
import app.data.query.StoredModel;
import app.errors.ExceptionMapper;
import app.model.Invoice;
import app.model.User;
import app.navigation.Transition;
import app.network.NetworkClient;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;
import app.tax.TaxApplication;
import app.ui.ReceiptStatusHelper;
import app.ui.ReceiptUploadHelper;

import com.norderen.android.rbcamera.ResultFileSource;

import io.onetap.app.tax.util.Exceptions;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.data.store.Operation;
import io.realm.Sort;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class HomePresenter implements SectionContract<Transition> {

    public OneTapKit userManager;
    public AnalyticsEvents analytics;
    public ExceptionMapper errorFormatter;
    /**
     * settingsStore and taxConfig are used only by countItems, to report unsynced items along with
     * the online state.
     */
    public UserStore settingsStore;
    public NetworkClient taxConfig;

    public HomePresenter(OneTapKit userManager, AnalyticsEvents analytics,
                         ExceptionMapper errorFormatter, UserStore settingsStore, NetworkClient taxConfig) {
        this.userManager = userManager;
        this.analytics = analytics;
        this.errorFormatter = errorFormatter;
        this.settingsStore = settingsStore;
        this.taxConfig = taxConfig;
    }

    /**
     * Checks both the user and its tax application before querying. After that, every change to
     * either query yields an IndexTransition holding the combined count; for example, 3 receipts
     * and 2 invoices give index 5.
     */
    @Override
    public Observable<Transition> reset() {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorResult(new Exceptions.UserNullException()));
        }
        TaxApplication taxApplication = userManager.getCurrentUser().getTaxApplication();
        if (taxApplication == null) {
            return Observable.just(toErrorResult(new IllegalStateException("Tax application not available")));
        }
        Observable<QueryResults<Receipt>> receiptsObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(recentItemsQuery(taxApplication.getRecentReceipts())
                .observeAll());
        Observable<QueryResults<Invoice>> invoicesObservable = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(recentItemsQuery(taxApplication.getRecentInvoices())
                .observeAll());

        return Observable.combineLatest(receiptsObservable, invoicesObservable, this::countItems)
                .map(HomePresenter::toCountResult)
                .onErrorReturn(this::toErrorResult);
    }

    @Override
    public Observable<Transition> loadSection(String sectionId) {
        // Track analytics
        boolean animate = true;

        // Comparisons ignore case. home_fragment animates with no event, and recents_fragment
        // animates and logs openedRecentItems. settings_fragment logs openSettings without
        // animation, and any other id, including null, gets no event and no animation.
        if (!"home_fragment".equalsIgnoreCase(sectionId)) {
            if ("recents_fragment".equalsIgnoreCase(sectionId)) {
                analytics.openedRecentItems();
            } else {
                if ("settings_fragment".equalsIgnoreCase(sectionId)) {
                    analytics.openSettings();
                }
                animate = false;
            }
        }

        // The transition carries the section id unchanged, so the caller receives the same name it
        // passed in.
        Transition result = new Transition.NamedTransition.NamedTransitionBuilder()
                .name(sectionId)
                .animated(animate)
                .build();

        return Observable.just(result);
    }

    /**
     * With no receipts in the camera result, nothing is emitted. Otherwise only UPLOADED statuses
     * are kept, and buffer waits for as many of them as there were receipts: 3 receipts give one
     * list after the third upload. If the upload stream ends sooner, buffer emits the shorter
     * list. Each list triggers a full user summary fetch, and a tax application with features is
     * logged by uploadBatch and emitted as an IdentityTransition.
     */
    @Override
    public Observable<Transition> loadRecent(ReceiptUploadHelper.CameraResult result) {
        int totalUploads = result.getReceipts().size();
        if (totalUploads == 0) {
            return Observable.empty();
        }

        return ReceiptUploadHelper.observeUploads(userManager, result)
                .filter(HomePresenter::isUploaded)
                .buffer(totalUploads)
                .flatMap(this::loadUserStatus)
                .filter(HomePresenter::hasFeatures)
                .map(item -> uploadBatch(result, totalUploads, item))
                .onErrorReturn(this::toErrorResult);
    }

    /**
     * Waits for the first user value that has a tax application, then keeps following that tax
     * application. It emits a DelayTransition with its showCounterFrom value each time it arrives
     * with features present.
     */
    @Override
    public Observable<Transition> loadState() {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorResult(new Exceptions.UserNullException()));
        }

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userManager
                .getCurrentUser()
                .observe()
                .filter(HomePresenter::hasTaxApplication)
                .take(1)
                .flatMap(HomePresenter::observeTaxApplication)
                .filter(HomePresenter::featuresPresent)
                .map(HomePresenter::scanCounterThreshold))
                .map(HomePresenter::toCounterResult);
    }

    /**
     * Filter for loadRecent: only UPLOADED statuses count toward the buffer of totalUploads.
     */
    public static boolean isUploaded(UploadStatus uploadStatus) throws Exception {
        return uploadStatus.getStatus().equals(UploadStatus.Status.UPLOADED);
    }

    public static boolean hasFeatures(TaxApplication taxApplication) throws Exception {
        return taxApplication.getFeatures() != null;
    }

    /**
     * hasTaxApplication, observeTaxApplication, featuresPresent and scanCounterThreshold run
     * inside the RxJava 1 chain of loadState, hence the boxed Boolean and Long results and the
     * rx.Observable return type.
     */
    public static Boolean hasTaxApplication(User user) {
        return user.getTaxApplication() != null;
    }

    public static rx.Observable<TaxApplication> observeTaxApplication(User user) {
        return user.getTaxApplication().observe();
    }

    public static Boolean featuresPresent(TaxApplication taxApplication) {
        return taxApplication.getFeatures() != null;
    }

    public static Long scanCounterThreshold(TaxApplication taxApplication) {
        return taxApplication.getFeatures().getScanningFeature().showCounterFrom();
    }

    /**
     * The uploaded statuses are ignored; the list only marks that the batch is complete. With no
     * current user it returns an error, which onErrorReturn turns into an ErrorTransition.
     */
    private ObservableSource<TaxApplication> loadUserStatus(List<UploadStatus> uploadStatuses2) throws Exception {
        if (userManager.getCurrentUser() != null) {
            return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userManager.loadFullUserSummary(userManager.getCurrentUser().getId()));
        }
        return Observable.error(new Exceptions.UserNullException());
    }

    /**
     * Scans left is cast to int for analytics. Expense results log addReceipt and other results
     * log addIncome, both with the source label and the batch size.
     */
    private Transition uploadBatch(ReceiptUploadHelper.CameraResult result, int totalUploads,
                                   TaxApplication taxApplication) throws Exception {
        long totalUnits = taxApplication.getFeatures().getScanningFeature().getScansLeft();
        String origin = sourceLabel(result.getSource());

        if (result.isExpense()) {
            analytics.addReceipt(origin, totalUploads, (int) totalUnits);
        } else {
            analytics.addIncome(origin, totalUploads, (int) totalUnits);
        }

        return new Transition.IdentityTransition();
    }

    /**
     * Maps the camera source to its analytics label; any constant not listed falls back to
     * Unknown.
     */
    public final String sourceLabel(ResultFileSource source) {
        switch (source) {
            case CAMERA_SINGLE:
                return "Single";
            case CAMERA_2_SIDE:
                return "Two-sided";
            case CAMERA_MULTI:
                return "Multiple";
            case GALLERY:
                return "Gallery";
            default:
                return "Unknown";
        }
    }

    public final Transition toErrorResult(Throwable error) {
        return new Transition.ErrorTransition.ErrorTransitionBuilder()
                .error(error)
                .data(errorFormatter)
                .build();
    }

    public static Transition toCounterResult(Long threshold) throws Exception {
        return new Transition.DelayTransition.DelayTransitionBuilder()
                .delay(threshold)
                .build();
    }

    /**
     * Same period_key filter as the list screens, but with no limit, sorted by created_at and then
     * createdAtLocal, both descending. The count therefore covers every record without a period.
     */
    public final <T extends StoredModel> StoreQuery<T> recentItemsQuery(QueryResults<T> results) {
        return results.query()
                .where("period_key", Operation.IS_NULL)
                .sort("created_at", Sort.DESCENDING)
                .sort("createdAtLocal", Sort.DESCENDING);
    }

    /**
     * Raw QueryResults parameters let the receipt and invoice results share one signature.
     * Reporting runs before counting on every emission.
     */
    private Integer countItems(QueryResults receiptTransactions,
                              QueryResults invoiceTransactions) throws Exception {
        ReceiptStatusHelper.reportUnsyncedReceipts(receiptTransactions, invoiceTransactions, settingsStore,
                analytics, taxConfig.isOnline());

        return receiptTransactions.size() + invoiceTransactions.size();
    }

    public static Transition toCountResult(Integer items) throws Exception {
        return new Transition.IndexTransition.IndexTransitionBuilder()
                .index(items)
                .build();
    }

}
