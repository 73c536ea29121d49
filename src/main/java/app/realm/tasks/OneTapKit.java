/*
 * Turns most public receipt, invoice, tax and account calls into a stored RTask. A TaskFactory
 * lambda wraps a static builder, TaskRunner runs it on the one executor thread, and asObservable
 * later finds the stored task by uuid on the main thread and relays its progress. Builders that
 * create or trash records first update local objects (queued records, owner lists, scan counters),
 * then build OFFLINE tasks with JSON params, backups and result uuids; fetch builders build ONLINE
 * tasks. Sign-up, login and password reset call the ApiClient directly. The constructor queues the
 * mapper setup first on that single-thread executor, so the mapper exists before any builder runs.
 */
package app.realm.tasks;

import static io.onetap.kit.realm.RTask.State.NEW;
import static io.onetap.kit.realm.RTask.State.SUCCESS;
import static io.onetap.kit.realm.RTask.Type.OFFLINE;
import static io.onetap.kit.realm.RTask.Type.ONLINE;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.branch.link.BranchLink;
import app.branch.link.ReferralBranchLink;
import entity.Category;
import app.receipts.File2;
import app.receipts.ReceiptApplication;
import location.UserSelectedLocation;
import entity.Tag;
import model.TagSummary;
import app.json.JsonDiff;
import app.model.CodedItem;
import app.model.Invoice;
import app.model.Country;
import app.model.CrossAppTokenProvider;
import app.model.User;
import app.network.ApiClient;
import app.network.call.ApiCallAdapterFactory;
import app.realm.RealmHolder;
import app.realm.JsonRealmMapper;
import app.realm.SchemaRegistry;
import app.realm.UserSyncService;
import results.InvoiceResult;
import response.ReceiptResponse;
import results.Response2;
import app.service.OperatorFactory;
import app.tax.TaxApplication;
import io.onetap.kit.OneTapKitException;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.call.RxErrorHandlingCallAdapterFactory;
import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.api.model.credential.Credential;
import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.handler.CreateInvoice;
import io.onetap.kit.realm.handler.CreateInvoiceManually;
import io.onetap.kit.realm.handler.CreateReceipt;
import io.onetap.kit.realm.handler.CreateReceiptManually;
import io.onetap.kit.realm.handler.ExportHandler;
import io.onetap.kit.realm.handler.GetAccountant;
import io.onetap.kit.realm.handler.GetCategories;
import io.onetap.kit.realm.handler.GetInvoices;
import io.onetap.kit.realm.handler.GetOnboardingOptions;
import io.onetap.kit.realm.handler.GetProfessions;
import io.onetap.kit.realm.handler.GetReceipt;
import io.onetap.kit.realm.handler.GetReceiptApplication;
import io.onetap.kit.realm.handler.GetReceiptsForCategoryAndPeriodHandler;
import io.onetap.kit.realm.handler.GetReceiptsForPeriodHandler;
import io.onetap.kit.realm.handler.GetReceiptsHomeBundle;
import io.onetap.kit.realm.handler.GetTagSummaries;
import io.onetap.kit.realm.handler.GetTaxApplication;
import io.onetap.kit.realm.handler.GetTaxHomeBundle;
import io.onetap.kit.realm.handler.GetTaxRecentBundle;
import io.onetap.kit.realm.handler.GetUserTags;
import io.onetap.kit.realm.handler.LinkAccountant;
import io.onetap.kit.realm.handler.ListSubscriptions;
import io.onetap.kit.realm.handler.Logout;
import io.onetap.kit.realm.handler.RefreshSession;
import io.onetap.kit.realm.handler.RegisterPushNotificationToken;
import io.onetap.kit.realm.handler.TrashInvoice;
import io.onetap.kit.realm.handler.TrashReceipt;
import io.onetap.kit.realm.handler.UnlinkAccountant;
import io.onetap.kit.realm.handler.UpdateInvoice;
import io.onetap.kit.realm.handler.UpdateMe;
import io.onetap.kit.realm.handler.UpdateReceipt;
import io.onetap.kit.realm.handler.ValidateAndSaveSubscription;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Interceptor;
import org.json.JSONObject;

/**
 * The final fields are fixed at construction; the rest are public and mutable. apiClient is
 * replaced by setBaseUrlWithInterceptor, and jsonMapper stays null until the executor has run
 * initializeMapper.
 */
public class OneTapKit {

    public static Boolean defaultFlag = false;

    public final Application application;
    /**
     * TaskOnSubscribe.call uses this handler to move the stored-task lookup from the executor
     * thread onto the main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread runs the mapper setup and every TaskRunner builder, in the order they were
     * submitted. The mapper keeps a realm fetched on this thread, and builders read it on the same
     * thread, so this ordering is needed.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Wraps the same single executor, so work subscribed here queues behind every builder runnable
     * already submitted. This is what makes runner.task readable by the time TaskOnSubscribe.call
     * runs.
     */
    public final rx.Scheduler scheduler = rx.schedulers.Schedulers.from(executor);
    /**
     * Supplies the syncOperator and userOperator that signUpWithProfile and loginWithProfile lift
     * onto the raw API observables.
     */
    public OperatorFactory userSyncTransformer = UserSyncService.create();
    /**
     * Source of the realm that getCurrentUser and getCurrentSession query on the calling thread.
     */
    public RealmHolder realmProvider;
    /**
     * Built in the constructor and replaced as a whole by setBaseUrlWithInterceptor. postValue,
     * signUpWithProfile and loginWithProfile read this field at each call, so a base URL change
     * affects only calls made after it.
     */
    public ApiClient apiClient;
    /**
     * buildTask uses its realmConfiguration to open each task realm. subscribeToTask queries its
     * getRealm for the stored task, and checkManagerStarted reads isActive.
     */
    public RealmManager realmManager;
    /**
     * Null until initializeMapper has run on the executor. Only the builders read it, and they run
     * later on that same thread.
     */
    public JsonRealmMapper jsonMapper;
    /**
     * Size limit in bytes, exposed through getMaxFileSize. Nothing in this class compares a file
     * against it.
     */
    public int maxFileSize;

    /**
     * Create a new instance of {@link OneTapKit}. Must be called from the main thread.
     *
     * @param application The application instance.
     * @return OneTapKit A new instance of OneTapKit SDK.
     */
    public static OneTapKit create(Application application) {
        // The thread check runs before the constructor, so a call from a background thread fails
        // before Realm is initialised or any client is built.
        checkMainThread();
        return new OneTapKit(application);
    }

    /**
     * The constructor
     *
     * @param application
     */
    public OneTapKit(Application application) {
        // 3 MB
        this.maxFileSize = 1024 * 1024 * 3;
        // Kept for setBaseUrlWithInterceptor, which passes it to each replacement ApiClient.
        this.application = application;

        // Realm is initialised before RealmHolder, the queued mapper setup or RealmManager can
        // touch any realm, so this step comes first.
        Realm.init(application);

        // Create the RealmProvider
        realmProvider = new RealmHolder();

        // The default client has no interceptor. It uses the same adapter factories that
        // setBaseUrlWithInterceptor passes, so replacing the client keeps the same call
        // adaptation.
        apiClient = ApiClient.create(application, "https://www.kit-api.example/api/", null, getCallAdapterFactories());

        // The json mapper is created on the DB thread
        executor.execute(() -> initializeMapper(this, application));

        // Created last on the calling thread and given this kit. At that point apiClient and
        // realmProvider are set, but jsonMapper may still be null because the executor may not
        // have run yet.
        realmManager = new RealmManager(application, this);
    }

    /**
     * Builds an RTask on the executor thread from a TaskFactory and exposes the stored task's
     * progress as an observable. The task field is written on the executor thread and read when a
     * subscriber arrives.
     *
     * Static, with the kit passed in, so that its steps can be static methods too: the small
     * Runnable and Func classes of this package (BindingRunnable, ExecuteCallback,
     * InvoiceLookupRunnable, ...) call them as TaskRunner.executeOnRealm(runner, factory) and so on.
     */
    public static class TaskRunner<T> {

        public final OneTapKit kit;
        /**
         * Written by buildTask on the executor and read by TaskOnSubscribe.call. That read runs on
         * the scheduler, which is backed by the same executor, so it happens after the write.
         */
        public RTask task;

        public TaskRunner(final OneTapKit kit, final TaskFactory<T> taskFactory) {
            this.kit = kit;
            // This only logs a warning; construction continues and the builder is still queued.
            kit.checkManagerStarted();

            // The builder is queued when the runner is built, not when someone subscribes. Its
            // local changes, such as a queued receipt, a decremented scan count or a deleted
            // record, therefore happen even if asObservable is never subscribed.
            getExecutor(kit).execute(() -> executeOnRealm(this, taskFactory));
        }

        /**
         * Create the task inside a transaction on the background thread.
         */
        public static <T> void executeOnRealm(TaskRunner<T> runner, TaskFactory<T> taskFactory) {
            // The realm opened here is closed in the finally block, whether the builder succeeds
            // or the lambda throws.
            Realm factoryRealm = Realm.R0();
            try {
                // buildTask catches every Throwable from the factory itself. Only failures around
                // the factory, such as opening the task realm, can escape this lambda.
                factoryRealm.N0(realm -> buildTask(runner, taskFactory, realm));
            } finally {
                factoryRealm.close();
            }
        }

        public static <T> void buildTask(TaskRunner<T> runner, TaskFactory<T> taskFactory, Realm realm) {
            // The RTask is built in a realm with realmManager's configuration, the same manager
            // whose realm subscribeToTask later queries by uuid.
            Realm taskRealm = Realm.getInstance(runner.kit.realmManager.realmConfiguration());
            try {
                // A factory that throws still leaves a stored task behind: an ApiError becomes an
                // API-error task, and any other throwable becomes a failure task with a fixed
                // message. The subscriber then follows a task that carries the error instead of
                // finding a null task.
                runner.task = taskFactory.run(realm, taskRealm);
            } catch (ApiError error) {
                runner.task = new RTask.TaskBuilder<>(taskRealm)
                        .withApiError(error)
                        .build();
            } catch (Throwable error) {
                // This clause catches everything that is not an ApiError, for example a
                // JsonException from a params builder or the OneTapKitException thrown for a
                // non-positive limit, and keeps it as the cause.
                runner.task = new RTask.TaskBuilder<>(taskRealm)
                        .withError("Failed to create task", error)
                        .build();
            }
        }

        /**
         * Each subscription queues TaskOnSubscribe.call on the kit's scheduler, behind the builder
         * runnable queued in the constructor. Several subscribers each bind to the same stored
         * task, because the builder runs only once per runner.
         */
        public rx.Observable<T> asObservable() {
            return rx.Observable.create(new TaskOnSubscribe<>(this))
                    // Run the task on the scheduler thread
                    .subscribeOn(getScheduler(kit));
        }

        /**
         * Runs once per subscriber. It reads the task's uuid on the executor, then hands the
         * lookup and binding to the main thread.
         */
        public static class TaskOnSubscribe<T> implements rx.Observable.OnSubscribe<T> {

            public final TaskRunner<T> runner;

            public TaskOnSubscribe(TaskRunner<T> runner) {
                this.runner = runner;
            }

            /**
             * Invoked on the scheduler thread, after the runnable that creates the task
             * has been executed.
             *
             * @param subscriber
             */
            @Override
            public void call(rx.Subscriber<? super T> subscriber) {
                // Catches a builder that failed before assigning the task, for example when the
                // task realm could not be opened.
                if (runner.task == null) {
                    throw new RuntimeException("Task is null when subscribing. This is a fatal error");
                }
                // Realm objects are confined to the thread of their realm, so only the uuid string
                // is passed to the main thread, which queries the task again.
                final String uuid = runner.task.getUuid();

                runner.kit.mainHandler.post(() -> subscribeToTask(this, uuid, subscriber));
            }

            /**
             * Binding happens once: first() takes the first result set that holds exactly one
             * matching task. Later changes to the query results are then ignored, because progress
             * comes from the stored task's own observable.
             */
            public static void subscribeToTask(TaskOnSubscribe<?> onSubscribe, String uuid, rx.Subscriber<?> subscriber) {
                // The results notify us of every change of the stored task,
                // so no polling is needed.
                onSubscribe.runner.kit.realmManager
                        .getRealm()
                        .where(RTask.class)
                        .equalTo("uuid", uuid)
                        .findAll()
                        .v()
                        .filter(results -> hasSingleTask(results))
                        .map(results -> firstTask(results))
                        .first()
                        .subscribe(storedTask -> bindTaskSubscription(subscriber, storedTask));
            }

            public static boolean hasSingleTask(RealmResults<RTask> results) {
                // Besides the check on y(), exactly one row is required. A result with no row yet,
                // or with more than one row for the uuid, is filtered out, and the chain waits for
                // a later emission.
                return results.y() && results.size() == 1;
            }

            public static RTask firstTask(RealmResults<RTask> results) {
                // Only reached after hasSingleTask passed, so the result set holds one task.
                return results.j();
            }

            /**
             * Unsubscription works in both directions. The TaskSubscriber holds the inner
             * subscription, and the outer subscriber gets a callback that ends it, so
             * unsubscribing from the asObservable result also stops the stored task's progress
             * stream.
             */
            public static void bindTaskSubscription(rx.Subscriber subscriber, RTask storedTask) {
                RTask.TaskSubscriber taskSubscriber = new RTask.TaskSubscriber(subscriber);
                // Bind the task processing subscription
                rx.Subscription subscription = storedTask.asObservable().subscribe(taskSubscriber);
                // Set the subscription in the subscriber so it can be unsubscribed
                taskSubscriber.setSubscription(subscription);
                // Close the subscription when the subscriber is unsubscribed
                subscriber.add(rx.subscriptions.Subscriptions.create(() -> unsubscribeIfActive(subscription)));
            }

            public static void unsubscribeIfActive(rx.Subscription subscription) {
                // Skips the call when the inner subscription has already ended, for example
                // through the TaskSubscriber holding it.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    public interface TaskFactory<T> {

        /**
         * The first realm is the lambda argument inside executeOnRealm, and taskRealm is the realm
         * opened in buildTask. Implementations return the built RTask or throw, and buildTask
         * turns a throw into an error task.
         */
        RTask run(Realm realm, Realm taskRealm) throws Throwable;

    }

    /**
     * Throws a RuntimeException when called from any thread but the main thread.
     */
    public static void checkMainThread() {
        // Compares loopers, so it also fails on background threads that have no looper, where
        // myLooper returns null.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("You must call OneTapKit methods from the main thread");
        }
    }

    /**
     * The JSON schemas are loaded before the mapper, which reads and writes through them. The
     * mapper keeps the realm from the executor thread, which is the thread every TaskFactory calls
     * it on.
     */
    public static void initializeMapper(OneTapKit manager, Application application) {
        SchemaRegistry.init(application);
        Realm realm = Realm.R0();
        // Assigned on the executor thread. Every builder that reads it is queued later on that
        // same thread.
        manager.jsonMapper = new JsonRealmMapper(realm);
    }

    public static <T> rx.Observable<T> applySchedulers(OneTapKit manager, rx.Observable<T> observable) {
        // Used by postValue, signUpWithProfile and loginWithProfile, so their subscription work
        // queues on the same single thread that runs task builders, and their results are
        // delivered on the main thread.
        return observable
                .subscribeOn(manager.scheduler)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    // Realm task set for creating receipts from a file

    public static RTask createReceiptFromFileTask(OneTapKit manager, File2 file, long userId, String latitude, String longitude, Realm realm, Realm taskRealm) throws Throwable {

        // All three file attributes are checked before anything is created. A missing one fails
        // the task without leaving a queued receipt or changing a scan count.
        Uri url = file.getUrl();
        if (url == null) {
            throw new ApiError("File Url cannot be null");
        }
        Uri thumbUrl = file.getThumbUrl();
        if (thumbUrl == null) {
            throw new ApiError("Thumb Url cannot be null");
        }
        String contentType = file.getContentType();
        if (contentType == null) {
            throw new ApiError("ContentType cannot be null");
        }
        // Built from an empty JSON object. getFile and getCreatedLocation are used below without
        // null checks, so the mapper's create must supply those nested objects.
        RReceipt queuedReceipt = manager.jsonMapper.create(new JsonObject(), RReceipt.class);
        queuedReceipt.getFile().setUrl(url);
        queuedReceipt.getFile().setContent_type(contentType);
        queuedReceipt.getFile().setThumb_url(thumbUrl);
        queuedReceipt.setUser_id(userId);
        queuedReceipt.getCreatedLocation().setLongitude(longitude);
        queuedReceipt.getCreatedLocation().setLatitude(latitude);
        // Fetch the user for whom we're creating this receipt.
        RUser owner = realm.where(RUser.class).equalTo("id", userId).findFirst();
        // Add the receipt to auxiliary lists and count down the remaining scans
        if (owner != null) {
            // When no user row matches userId, the receipt is still built and the task queued, but
            // it joins no list and no scan count changes.
            RReceiptApplication application = (RReceiptApplication) owner.getReceiptApplication();
            if (application != null) {
                application.get_receipts().add(queuedReceipt);

                RFeatures features2 = application.getFeatures_2();
                if (features2 != null) {
                    long scansLeft = features2.getScanning().getReceipt_scans_left();
                    // Worked example: 5 scans left becomes 4, and 0 stays 0 because max clamps the
                    // decrement. The receipt application and the tax application each keep their
                    // own count, so a user with both loses one scan in each.
                    features2.getScanning().setReceipt_scans_left(Math.max(scansLeft - 1L, 0L));
                }
            }

            // The tax application is handled independently of the receipt application; either may
            // be missing without affecting the other.
            RTaxApplication taxApp = (RTaxApplication) owner.getTaxApplication();
            if (taxApp != null) {
                taxApp.get_recent_receipts().add(queuedReceipt);

                RFeatures features = taxApp.getFeatures();
                if (features != null) {
                    long scansLeft = features.getScanning().getReceipt_scans_left();
                    features.getScanning().setReceipt_scans_left(Math.max(scansLeft - 1L, 0L));
                }
            }
        }
        realm.f0();
        realm.J();
        // The same uuid is both the only parameter and the result key. This ties the OFFLINE task
        // to the queued receipt, and none of the receipt's own fields are copied into the task.
        JsonObject json = new JsonObject("{uuid:" + queuedReceipt.getUuid() + "}");
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(CreateReceipt.class)
                .withType(OFFLINE)
                .withUserId(userId)
                .withParams(json)
                .withResultProvider(queuedReceipt.getUuid(), ReceiptResponse.class)
                .build();
    }

    public static RTask createReceiptManuallyTask(OneTapKit manager, String vendor_name, String category_slug, Date date, String expenseTotal, String salesTaxTotal, String expenseClaimable, String description, File2 file, long userId, String locationName, String locationAddress, String latitude, String longitude, List<Long> tagIds, Realm realm, Realm taskRealm) throws Throwable {

        // None of the text fields or the date is checked before being set; only the file, when
        // given, is validated.
        RReceipt queuedReceipt = manager.jsonMapper.create(new JsonObject(), RReceipt.class);
        queuedReceipt.setVendorName(vendor_name);
        queuedReceipt.setCategory_slug(category_slug);
        queuedReceipt.setDate(date);
        queuedReceipt.setExpenseTotal(expenseTotal);
        // A sales tax of null or an empty string leaves the field unset. expenseClaimable is
        // skipped only when null, so an empty claimable string is still written.
        if (!TextUtils.isEmpty(salesTaxTotal)) {
            queuedReceipt.setSalesTaxTotal(salesTaxTotal);
        }
        if (expenseClaimable != null) {
            queuedReceipt.setExpense_claimable(expenseClaimable);
        }
        queuedReceipt.setDescription(description);
        // When a file is given, the same three attributes as on the file path must be present. A
        // null file leaves getFile untouched.
        if (file != null) {
            Uri url = file.getUrl();
            if (url == null) {
                throw new ApiError("File Url cannot be null");
            }
            Uri thumbUrl = file.getThumbUrl();
            if (thumbUrl == null) {
                throw new ApiError("Thumb Url cannot be null");
            }
            String contentType = file.getContentType();
            if (contentType == null) {
                throw new ApiError("ContentType cannot be null");
            }
            queuedReceipt.getFile().setUrl(url);
            queuedReceipt.getFile().setContent_type(contentType);
            queuedReceipt.getFile().setThumb_url(thumbUrl);
        }
        queuedReceipt.setUser_id(userId);
        // A manual receipt stores its location as the user-selected location, while the file path
        // writes the created location.
        UserSelectedLocation user_selected_location = queuedReceipt.getUserSelectedLocation();
        user_selected_location.setName(locationName);
        user_selected_location.setAddress(locationAddress);
        user_selected_location.setLatitude(latitude);
        user_selected_location.setLongitude(longitude);

        // Tags are appended in the given order, one query per id. tagIds is iterated directly, so
        // it must be a list, possibly empty, not null.
        for (Long tagId : tagIds) {
            RTag tag = realm.where(RTag.class)
                    .equalTo("id", tagId)
                    .findFirst();
            queuedReceipt.getTags().add(tag);
        }

        // Get user and add receipt
        RUser owner = realm.where(RUser.class).equalTo("id", userId)
                .findFirst();

        // Add the receipt to auxiliary lists
        if (owner != null) {
            // Unlike the file path, a manual receipt decrements no scan count; it only joins the
            // two lists.
            RReceiptApplication application = (RReceiptApplication) owner.getReceiptApplication();
            if (application != null) {
                application.get_receipts().add(queuedReceipt);
            }
            RTaxApplication taxApp = (RTaxApplication) owner.getTaxApplication();
            if (taxApp != null) {
                taxApp.get_recent_receipts().add(queuedReceipt);
            }
        }
        realm.f0();
        realm.J();
        // Same uuid-only params and result key as the file path, but the task is handed to
        // CreateReceiptManually.
        JsonObject json = new JsonObject("{uuid:" + queuedReceipt.getUuid() + "}");
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(CreateReceiptManually.class)
                .withType(OFFLINE)
                .withUserId(userId)
                .withParams(json)
                .withResultProvider(queuedReceipt.getUuid(), ReceiptResponse.class)
                .build();
    }

    public static RTask validateSubscriptionTask(JsonObject credentials, String purchaseData, String signature, long userId, Realm realm, Realm taskRealm) throws Throwable {

        // The caller's credentials object is changed in place. For validatePrimeSubscription the
        // params end up as {sku, expires_at: "", validation_data: {purchase_data, signature}}.
        credentials.put("expires_at", "");
        JsonObject validationData = new JsonObject();
        validationData.put("purchase_data", purchaseData);
        validationData.put("signature", signature);
        credentials.put("validation_data", validationData);
        // No result provider is attached, which matches the Void observable that
        // validateSubscription returns.
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(ValidateAndSaveSubscription.class)
                .withType(OFFLINE)
                .withUserId(userId)
                .withParams(credentials)
                .build();
    }

    public static RTask exportDataTask(String destinationEmail, String[] taxPeriodKeys, String[] exportFormats, String[] transactionTypes, String dataType, long userId, Realm realm, Realm taskRealm) throws Throwable {

        // Example: one email, keys ["k1","k2"], formats ["pdf"] and null transaction types give
        // export_format "pdf" as a plain string, tax_period_keys as a two-element array and
        // deliver_to as a one-element array, with no transactions key.
        JsonObject params = new JsonObject();
        JsonArray deliverTo = new JsonArray();
        deliverTo.put(destinationEmail);
        JsonArray periodKeys = new JsonArray();
        for (int i = 0; i < taxPeriodKeys.length; i++) {
            periodKeys.put(taxPeriodKeys[i]);
        }
        // Two or more formats are sent as an array and exactly one as a bare string. Zero formats
        // throw before any task is built. taxPeriodKeys and exportFormats are read through length,
        // so neither may be null.
        if (exportFormats.length > 1) {
            JsonArray formats = new JsonArray();
            for (int i = 0; i < exportFormats.length; i++) {
                formats.put(exportFormats[i]);
            }
            params.put("export_format", formats);
        } else {
            if (exportFormats.length != 1) {
                throw new ApiError("Need to have at least one format to export");
            }
            params.put("export_format", exportFormats[0]);
        }
        // Only transactionTypes may be null. An empty array still sends an empty transactions
        // list.
        if (transactionTypes != null) {
            JsonArray transactions = new JsonArray();
            for (int i = 0; i < transactionTypes.length; i++) {
                transactions.put(transactionTypes[i]);
            }
            params.put("transactions", transactions);
        }
        params.put("type", dataType);
        params.put("tax_period_keys", periodKeys);
        params.put("deliver_to", deliverTo);

        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(ExportHandler.class)
                .withUserId(userId)
                .withType(OFFLINE)
                .withParams(params)
                .build();
    }

    /**
     * Params are an empty object rather than absent, and the state is set to NEW explicitly.
     * getDashboardData reaches this through fetchAllReceipts.
     */
    public static RTask getReceiptsHomeBundleTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        JsonObject params = new JsonObject();
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetReceiptsHomeBundle.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withParams(params)
                .withState(RTask.State.NEW)
                .build();
    }

    /**
     * The key is stored under taxPeriodKey as given. No state is set, so the task keeps
     * TaskBuilder's default, unlike the builders that set NEW explicitly.
     */
    public static RTask getTagSummariesTask(String taxPeriodKey, long userId, Realm realm, Realm taskRealm) throws Throwable {

        JsonObject params = new JsonObject();
        params.put("taxPeriodKey", taxPeriodKey);

        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetTagSummaries.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withParams(params)
                .build();
    }

    /**
     * Same shape as the receipts home bundle: empty params, ONLINE type and NEW state. Both
     * loadFullUserSummary and getFullUserSummaryTask start this task.
     */
    public static RTask getTaxHomeBundleTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        JsonObject params = new JsonObject();
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetTaxHomeBundle.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withParams(params)
                .withState(RTask.State.NEW)
                .build();
    }

    /**
     * No params are attached; the only inputs are the handler and the user id.
     */
    public static RTask getUserTagsTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetUserTags.class)
                .withType(ONLINE)
                .withUserId(userId)
                .withState(RTask.State.NEW)
                .build();
    }

    /**
     * Each of the two summary zips calls getTaxApplication, so every summary request builds its
     * own separate task of this kind.
     */
    public static RTask getTaxApplicationTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetTaxApplication.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withState(RTask.State.NEW)
                .build();
    }

    /**
     * Reached through getTaxRecentBundle, and so also through resetLocalData and
     * loadFullUserSummary.
     */
    public static RTask getTaxRecentBundleTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        JsonObject params = new JsonObject();
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetTaxRecentBundle.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withParams(params)
                .withState(RTask.State.NEW)
                .build();
    }

    /**
     * The only handler task in this class built without a user id. fetchCurrencies and
     * fetchSupportedCurrencies also reach it.
     */
    public static RTask getProfessionsTask(Realm realm, Realm taskRealm) throws Throwable {
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetProfessions.class)
                .withType(ONLINE)
                .withState(NEW)
                .build();
    }

    public static RTask getCategoriesTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetCategories.class)
                .withType(ONLINE)
                .withUserId(userId)
                .withState(NEW)
                .build();
    }

    public static RTask getReceiptsForPeriodTask(String periodKey, int size, ReceiptOrder order, long userId, Realm realm, Realm taskRealm) throws Throwable {

        // The key is put before size is checked, but a size of 0 or less throws before any task
        // exists. Example: size 20 with a null order gives {period-key, limit: 20} and no order
        // key.
        JsonObject params = new JsonObject();
        params.put("period-key", periodKey);
        if (size <= 0) {
            throw new OneTapKitException("limit has to be a positive integer.");
        }
        params.put("limit", size);
        if (order != null) {
            params.put("order", order.toString());
        }

        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetReceiptsForPeriodHandler.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withParams(params)
                .build();
    }

    public static RTask getReceiptTask(long receiptId, long userId, Realm realm, Realm taskRealm) throws Throwable {

        // receiptId is sent under id; the uuid plays no part in this fetch.
        JsonObject params = new JsonObject();
        params.put("id", receiptId);

        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetReceipt.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withParams(params)
                .build();
    }

    public static RTask getReceiptApplicationTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetReceiptApplication.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withState(NEW)
                .build();
    }

    /**
     * Unlike the period listing, there is no limit. The slug and key are put without checks, and a
     * null order leaves the order key out.
     */
    public static RTask getReceiptsForCategoryAndPeriodTask(String category_slug, String periodKey, ReceiptOrder order, long userId, Realm realm, Realm taskRealm) throws Throwable {

        JsonObject params = new JsonObject();
        params.put("category-slug", category_slug);
        params.put("period-key", periodKey);
        if (order != null) {
            params.put("order", order.toString());
        }

        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetReceiptsForCategoryAndPeriodHandler.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withParams(params)
                .build();
    }

    /**
     * Same params as getAccountantTask; only the handler differs, LinkAccountant here and
     * GetAccountant there.
     */
    public static RTask linkAccountantTask(String code, long userId, Realm realm, Realm taskRealm) throws Throwable {
        JsonObject params = new JsonObject();
        params.put("code", code);
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(LinkAccountant.class)
                .withType(ONLINE)
                .withUserId(userId)
                .withParams(params)
                .build();
    }

    /**
     * lookupAccountant and getAccountantSummary both reach this builder.
     */
    public static RTask getAccountantTask(String code, long userId, Realm realm, Realm taskRealm) throws Throwable {
        JsonObject params = new JsonObject();
        params.put("code", code);
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetAccountant.class)
                .withType(ONLINE)
                .withUserId(userId)
                .withParams(params)
                .build();
    }

    /**
     * No params are attached. cancelSubscription also reaches this builder.
     */
    public static RTask unlinkAccountantTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(UnlinkAccountant.class)
                .withType(ONLINE)
                .withUserId(userId)
                .build();
    }

    public static RTask getInvoicesTask(InvoiceOrder order, long userId, Realm realm, Realm taskRealm) throws Throwable {
        // A null order sends an empty params object rather than no params.
        JsonObject params = new JsonObject();
        if (order != null) {
            params.put("order", order.toString());
        }
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(GetInvoices.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withParams(params)
                .build();
    }

    public static RTask trashInvoiceTask(String uuid, Long id, Long userId, Realm realm, Realm taskRealm) throws Throwable {
        // A null uuid fails before any lookup. The uuid, not the server id, is what finds the
        // local invoice.
        if (uuid == null) {
            throw new ApiError("Trash invoice failed uuid invalid");
        }

        RInvoice queuedInvoice = realm.where(RInvoice.class).equalTo("uuid", uuid).findFirst();
        JsonObject params = new JsonObject();
        if (queuedInvoice != null) {
            // The processing status is read before deleteFromRealm, because a deleted Realm object
            // can no longer be read. A missing status counts as not processed.
            Boolean isProcessed = queuedInvoice.getProcessing_status() != null
                    && queuedInvoice.getProcessing_status().getStatus() == ProcessingStatus.Status.SUCCESS;
            queuedInvoice.deleteFromRealm();
            realm.f0();
            realm.J();

            // Three outcomes are possible. With no local invoice, the method throws. With a local
            // invoice but no server id, the invoice is deleted and a SUCCESS task without a
            // handler is returned. Otherwise the local copy is deleted and an OFFLINE TrashInvoice
            // task carries id, uuid and processed.
            if (id == null) {
                // This invoice is not on the server. Just delete it locally
                return new RTask
                        .TaskBuilder<>(taskRealm)
                        .withState(SUCCESS)
                        .build();
            } else {
                params.put("id", id);
                params.put("uuid", uuid);
                params.put("processed", isProcessed);
                return new RTask.TaskBuilder<>(taskRealm)
                        .withHandler(TrashInvoice.class)
                        .withUserId(userId)
                        .withType(OFFLINE)
                        .withParams(params)
                        .build();
            }
        } else {
            // Reached when no invoice has this uuid, for example after an earlier trash call with
            // the same uuid; nothing is deleted in that case.
            throw new ApiError(String.format("Can't find invoice for uuid %s. Has it been canceled already?", uuid));
        }
    }

    public static RTask trashReceiptTask(String uuid, Long id, Long userId, Realm realm, Realm taskRealm) throws Throwable {
        if (uuid == null) {
            throw new ApiError("Trash receipt failed uuid invalid");
        }

        // Same three outcomes as trashInvoiceTask, applied to RReceipt. The processed flag is
        // again read before deleteFromRealm.
        RReceipt queuedReceipt = realm.where(RReceipt.class).equalTo("uuid", uuid).findFirst();
        JsonObject params = new JsonObject();
        if (queuedReceipt != null) {
            Boolean isProcessed = queuedReceipt.getProcessing_status() != null
                    && queuedReceipt.getProcessing_status().getStatus() == ProcessingStatus.Status.SUCCESS;
            queuedReceipt.deleteFromRealm();
            realm.f0();
            realm.J();

            if (id == null) {
                // This receipt is not on the server. Just delete it locally
                return new RTask
                        .TaskBuilder<>(taskRealm)
                        .withState(SUCCESS)
                        .build();
            } else {
                params.put("id", id);
                params.put("uuid", uuid);
                params.put("processed", isProcessed);
                return new RTask.TaskBuilder<>(taskRealm)
                        .withHandler(TrashReceipt.class)
                        .withUserId(userId)
                        .withType(OFFLINE)
                        .withParams(params)
                        .build();
            }
        } else {
            throw new ApiError(String.format("Can't find receipt for uuid %s. Has it been canceled already?", uuid));
        }
    }

    public static RTask getOnboardingOptionsTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        // Only the handler, type and user id are set; there are no params and no explicit state.
        return new RTask.TaskBuilder<>(taskRealm)
                .withUserId(userId)
                .withHandler(GetOnboardingOptions.class)
                .withType(ONLINE)
                .build();
    }

    // Realm task set for creating invoice from a file
    public static RTask createInvoiceFromFileTask(OneTapKit manager, File2 file, long userId, Realm realm, Realm taskRealm) throws Throwable {

        // Same three file checks as the receipt file path, run before the invoice exists.
        Uri url = file.getUrl();
        if (url == null) {
            throw new ApiError("File Url cannot be null");
        }
        Uri thumbUrl = file.getThumbUrl();
        if (thumbUrl == null) {
            throw new ApiError("Thumb Url cannot be null");
        }
        String contentType = file.getContentType();
        if (contentType == null) {
            throw new ApiError("ContentType cannot be null");
        }

        // Invoices carry no location and no scan counter; only the file and the owner id are set.
        RInvoice queuedInvoice = manager.jsonMapper.create(new JsonObject(), RInvoice.class);
        queuedInvoice.getFile().setUrl(url);
        queuedInvoice.getFile().setContent_type(contentType);
        queuedInvoice.getFile().setThumb_url(thumbUrl);
        queuedInvoice.setUser_id(userId);

        // Fetch the user for whom we're creating this invoice.
        RUser owner = realm.where(RUser.class).equalTo("id", userId).findFirst();
        // Add the invoice to the user's tax application
        if (owner != null) {
            RTaxApplication application = (RTaxApplication) owner.getTaxApplication();
            if (application != null) {
                // A file invoice is added to both invoices and recent invoices, while
                // createInvoiceManuallyTask adds it to invoices only.
                application.get_invoices().add(queuedInvoice);
                application.get_recent_invoices().add(queuedInvoice);
            }
        }
        realm.f0();
        realm.J();

        // As with receipts, the queued invoice's uuid is both the sole parameter and the
        // InvoiceResult key.
        JsonObject json = new JsonObject("{uuid:" + queuedInvoice.getUuid() + "}");
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(CreateInvoice.class)
                .withType(OFFLINE)
                .withUserId(userId)
                .withParams(json)
                .withResultProvider(queuedInvoice.getUuid(), InvoiceResult.class)
                .build();
    }

    // Realm task set for creating invoice manually
    public static RTask createInvoiceManuallyTask(OneTapKit manager, String clientName, String referenceNumber, Date date, String total, String description, File2 file, long userId, Realm realm, Realm taskRealm) throws Throwable {

        // The client name, reference, date, total and description are set without checks. The file
        // is optional but, when present, must have url, thumb url and content type.
        RInvoice queuedInvoice = manager.jsonMapper.create(new JsonObject(), RInvoice.class);
        queuedInvoice.setClientName(clientName);
        queuedInvoice.setReferenceNumber(referenceNumber);
        queuedInvoice.setDate(date);
        queuedInvoice.setTotal(total);
        queuedInvoice.setDescription(description);
        if (file != null) {
            Uri url = file.getUrl();
            if (url == null) {
                throw new ApiError("File Url cannot be null");
            }
            Uri thumbUrl = file.getThumbUrl();
            if (thumbUrl == null) {
                throw new ApiError("Thumb Url cannot be null");
            }
            String contentType = file.getContentType();
            if (contentType == null) {
                throw new ApiError("ContentType cannot be null");
            }

            queuedInvoice.getFile().setUrl(url);
            queuedInvoice.getFile().setContent_type(contentType);
            queuedInvoice.getFile().setThumb_url(thumbUrl);
        }
        queuedInvoice.setUser_id(userId);

        // Fetch the user for whom we're creating this invoice.
        RUser owner = realm.where(RUser.class).equalTo("id", userId).findFirst();
        // Add the invoice to the user's tax application
        if (owner != null) {
            RTaxApplication application = (RTaxApplication) owner.getTaxApplication();
            if (application != null) {
                application.get_invoices().add(queuedInvoice);
            }
        }
        realm.f0();
        realm.J();

        JsonObject json = new JsonObject("{uuid:" + queuedInvoice.getUuid() + "}");
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(CreateInvoiceManually.class)
                .withType(OFFLINE)
                .withUserId(userId)
                .withParams(json)
                .withResultProvider(queuedInvoice.getUuid(), InvoiceResult.class)
                .build();
    }

    /**
     * Built as OFFLINE, like the create and trash tasks, whereas fetches such as
     * listSubscriptionsTask are ONLINE.
     */
    public static RTask registerPushTokenTask(String token, String installationId, long userId, Realm realm, Realm taskRealm) throws Throwable {
        JsonObject params = new JsonObject();
        params.put("token", token);
        params.put("installationId", installationId);
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(RegisterPushNotificationToken.class)
                .withUserId(userId)
                .withType(OFFLINE)
                .withParams(params)
                .build();
    }

    public static RTask listSubscriptionsTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(ListSubscriptions.class)
                .withUserId(userId)
                .withType(ONLINE)
                .withState(NEW)
                .build();
    }

    public static RTask logoutTask(long userId, Realm realm, Realm taskRealm) throws Throwable {
        // An OFFLINE task with no params; logoutRemote reaches it as well.
        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(Logout.class)
                .withType(OFFLINE)
                .withUserId(userId)
                .build();
    }

    public static RTask refreshSessionTask(RefreshTokenCredential refreshToken, long userId,
                                           Realm realm, Realm taskRealm) throws Throwable {

        // The refresh token serialises itself, and the result is nested under credentials, so the
        // params look like {credentials: {...}}.
        JsonObject credentials = refreshToken.toJson();

        JsonObject params = new JsonObject();
        params.put("credentials", credentials);

        return new RTask.TaskBuilder<>(taskRealm)
                .withHandler(RefreshSession.class)
                .withUserId(userId)
                .withType(OFFLINE)
                .withParams(params)
                .build();
    }


    public static RTask updateInvoiceTask(OneTapKit manager, Invoice modifiedInvoice, Realm realm, Realm taskRealm) throws Throwable {

        // With no stored invoice, the full JSON of the modified invoice becomes the diff.
        // Otherwise JsonDiff.diff compares the stored JSON with the modified JSON.
        String uuid = modifiedInvoice.getUuid();
        RInvoice storedInvoice = realm.where(RInvoice.class).equalTo("uuid", uuid).findFirst();
        JsonObject diff;
        if (storedInvoice == null) {
            // Create a JSON object with all the fields
            diff = manager.jsonMapper.toJson(modifiedInvoice);

        } else {
            diff = JsonDiff.diff(manager.jsonMapper.toJson(storedInvoice),
                    manager.jsonMapper.toJson(modifiedInvoice));
        }

        // A null or empty diff returns a SUCCESS task before the id check, so an unchanged invoice
        // without a server id does not fail.
        if (diff == null || !diff.keys().hasNext()) {
            // Nothing has really changed. Just return status success
            return new RTask.TaskBuilder<>(taskRealm)
                    .withState(SUCCESS)
                    .build();
        }
        // Only invoices already on the server can be updated.
        Long id = modifiedInvoice.getId();
        if (id == null) {
            throw new ApiError("Failed to update the invoice.\nId is null which indicates this invoice is currently not on the server.\nOnly invoices that are already on the server can be updated");
        }
        // The id is added after diffing, so it is part of the params whether or not it changed.
        diff.put("id", id);
        // The backup is the full stored invoice, not the diff. When no stored invoice exists, no
        // backup is attached.
        JsonObject invoiceBackup = null;
        if (storedInvoice != null) {
            // Create a JSON object with all the fields
            invoiceBackup = manager.jsonMapper.toJson(storedInvoice);
            // toJson leaves the read-only id out; the restore finds the stored invoice by it.
            invoiceBackup.put("id", id);
        }
        // The backup JSON was taken before realm.G0(modifiedInvoice) runs, so it holds the stored
        // values from before this call.
        realm.G0(modifiedInvoice);
        // The user id comes from casting the modified invoice to RInvoice, so the Invoice passed
        // in must be an RInvoice.
        RTask.TaskBuilder builder = new RTask
                .TaskBuilder<>(taskRealm)
                .withHandler(UpdateInvoice.class)
                .withParams(diff)
                .withUserId(((RInvoice) modifiedInvoice).getUser_id())
                .withType(OFFLINE)
                .withResultProvider(uuid, InvoiceResult.class);
        if (invoiceBackup != null) {
            builder.withBackup(invoiceBackup);
        }
        return builder.build();
    }

    public static RTask updateMeTask(OneTapKit manager, User user, Realm realm, Realm taskRealm) throws Throwable {
        try {
            // Get the stored user so it can be kept as a backup
            User storedUser = (User) realm.where(RUser.class).equalTo("id", user.getId()).findFirst();

            JsonObject userJson = manager.jsonMapper.toJson(user);
            Uri avatar = user.getAvatarUrl();
            // A local avatar, one whose URI has the file scheme, is sent as {avatar: {url}}
            // holding that URI string. Other avatars stay as the mapper serialised them.
            if (avatar != null && avatar.getScheme().equals("file")) {
                JsonObject avatarObject = new JsonObject();
                avatarObject.put("url", user.getAvatarUrl().toString());
                // toJson may have returned null, so an object is created just to carry the avatar.
                // Without a local avatar, a null toJson stays null as the params.
                if (userJson == null) {
                    userJson = new JsonObject();
                }
                userJson.put("avatar", avatarObject);
            }
            JsonObject backinUpJson = manager.jsonMapper.toJson(storedUser);
            realm.G0(user);
            return new RTask.TaskBuilder<>(taskRealm)
                    .withHandler(UpdateMe.class)
                    .withType(OFFLINE)
                    .withUserId(user.getId())
                    .withParams(userJson)
                    .withBackup(backinUpJson)
                    .build();
        } catch (JsonException ex) {
            // Only JsonException becomes an error task here; any other throwable goes to
            // buildTask, which builds its own error task.
            return new RTask.TaskBuilder<>(taskRealm)
                    .withError("Unexpected error. Failed to serialise user", ex)
                    .build();
        }
    }

    public static RTask updateReceiptTask(OneTapKit manager, Receipt modifiedReceipt, Realm realm, Realm taskRealm) throws Throwable {
        // Same diff, no-change, id and backup rules as updateInvoiceTask, plus the tags are
        // rewritten into ids.
        String uuid = modifiedReceipt.getUuid();
        RReceipt storedReceipt = realm.where(RReceipt.class).equalTo("uuid", uuid).findFirst();
        JsonObject diff;
        if (storedReceipt == null) {
            // Create a JSON object with all the fields
            diff = manager.jsonMapper.toJson(modifiedReceipt);

        } else {
            diff = JsonDiff.diff(manager.jsonMapper.toJson(storedReceipt),
                    manager.jsonMapper.toJson(modifiedReceipt));
        }

        if (diff == null || !diff.keys().hasNext()) {
            // Nothing has really changed. Just return status success
            return new RTask.TaskBuilder<>(taskRealm)
                    .withState(SUCCESS)
                    .build();
        }

        // Send tags as a list of at most three ids
        if (diff.has("tags")) {
            // Worked example: tags [{id:4},{id:9},{id:2},{id:7}] become tag_ids [4,9,2], and the
            // tags key is removed. Each kept entry must carry an integer id.
            JsonArray jsonArray = diff.getJsonArray("tags");
            diff.remove("tags");
            diff.put("tag_ids", new JsonArray());

            for (int i = 0; i < jsonArray.length(); i++) {

                // The cap is checked against the growing output array, so the loop still visits
                // every input entry but adds nothing after the third id.
                if (diff.getJsonArray("tag_ids").length() < 3) {
                    int tagId = jsonArray.getJsonObject(i).getInt("id");
                    diff.getJsonArray("tag_ids").put(tagId);
                }
            }
        }

        // Only receipts already on the server can be updated.
        Long id = modifiedReceipt.getId();
        // Tag rewriting has already happened, but a receipt without a server id is still rejected
        // before realm.G0 runs or any task is built.
        if (id == null) {
            throw new ApiError("Failed to update the receipt.\nId is null which indicates this receipt is not currently on the server.\nOnly receipt that are already on the server can be updated");
        }
        diff.put("id", id);
        JsonObject receiptJsonBackup = null;
        if (storedReceipt != null) {
            // Create a JSON object with all the fields
            receiptJsonBackup = manager.jsonMapper.toJson(storedReceipt);
            // toJson leaves the read-only id out; the restore finds the stored receipt by it.
            receiptJsonBackup.put("id", id);
        }
        realm.G0(modifiedReceipt);
        // As with invoices, the Receipt passed in must be an RReceipt for the user id cast to
        // work.
        RTask.TaskBuilder builder = new RTask.TaskBuilder<>(taskRealm)
                .withHandler(UpdateReceipt.class)
                .withParams(diff)
                .withUserId(((RReceipt) modifiedReceipt).getUser_id())
                .withType(OFFLINE)
                .withResultProvider(uuid, ReceiptResponse.class);
        if (receiptJsonBackup != null) {
            builder.withBackup(receiptJsonBackup);
        }
        return builder.build();
    }


    /**
     * The lambda captures the arguments and runs later on the executor. Constructing the
     * TaskRunner queues it immediately, before the returned observable is subscribed.
     */
    public rx.Observable<Response2<Receipt>> searchReceipts(long userId, String categorySlug, String periodKey, ReceiptOrder order) {
        TaskFactory<Response2<Receipt>> taskFactory = (realm, taskRealm) ->
                getReceiptsForCategoryAndPeriodTask(categorySlug, periodKey, order, userId, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }


    /**
     * Argument order differs from the builder: size is last here but second in
     * getReceiptsForPeriodTask. A non-positive size shows up as an error task, not as a throw from
     * this method.
     */
    public rx.Observable<Response2<Receipt>> listReceiptsForPeriod(long userId, String taxPeriodKey, ReceiptOrder order, int size) {
        TaskFactory<Response2<Receipt>> taskFactory = (realm, taskRealm) ->
                getReceiptsForPeriodTask(taxPeriodKey, size, order, userId, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }

    public final void putIfNotEmpty(JsonObject profileJson, String attribute, String value) throws JsonException {
        // Skips null and empty strings; a string of spaces is still written.
        if (value != null && (value.length() > 0)) {
            profileJson.put(attribute, value);
        }
    }

    public final JsonObject buildUserJson(ReferralBranchLink referralBranchLink) throws JsonException {

        // Returns null instead of an empty object when none of the four invitee fields has text.
        // addUserFields relies on that null to decide whether to add a user object.
        JsonObject json = new JsonObject();
        putIfNotEmpty(json, "first_name", referralBranchLink.getInviteeFirstName());
        putIfNotEmpty(json, "last_name", referralBranchLink.getInviteeLastName());
        putIfNotEmpty(json, "trading_name", referralBranchLink.getInviteeTradingName());
        putIfNotEmpty(json, "phone_number", referralBranchLink.getInviteePhoneNumber());
        return json.length() > 0 ? json : null;
    }

    /**
     * Logs a warning when the {@link RealmManager} is not active, since tasks will not
     * run until it has been started.
     */
    public void checkManagerStarted() {
        // Called from every TaskRunner constructor, so each task created while the manager is
        // inactive logs its own warning.
        if (!realmManager.isActive()) {
            timber.log.Timber.w(
                    "Task will not run until Manager is started." +
                            "Did you forget to call `OneTapKit.getRealmManager().start()`");
        }
    }

    /**
     * Returns a list of invoices.
     *
     * @param order The order in which invoices are listed.
     * @return Observable invoice list
     */
    public rx.Observable<Response2<Invoice>> getInvoices(long userId, InvoiceOrder order) {
        TaskFactory<Response2<Invoice>> taskFactory = (realm, taskRealm) ->
                getInvoicesTask(order, userId, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }

    /**
     * The file's url, thumb url and content type are checked on the executor, so a missing one
     * reaches the subscriber as an error task.
     */
    public rx.Observable<Invoice> submitInvoiceFile(long userId, final File2 file) {
        TaskFactory<Invoice> task = (realm, taskRealm) ->
                createInvoiceFromFileTask(this, file, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<Invoice> submitInvoice(long userId, final String clientName, final String referenceNumber, final Date date, final String total, final String description, final File2 file) {
        TaskFactory<Invoice> task = (realm, taskRealm) ->
                createInvoiceManuallyTask(this, clientName, referenceNumber, date, total, description, file, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<Receipt> submitReceiptFile(long userId, final File2 file, final String latitude, final String longitude) {
        TaskFactory<Receipt> task = (realm, taskRealm) ->
                createReceiptFromFileTask(this, file, userId, latitude, longitude, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Argument order differs from createReceiptManuallyTask: salesTaxTotal is last here but
     * follows expenseTotal there, and file comes after the location here but before it there.
     */
    public rx.Observable<Receipt> submitReceipt(long userId, final String vendorName, final String categorySlug, final Date date, final String expenseTotal, final String expenseClaimable, final String description, String locationName, String locationAddress, String latitude, final String longitude, final File2 file, final List<Long> tagIds, String salesTaxTotal) {
        TaskFactory<Receipt> task = (realm, taskRealm) ->
                createReceiptManuallyTask(this, vendorName, categorySlug, date, expenseTotal, salesTaxTotal, expenseClaimable, description, file, userId, locationName, locationAddress, latitude, longitude, tagIds, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Validate a prime subscription.
     *
     * @param credentials  Subscription data to validate
     * @param purchaseData Purchase data returned by Google Play.
     * @param signature    Signature returned by Google Play.
     * @return Observable result.
     */
    public final rx.Observable<Void> validateSubscription(long userId, JsonObject credentials, String purchaseData, String signature) {
        // Builder failures surface later as an error task. This catch covers only exceptions
        // raised while the runner is set up on the calling thread.
        try {
            TaskFactory<Void> task = (realm, taskRealm) ->
                    validateSubscriptionTask(credentials, purchaseData, signature, userId, realm, taskRealm);
            return new TaskRunner<>(this, task).asObservable();
        } catch (Throwable ex) {
            return rx.Observable.error(new ApiError("Prime subscription validation failed", ex));
        }
    }

    public rx.Observable<Void> validatePrimeSubscription(long userId, String purchaseData, String signature, String sku) {
        try {
            // Credentials start as just {sku}; validateSubscriptionTask then adds expires_at and
            // validation_data to this same object.
            JsonObject credentials = new JsonObject();
            credentials.put("sku", sku);
            return validateSubscription(userId, credentials, purchaseData, signature);
        } catch (JsonException ex) {
            return rx.Observable.error(new ApiError("Prime subscription validation failed", ex));
        }
    }

    /**
     * Export existing data to an email address.
     *
     * @param destinationEmail The destination email.
     * @param dataType         The type of export you want to perform
     * @param taxPeriodKeys    The keys for tax period(s) you want to export against
     * @param exportFormats    The formats to export, at least one.
     * @param transactionTypes Transaction types to export
     * @return Observable Result.
     */
    public rx.Observable<Void> exportData(long userId, String destinationEmail, String dataType, String[] taxPeriodKeys,
                                 String[] exportFormats, String[] transactionTypes) {

        // Argument order differs from exportDataTask: dataType is third here but fifth there.
        TaskFactory<Void> task = (realm, taskRealm) ->
                exportDataTask(destinationEmail, taxPeriodKeys, exportFormats, transactionTypes, dataType, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Fetch the supported professions.
     *
     * @return Observable list of professions
     */
    public rx.Observable<List<String>> getProfessions() {
        TaskFactory<List<String>> task = (realm, taskRealm) -> getProfessionsTask(realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<User> updateUser(User newUser) {
        TaskFactory<User> task = (realm, taskRealm) -> updateMeTask(this, newUser, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<Receipt> saveReceipt(Receipt receipt) {
        TaskFactory<Receipt> task = (realm, taskRealm) -> updateReceiptTask(this, receipt, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Remove a receipt both in local store and remote API
     *
     * @param receipt The receipt to remove
     * @return Observable result
     */
    public rx.Observable<Void> removeReceipt(Receipt receipt) {
        // uuid, id and userId are read now, on the calling thread, so later changes to the receipt
        // do not reach the task. Only a null user id is rejected here; a null uuid is rejected
        // later by trashReceiptTask, as an error task.
        String uuid = receipt.getUuid();
        Long id = receipt.getId();
        Long userId = receipt.getUserId();
        if (userId == null) {
            return rx.Observable.error(new ApiError("Receipt has no associated user. It cannot be removed"));
        }
        TaskFactory<Void> task = (realm, taskRealm) -> trashReceiptTask(uuid, id, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Remove an invoice both in local store and remote API
     *
     * @param invoice The invoice to remove
     * @return Observable result
     */
    public rx.Observable<Void> removeInvoice(Invoice invoice) {
        // Same early read and null-user rule as removeReceipt.
        String uuid = invoice.getUuid();
        Long id = invoice.getId();
        Long userId = invoice.getUserId();
        if (userId == null) {
            return rx.Observable.error(new ApiError("Invoice has no associated user. It cannot be removed"));
        }
        TaskFactory<Void> taskFactory = (realm, taskRealm) -> trashInvoiceTask(uuid, id, userId, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }

    public rx.Observable<Void> unlinkAccountant(long userId) {
        TaskFactory<Void> task = (realm, taskRealm) -> unlinkAccountantTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Update an invoice both in local store and remote API
     *
     * @param invoice The invoice to update
     * @return Observable result
     */
    public rx.Observable<Invoice> saveInvoice(Invoice invoice) {
        TaskFactory<Invoice> task = (realm, taskRealm) -> updateInvoiceTask(this, invoice, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Fetch the details of an accountant given their access code
     *
     * @param code The accountant's access code.
     * @return Observable result
     */
    public rx.Observable<CodedItem> getAccountantSummary(long userId, String code) {
        TaskFactory<CodedItem> task = (realm, taskRealm) -> getAccountantTask(code, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<CodedItem> linkAccountant(long userId, String code) {
        TaskFactory<CodedItem> task = (realm, taskRealm) -> linkAccountantTask(code, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public BranchLink parseAccountantInfo(JSONObject jsonObject) {
        return BranchLink.parse(jsonObject);
    }

    /**
     * Refresh the current user session with another credential.
     *
     * @param newCredentials The refresh token credential.
     * @return Observable User.
     */
    public rx.Observable<User> refreshLogin(long userId, RefreshTokenCredential newCredentials) {
        TaskFactory<User> task = (realm, taskRealm) -> refreshSessionTask(newCredentials, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<Void> registerPushToken(long userId, String installationId, String token) {
        TaskFactory<Void> task = (realm, taskRealm) -> registerPushTokenTask(token, installationId, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Create a remote api client reference by set the base URL path.
     *
     * @param baseUrl The base URL path that should be used for HTTP calls.
     */
    public void setBaseUrl(String baseUrl) {
        setBaseUrlWithInterceptor(baseUrl, null);
    }

    /**
     * Create a remote api client reference by set the base URL path and http interceptor.
     *
     * @param baseUrl     The base URL path that should be used for HTTP calls.
     * @param interceptor Interceptor hook for Http requests, may be null
     */
    public void setBaseUrlWithInterceptor(String baseUrl, Interceptor interceptor) {
        // The replacement client is used by direct API calls made after this returns. Observables
        // already built keep the client they were created from.
        apiClient = ApiClient.create(this.application, baseUrl, interceptor, getCallAdapterFactories());
    }

    /**
     * @return the call adapter factories used by the api client
     */
    public retrofit2.CallAdapter.Factory[] getCallAdapterFactories() {
        // The constructor and setBaseUrlWithInterceptor both pass this array, so every client gets
        // the same two adapter factories in the same order.
        return new retrofit2.CallAdapter.Factory[]{ApiCallAdapterFactory.createFactory(), RxErrorHandlingCallAdapterFactory.create()};
    }

    public rx.Observable<Void> postValue(String value) {
        // This call goes straight to the API instead of through a task. The value is sent as
        // given, and createTransformer delivers the result on the main thread.
        return apiClient.api.requestPasswordReset(value).compose(createTransformer());
    }

    /**
     * Create an account for a user with the given credential.
     *
     * @param credential The Credential which tells the authenticating method that should be used.
     * @return Observable User.
     */
    public rx.Observable<User> signUp(Credential credential) {
        return signUpWithProfile(credential, null);
    }

    /**
     * Create an account for a user with the given credential.
     * You can pre-populate profile information of the user.
     *
     * @param credential   The Credential which tells the authenticating method that should be used.
     * @param referralLink Profile and referral data, may be null
     * @return Observable User.
     */
    public rx.Observable<User> signUpWithProfile(Credential credential,
                                        ReferralBranchLink referralLink) {

        // Body example: {credentials: {...}, user: {first_name: ...},
        // rba_accountant_invitation_link: ..., referral_code: ...}, where every key except
        // credentials is optional. The catch turns a serialisation failure into an error
        // observable instead of a throw.
        try {
            JsonObject json = new JsonObject();
            json.put("credentials", credential.toJson());
            addUserFields(json, referralLink);

            // Sign-up lifts syncOperator while login lifts userOperator, so their results pass
            // through different operators of the same sync service.
            return apiClient.api.signUp(json)
                    .lift(userSyncTransformer.syncOperator())
                    .compose(this.<User>createTransformer());
        } catch (Throwable ex) {
            return rx.Observable.error(new ApiError("SignUp failed", ex));
        }
    }

    public final void addUserFields(JsonObject json, ReferralBranchLink referralLink) throws JsonException {

        // A null link adds nothing. The invitation link is added only when some invitee profile
        // field has text, while the referral code is added whenever it has text.
        if (referralLink != null) {
            JsonObject referralJson = buildUserJson(referralLink);
            if (referralJson != null) {
                json.put("user", referralJson);
                String link = referralLink.getLink();
                putIfNotEmpty(json, "rba_accountant_invitation_link", link);
            }
            String referralCode = referralLink.getReferralCode();
            putIfNotEmpty(json, "referral_code", referralCode);
        }
    }

    /**
     * Log the user in with a given credential.
     *
     * @param credential The authenticating credential.
     * @return Observable User
     */
    public rx.Observable<User> login(Credential credential) {
        return loginWithProfile(credential, null);
    }

    /**
     * Log the user in with a given credential and optional profile data.
     *
     * @param credential   The authenticating credential.
     * @param referralLink Profile and referral data, may be null
     * @return Observable User
     */
    public rx.Observable<User> loginWithProfile(Credential credential,
                                       ReferralBranchLink referralLink) {
        // Builds the same body as sign-up, but sends it to createSession.
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.put("credentials", credential.toJson());
            addUserFields(jsonObject, referralLink);
            return apiClient.api.createSession(jsonObject)
                    .lift(userSyncTransformer.userOperator())
                    .compose(this.<User>createTransformer());
        } catch (Throwable ex) {
            return rx.Observable.error(new ApiError("Login failed", ex));
        }
    }

    public rx.Observable<Void> logout(long userId) {
        TaskFactory<Void> task = (realm, taskRealm) -> logoutTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Fetch the current user, skipping users marked as invalid.
     *
     * @return the current user.
     */
    public User getCurrentUser() {
        // Reads on the caller's thread through realmProvider, not on the executor. A user whose
        // invalid field is null counts as valid. When several users qualify, findFirst returns one
        // of them, and when none does the result is null.
        return (User) realmProvider.getRealm()
                .where(RUser.class).beginGroup()
                .isNull("invalid").or().equalTo("invalid", false)
                .endGroup().findFirst();
    }

    /**
     * Fetch the current session: not one that a token refresh has replaced (state 3)
     *
     * @return The current session data
     */
    public CrossAppTokenProvider getCurrentSession() {
        // Returns the first session in any other state, or null when none exists.
        return (CrossAppTokenProvider) realmProvider.getRealm()
                .where(RSession.class)
                .notEqualTo("state", 3)
                .findFirst();
    }

    public rx.Observable<Response2<Receipt>> fetchAllReceipts(long userId) {
        TaskFactory<Response2<Receipt>> taskFactory = (realm, taskRealm) -> getReceiptsHomeBundleTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }

    /**
     * Fetch the receipt that corresponds to the id
     *
     * @param id Identifier associated with receipt.
     * @return Observable Receipt
     */
    public rx.Observable<Receipt> fetchReceipt(long userId, long id) {
        TaskFactory<Receipt> task = (realm, taskRealm) -> getReceiptTask(id, userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<ReceiptApplication> getDashboardData(long userId) {
        // Both tasks start building now, at call time. zip emits once each source has emitted; the
        // bundle result is dropped, so it only gates the emission of the receipt application.
        rx.Observable<Response2<Receipt>> summaries = fetchAllReceipts(userId);
        return rx.Observable.zip(
                summaries,
                getReceiptApplication(userId),
                OneTapKit::withReceiptsLoaded);
    }

    /**
     * Fetch the subscriptions for a given user.
     *
     * @return Observable subscription list.
     */
    public rx.Observable<Response2<PrimeSubscription>> getPrimeSubscription(long userId) {
        TaskFactory<Response2<PrimeSubscription>> task = (realm, taskRealm) -> listSubscriptionsTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<TaxApplication> loadFullUserSummary(long userId) {
        // Differs from getFullUserSummaryTask only in the middle source: the recent bundle here,
        // the user tags there. All three tasks start building at call time.
        return rx.Observable.zip(
                getTaxApplication(userId),
                getTaxRecentBundle(userId),
                getTaxHomeBundle(userId),
                OneTapKit::withBundlesLoaded);
    }

    public rx.Observable<TaxApplication> getFullUserSummaryTask(long userId) {
        // fetchFullUserSummary delegates here. withTagsLoaded drops the tag list and the home
        // bundle result.
        return rx.Observable.zip(
                getTaxApplication(userId),
                fetchUserTags(userId),
                getTaxHomeBundle(userId),
                OneTapKit::withTagsLoaded);
    }


    public rx.Observable<Response2<Category>> fetchCategories(long userId) {
        TaskFactory<Response2<Category>> task = (realm, taskRealm) -> getCategoriesTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }


    public rx.Observable<Response2<Tag>> fetchUserTags(long userId) {
        TaskFactory<Response2<Tag>> task = (realm, taskRealm) -> getUserTagsTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<Void> getTaxRecentBundle(long userId) {
        TaskFactory<Void> task = (realm, taskRealm) -> getTaxRecentBundleTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    public rx.Observable<Void> getTaxHomeBundle(long userId) {
        TaskFactory<Void> taskFactory = (realm, taskRealm) -> getTaxHomeBundleTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }

    public rx.Observable<List<Country>> getOnboardingOptions(long userId) {
        TaskFactory<List<Country>> task = (realm, taskRealm) -> getOnboardingOptionsTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, task).asObservable();
    }

    /**
     * Fetch the tag summaries for a given tax period.
     *
     * @param taxPeriodKey The key of the tax period.
     * @return Observable tag summaries.
     */
    public rx.Observable<Response2<TagSummary>> getTagSummaries(long userId, String taxPeriodKey) {
        TaskFactory<Response2<TagSummary>> taskFactory = (realm, taskRealm) -> getTagSummariesTask(taxPeriodKey, userId, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }

    public rx.Observable<ReceiptApplication> getReceiptApplication(long id) {
        TaskFactory<ReceiptApplication> taskFactory = (realm, taskRealm) -> getReceiptApplicationTask(id, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }


    public rx.Observable<TaxApplication> getTaxApplication(long userId) {
        TaskFactory<TaxApplication> taskFactory = (realm, taskRealm) -> getTaxApplicationTask(userId, realm, taskRealm);
        return new TaskRunner<>(this, taskFactory).asObservable();
    }


    // The names the presenters, the push service and the upload helper call the kit's methods by.

    /** The onboarding's profession list. */
    public rx.Observable<List<String>> fetchCurrencies() {
        // Returns getProfessions, as fetchSupportedCurrencies does, so each call starts a
        // professions task.
        return getProfessions();
    }

    public rx.Observable<List<String>> fetchSupportedCurrencies() {
        return getProfessions();
    }

    /** The forgotten-password request. */
    public rx.Observable<Void> sendRequest(String email) {
        return postValue(email);
    }

    public rx.Observable<TaxApplication> fetchFullUserSummary(long userId) {
        return getFullUserSummaryTask(userId);
    }

    /** Registers the device's push token with the server. */
    public rx.Observable<Void> updateUserDetails(long userId, String installationId, String token) {
        // The arguments are passed through in the same order to registerPushToken.
        return registerPushToken(userId, installationId, token);
    }

    public rx.Observable<Void> logoutRemote(long userId) {
        return logout(userId);
    }

    /** Looks the accountant up by code (GET accountants/{code}); sharing is linkAccountant. */
    public rx.Observable<CodedItem> lookupAccountant(long userId, String code) {
        return getAccountantSummary(userId, code);
    }

    /** Ends the sharing with the accountant. */
    public rx.Observable<Void> cancelSubscription(long userId) {
        return unlinkAccountant(userId);
    }

    /** Reloads the recent receipts and invoices from the server. */
    public rx.Observable<Void> resetLocalData(long userId) {
        // Delegates to getTaxRecentBundle, so the result carries no data; the observable only
        // signals that the task finished.
        return getTaxRecentBundle(userId);
    }

    public rx.Observable<Receipt> uploadReceipt(long userId, File2 file, String latitude, String longitude) {
        return submitReceiptFile(userId, file, latitude, longitude);
    }

    /**
     * Delegates to submitInvoiceFile, so the result is an Invoice built by
     * createInvoiceFromFileTask.
     */
    public rx.Observable<Invoice> uploadReceipt2(long userId, File2 file) {
        return submitInvoiceFile(userId, file);
    }

    // Useful Methods

    public static Executor getExecutor(OneTapKit manager) {
        // These static accessors let TaskRunner's static methods reach the kit's executor and
        // scheduler through the runner's kit field.
        return manager.executor;
    }

    public static rx.Scheduler getScheduler(OneTapKit manager) {
        return manager.scheduler;
    }

    /**
     * The three zip combiners each return the application unchanged and drop the other results, so
     * the other sources only gate when it is emitted.
     */
    public static TaxApplication withTagsLoaded(TaxApplication taxApplication, Response2<Tag> tags, Void ignored) {
        return taxApplication;
    }

    public static ReceiptApplication withReceiptsLoaded(Response2<Receipt> receipts, ReceiptApplication receiptApplication) {
        return receiptApplication;
    }

    public static TaxApplication withBundlesLoaded(TaxApplication taxApplication, Void recentBundle, Void homeBundle) {
        return taxApplication;
    }

    public <T> rx.Observable.Transformer<T, T> createTransformer() {
        // Each call builds a new transformer typed for its use site; it binds this kit's scheduler
        // through applySchedulers.
        return observable -> applySchedulers(this, observable);
    }

    public ApiClient getApiClientInstance() {
        return apiClient;
    }

    public RealmManager getRealmManager() {
        return realmManager;
    }

    public int getMaxFileSize() {
        // Returns the 3 MB set in the constructor unless the public field has been changed since.
        return maxFileSize;
    }
}
