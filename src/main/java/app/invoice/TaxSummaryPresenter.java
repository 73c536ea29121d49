/*
 * Drives a tax dashboard. Each observe-style method first checks for a signed-in user and, if
 * there is none, emits one ErrorUpdate wrapping UserNullException. Otherwise it bridges an RxJava
 * 1 source from the session (the user, the tax application, the summary, or a remote call) into
 * RxJava 2 and maps each emission to a ViewUpdate subtype. Period exports go through
 * loadPeriodSummary, which logs analytics and calls session.exportData. observeSyncState calls
 * logoutRemote and, on success, clears analytics, the repository and the stored session.
 * errorState turns throwables into ErrorUpdates that carry the error mapper.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.dialog.ViewUpdate;
import app.dialog.ViewUpdate.EnabledUpdate;
import app.dialog.ViewUpdate.ErrorUpdate;
import app.dialog.ViewUpdate.ProfileHeaderUpdate;
import app.dialog.ViewUpdate.ProgressUpdate;
import app.dialog.ViewUpdate.TextUpdate;
import app.dialog.ViewUpdate.TimestampUpdate;
import app.dialog.ViewUpdate.TitleUpdate;
import app.dialog.ViewUpdate.VisibilityUpdate;
import app.errors.ExceptionMapper;
import app.export.TaxTypeMapper;
import app.model.User;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.summary.TaxSummary;
import app.tax.TaxApplication;
import app.ui.ContactMapper;
import app.ui.FormatUtils;
import app.ui.Lock;

import io.onetap.app.tax.util.Exceptions;

import io.reactivex.Observable;

public class TaxSummaryPresenter implements DashboardPresenter<ViewUpdate> {
    public ResourceProvider resources;
    public OneTapKit session;
    public IntercomManager repository;
    public AnalyticsEvents analytics;
    public ExceptionMapper errorMapper;
    public UserStore exportManager;

    public TaxSummaryPresenter(OneTapKit session,
                               ResourceProvider resources,
                               IntercomManager repository,
                               AnalyticsEvents analytics,
                               ExceptionMapper errorMapper,
                               UserStore exportManager) {
        this.session = session;
        this.resources = resources;
        this.repository = repository;
        this.analytics = analytics;
        this.errorMapper = errorMapper;
        this.exportManager = exportManager;
    }

    /**
     * Maps three export flags: basic CSV to the icon, basic PDF to the label and comprehensive CSV
     * to the badge. It runs only after the hasFeatures filter, so getFeatures() is non-null, but
     * getExpensesFeature() is assumed non-null.
     */
    public static ViewUpdate buildExportState(final TaxApplication summary) throws Exception {
        return new VisibilityUpdate.Builder()
                .setShowIcon(summary
                        .getFeatures()
                        .getExpensesFeature()
                        .isBasicCsvExportEnabled())
                .setShowLabel(summary.getFeatures().getExpensesFeature().isBasicPdfExportEnabled())
                .setShowBadge(summary.getFeatures()
                        .getExpensesFeature()
                        .isComprehensiveCsvExportEnabled())
                .build();
    }

    /**
     * Used as a filter, so applications without features are skipped silently instead of failing
     * in buildExportState.
     */
    public static boolean hasFeatures(final TaxApplication feature) throws Exception {
        return feature.getFeatures() != null;
    }

    @Override
    public void trackUser() {
        if (session.getCurrentUser() != null) {
            User user = session.getCurrentUser();
            analytics.identifyUser(user.getId(), ContactMapper.toRequest(user));
        }
    }

    @Override
    public Observable<ViewUpdate> observeUser() {

        // Without a user, the stream is a single error update that then completes.
        if (session.getCurrentUser() == null) {
            return Observable
                    .just(errorState(new Exceptions.UserNullException()));
        }

        // Every emission of the user's observable rebuilds the header; this chain has no
        // onErrorReturn, so an error ends it.
        return hu.akarnokd.rxjava.interop.RxJavaInterop
                .toV2Observable(session.getCurrentUser().observe())
                .map(this::buildProfileState);
    }

    /**
     * Reads fields straight from the emitted user and passes resources for the icon.
     */
    private ViewUpdate buildProfileState(User user) throws Exception {
        return new ProfileHeaderUpdate
                .Builder()
                .setName(user.getFirstName())
                .setEmail(user.getLastName())
                .setPhone(user.getEmail())
                .setAvatar(user.getAvatarUrl())
                .setIcon(resources)
                .build();
    }

    @Override
    public Observable<ViewUpdate> next() {
        if (session.getCurrentUser() == null) {
            return Observable
                    .just(errorState(new Exceptions.UserNullException()));
        }
        // The filter runs before the map, so a feature-less application emits nothing; any error
        // becomes one ErrorUpdate and ends the stream.
        return hu.akarnokd.rxjava.interop.RxJavaInterop
                .toV2Observable(session.getCurrentUser().getTaxApplication().observe())
                .filter(TaxSummaryPresenter::hasFeatures)
                .map(TaxSummaryPresenter::buildExportState)
                .onErrorReturn(this::errorState);
    }

    /**
     * Final and used as a method reference by several chains; the mapper is attached so the view
     * can build error info from the throwable.
     */
    public final ViewUpdate errorState(Throwable th) {
        return new ErrorUpdate
                .Builder()
                .setError(th)
                .setInfo(errorMapper)
                .build();
    }

    @Override
    public Observable<ViewUpdate> clearState() {
        if (session.getCurrentUser() == null) {
            return Observable
                    .just(errorState(new Exceptions.UserNullException()));
        }

        // With a user, this emits nothing and completes.
        return Observable.empty();
    }

    @Override
    public Observable<ViewUpdate> observePreviousPeriod() {
        if (session.getCurrentUser() == null) {
            return Observable
                    .just(errorState(new Exceptions.UserNullException()));
        }
        // Period index 1 is used here and index 0 for the current period. The chain assumes the
        // tax application, its summary and period 1 are all non-null. A null anywhere throws
        // NullPointerException before any Observable is returned.
        String previousPeriod = session
                .getCurrentUser()
                .getTaxApplication()
                .getTaxSummary()
                .getPeriod(1)
                .getKey();
        return loadPeriodSummary(previousPeriod);
    }

    @Override
    public Observable<ViewUpdate> observeCurrentPeriod() {
        if (session.getCurrentUser() == null) {
            return Observable
                    .just(errorState(new Exceptions.UserNullException()));
        }
        // Same chain as observePreviousPeriod, but reads period 0.
        String currentPeriod = session
                .getCurrentUser()
                .getTaxApplication()
                .getTaxSummary()
                .getPeriod(0)
                .getKey();
        return loadPeriodSummary(currentPeriod);
    }

    @Override
    public Observable<ViewUpdate> observeSubscription() {
        if (session.getCurrentUser() == null) {
            return Observable
                    .just(errorState(new Exceptions.UserNullException()));
        }

        // Unlike next, this has no onErrorReturn, so an error from the source or the builder
        // reaches the subscriber.
        return hu.akarnokd.rxjava.interop.RxJavaInterop
                .toV2Observable(session.getCurrentUser().getTaxApplication().observe())
                .filter(TaxSummaryPresenter::hasFeatureSet)
                .map(TaxSummaryPresenter::buildSubscriptionState);
    }

    public static boolean hasFeatureSet(final TaxApplication feature) throws Exception {
        return feature.getFeatures() != null;
    }

    /**
     * isPrime feeds the all-day flag, scansLeft the start time and the new monthly prime
     * subscriber count the end time. The filter guarantees only features, so subscription info and
     * the scanning feature are assumed non-null.
     */
    public static ViewUpdate buildSubscriptionState(final TaxApplication subscription) throws Exception {
        return new TimestampUpdate.Builder()
                .setAllDay(subscription.getSubscriptionInfo().isPrime())
                .setStartTime(subscription.getFeatures().getScanningFeature().getScansLeft())
                .setEndTime(subscription.getNewMonthlyPrimeSubscribers())
                .build();
    }

    @Override
    public Observable<ViewUpdate> observeSummaryPeriods() {
        if (session.getCurrentUser() == null) {
            return Observable
                    .just(errorState(new Exceptions.UserNullException()));
        }

        // Until the summary has both periods, nothing is emitted.
        return hu.akarnokd.rxjava.interop.RxJavaInterop
                .toV2Observable(session.getCurrentUser().getTaxApplication().getTaxSummary().observe())
                .filter(TaxSummaryPresenter::hasBothPeriods)
                .map(TaxSummaryPresenter::buildSummaryState);
    }

    public static boolean hasBothPeriods(final TaxSummary summary) throws Exception {
        return summary.getPeriod(0) != null && summary.getPeriod(1) != null;
    }

    /**
     * The title is period 0's year range and the subtitle is period 1's, both formatted with the
     * same false flag.
     */
    public static ViewUpdate buildSummaryState(final TaxSummary summary) throws Exception {
        String title = FormatUtils.formatYearRange(summary.getPeriod(0).getStartDate(),
                summary.getPeriod(0).getEndDate(), false);
        String subtitle = FormatUtils.formatYearRange(summary.getPeriod(1).getStartDate(),
                summary.getPeriod(1).getEndDate(), false);

        return new TitleUpdate.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .build();
    }

    @Override
    public Observable<ViewUpdate> observeSyncState() {
        if (session.getCurrentUser() == null) {
            return Observable
                    .just(errorState(new Exceptions.UserNullException()));
        }

        // The id is read at call time, before anything subscribes.
        long id = session.getCurrentUser().getId();

        // Emission order is EnabledUpdate(true) first; then for each logout result,
        // resetAndRefresh runs and a ProgressUpdate(true) follows. Because doOnNext comes before
        // onErrorReturn, an exception in resetAndRefresh also becomes an ErrorUpdate.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(session.logoutRemote(id).map(value -> Lock.lock))
                .doOnNext(this::resetAndRefresh)
                .map(this::buildPrimeState)
                .startWith(loadingState(true))
                .onErrorReturn(this::errorState);
    }

    /**
     * Clears analytics, the repository and the export manager's session, in that order, once per
     * logout emission.
     */
    private void resetAndRefresh(Object ignore) throws Exception {
        analytics.logout();
        repository.logout();
        exportManager.clearSession();
        analytics.reset();
    }

    /**
     * Ignores the result and always reports ready.
     */
    private ViewUpdate buildPrimeState(Object result) throws Exception {
        return readyState(true);
    }

    /**
     * Reads the current user again when the export emits, rather than using the user
     * loadPeriodSummary saw.
     */
    private ViewUpdate buildUserState(Object result) throws Exception {
        if (session.getCurrentUser() != null) {
            return new TextUpdate
                    .Builder()
                    .setVisible(true)
                    .setText(session.getCurrentUser().getEmail())
                    .build();
        }

        return errorState(new Exceptions.UserNullException());
    }

    @Override
    public Observable<ViewUpdate> dismissError() {
        // Clearing is done by emitting an ErrorUpdate with a null error and no mapper.
        return Observable
                .just(new ErrorUpdate
                        .Builder()
                        .setError(null)
                        .build());
    }

    @Override
    public Observable<ViewUpdate> freeState() {
        // Hides the text that buildUserState shows after an export.
        return Observable
                .just(new TextUpdate
                        .Builder()
                        .setVisible(false)
                        .build());
    }

    /**
     * Precondition: a signed-in user, which every caller checks. The analytics event fires at call
     * time, before subscription, so it is logged even if the export fails or is never subscribed.
     * Export type is "comprehensive" only when features exist and comprehensive CSV is enabled;
     * null features give "basic".
     */
    public final Observable<ViewUpdate> loadPeriodSummary(String key) {
        long id = session.getCurrentUser().getId();
        String email = session.getCurrentUser().getEmail();
        String exportType;

        // One period per request, asking for both pdf and csv files for both income and expenses
        // reports.
        String[] period = {key};
        String[] fileTypes = {"pdf", "csv"};
        String[] reportTypes = {"income", "expenses"};

        if (session.getCurrentUser().getTaxApplication().getFeatures() != null &&
                session.getCurrentUser()
                        .getTaxApplication()
                        .getFeatures()
                        .getExpensesFeature()
                        .isComprehensiveCsvExportEnabled()) {
            exportType = "comprehensive";
        } else {
            exportType = "basic";
        }

        analytics.exportedCsvPdf(key, email, TaxTypeMapper.map(exportType));
        // exportData values are replaced with Lock.lock before bridging, so buildUserState never
        // sees the export result.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(session.exportData(id, email, exportType, period,
                fileTypes, reportTypes).map(value -> Lock.lock))
                .map(this::buildUserState)
                .onErrorReturn(this::errorState);
    }

    /**
     * Builds an EnabledUpdate from the flag; observeSyncState emits it first with true.
     */
    public final ViewUpdate loadingState(boolean loading) {
        return new EnabledUpdate.Builder()
                .setEnabled(loading)
                .build();
    }

    /**
     * Builds a ProgressUpdate carrying the flag.
     */
    public final ViewUpdate readyState(boolean loading) {
        return new ProgressUpdate.Builder()
                .setLoading(loading)
                .build();
    }
}
