/*
 * Runs a queue of stored RTask records. On start it resets sessions and finished tasks left from
 * an earlier run and posts recovery of stale uploads. It then watches tasks whose stateCode is 0
 * and reruns dispatchReadyTasks on the main looper whenever that result set changes. A dispatch
 * pass picks ready tasks, holds back non-ONLINE tasks while offline, sets the chosen ones to
 * PENDING, builds each handler through HandlerFactory and posts its perform step to run against
 * uiRealm. Failures while building a handler are stored on the task, and failures while performing
 * go to the handler's postError.
 */
package io.onetap.kit.realm;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import core.Kit;

import app.realm.tasks.OneTapKit;

import app.receipts.File2;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.realm.handler.AbstractHandler;
import io.onetap.kit.realm.handler.CreateInvoice;
import io.onetap.kit.realm.handler.CreateReceipt;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.sync.ManagerException;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lifecycle.Startable;

import reporting.ErrorReporter;

import network.Connectivity;

import app.realm.TaskHandler;

public class RealmManager implements Startable, Connectivity.Listener {
    public enum State {ACTIVE, INACTIVE}

    /**
     * One shared Runnable, so the task listener, connectivity callbacks and any other poster all
     * trigger the same full dispatch pass over the current tasks result.
     */
    public Runnable updateRunnable = () -> dispatchReadyTasks(this);
    public Kit settings;
    public TaskHandler handlerFactory;
    public RealmConfiguration realmConfig;
    /**
     * retryCount and timeoutMillis are set once in the constructor, to 0 and 10000 ms, and are
     * only read here through their getters.
     */
    public int retryCount;
    public long timeoutMillis;
    public Connectivity connectivity;
    public Application application;
    public Realm realm;
    public Realm uiRealm;
    public State state = State.INACTIVE;
    /**
     * tasks stays null until start() assigns it, so dispatchReadyTasks may only run after start().
     */
    public RealmResults<RTask> tasks;

    /**
     * The changed results are ignored; every change just posts updateRunnable, so one change leads
     * to one full pass.
     */
    public RealmChangeListener<RealmResults<RTask>> tasksListener = results -> onTasksChanged(this, results);

    public RealmManager(Application application, OneTapKit kit) {
        this.application = application;
        this.settings = new Kit(kit);

        try {
            this.realm = Realm.T0(realmConfiguration());
        } catch (RealmMigrationNeededException e) {
            // The database is discarded and reopened only when OneTapKit.defaultFlag is set. Otherwise
            // RealmMigrationNeededException propagates out of the constructor.
            if (OneTapKit.defaultFlag) {
                //delete existing db
                Realm.h0(realmConfiguration());
                this.realm = Realm.T0(realmConfiguration());
            } else {
                throw e;
            }

        }

        // Reuses the shared Connectivity instance when one exists, and otherwise creates one bound
        // to the application.
        this.connectivity = Connectivity.getInstance();
        if (this.connectivity == null) {
            this.connectivity = new Connectivity(application);
        }

        this.uiRealm = Realm.R0();
        this.timeoutMillis = 10000L;
        this.retryCount = 0;
        // handlerFactory is typed as TaskHandler, so any factory assigned to this public field
        // replaces the reflective one used by executeTask.
        this.handlerFactory = new HandlerFactory(this);
    }

    /**
     * Resets the sessions left active from a previous run, in the default realm
     */
    public void resetOnStart() {
        Realm taskRealm = Realm.R0();
        taskRealm.O0(realm -> expireSessions(realm));
        taskRealm.close();
    }

    /**
     * Runs the ready tasks. Tasks that are not ONLINE only run while the
     * network is available; otherwise a connectivity listener is registered
     */
    public static void dispatchReadyTasks(RealmManager manager) {
        List<RTask> ready = new ArrayList<>();
        boolean offlineTask = false;
        // Connectivity is sampled once per pass, so every task in the pass sees the same answer.
        boolean hasNetwork = manager.connectivity.isOnline();
        for (RTask task : manager.tasks) {
            if (task.isReadyToRun()) {
                // Example with no network: a ready ONLINE task and a ready task of another type
                // give ready = [ONLINE task] and offlineTask = true, which leads to a connectivity
                // registration below.
                if (task.getType() == RTask.Type.ONLINE) {
                    ready.add(task);
                } else {
                    offlineTask = true;
                    if (hasNetwork) {
                        ready.add(task);
                    }
                }
            }
        }

        // Registration happens only when a task was actually held back for lack of network, so
        // onConnectivityChanged can repost the pass once a connection returns.
        if (offlineTask && !hasNetwork) {
            manager.connectivity.register(manager);
        }

        if (ready.size() == 0) {
            return;
        }

        // mark the tasks pending before running them
        manager.realm.N0(realm -> markTasksPending(ready, realm));

        // executeTask builds the handler now but posts its perform step, so these tasks run on
        // later main-thread messages, after this method returns.
        for (RTask task : ready) {
            manager.executeTask(task);
        }
    }

    @Override
    public void start() {
        // The state guard makes a second start() call do nothing, so the resets do not repeat and
        // no second listener is added; nothing here sets state back to INACTIVE.
        if (state == State.INACTIVE) {
            state = State.ACTIVE;
            resetOnStart();
            resetTaskStates();
            // refreshSessions posts invoice recovery and refreshTasks posts receipt recovery, so
            // both run on later main-looper messages, after the resets above.
            refreshSessions();
            refreshTasks();
            // The result is kept in the tasks field because dispatchReadyTasks iterates this same
            // query, which holds records with stateCode 0.
            tasks = realm.b1(RTask.class).equalTo("stateCode", 0).findAll();
            tasks.t(tasksListener);
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected, Connectivity connectivity) {
        // Only a connected event acts. The manager unregisters itself, so it gets one callback per
        // registration, and then it posts a fresh dispatch pass; disconnect events are ignored.
        if (connected) {
            connectivity.unregister(this);
            new Handler(Looper.getMainLooper()).post(updateRunnable);
        }
    }

    public void executeTask(RTask task) {
        try {
            ErrorReporter.logTaskStart("performing task: %s uuid: %s", task.getHandlerClassName(), task.getUuid());
            // If building the handler throws, the catch below stores the error on the task; errors
            // thrown later by the posted perform step are handled in performHandler instead.
            AbstractHandler handler = handlerFactory.createHandler(task);
            new Handler(Looper.getMainLooper()).post(() -> performOnUiRealm(this, handler));
        } catch (Throwable e) {
            task.getOwnerRealm().N0(realm -> setHandlerError(task, e, realm));
        }
    }

    public RealmConfiguration realmConfiguration() {
        // Built once and cached, so the constructor's first attempt and its retry after a
        // migration error use the same configuration object.
        if (realmConfig == null) {
            realmConfig = new RealmConfiguration.Builder().g("sync.manager.realm").f(new ManagerModule()).b();
        }
        return realmConfig;
    }

    public Realm getRealm() {
        return realm;
    }

    public void resetTaskStates() {
        realm.O0(tasksRealm -> deleteFinishedTasks(tasksRealm));
    }

    public void refreshTasks() {
        postOnMainThread(realm -> runReceiptRecovery(this, realm));
    }

    public void refreshSessions() {
        postOnMainThread(realm -> runInvoiceRecovery(this, realm));
    }

    public static void markTasksPending(List<RTask> tasks, Realm taskRealm) {
        for (RTask task : tasks) {
            task.setState(RTask.State.PENDING);
        }
    }

    /**
     * Posts the transaction to the main thread, where it is run
     * asynchronously on the manager realm
     *
     * @param transaction the transaction to run
     */
    public final void postOnMainThread(Realm.Transaction transaction) {
        // The caller returns before the transaction starts; the transaction is handed to the
        // manager realm on a later main-looper message.
        new Handler(Looper.getMainLooper()).post(() -> runOnManagerRealm(this, transaction));
    }

    public static void runOnManagerRealm(RealmManager manager, Realm.Transaction transaction) {
        manager.realm.O0(transaction);
    }

    public static void onTasksChanged(RealmManager manager, RealmResults<RTask> results) {
        new Handler(Looper.getMainLooper()).post(manager.updateRunnable);
    }

    public static void performOnUiRealm(RealmManager manager, AbstractHandler handler) {
        manager.uiRealm.O0(realm -> performHandler(handler, realm));
    }

    public static void performHandler(AbstractHandler handler, Realm realm) {
        // Every Throwable from perform, errors included, is wrapped as an ApiError and passed to
        // the handler's postError, so it never reaches the main looper.
        try {
            handler.perform(realm);
        } catch (Throwable e) {
            handler.postError(new ApiError("Failed to perform task", e));
        }
    }

    public static void setHandlerError(RTask task, Throwable e, Realm realm) {
        task.setApiError(new ApiError("Cannot get handler", e));
    }

    public Application getApplication() {
        return application;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public Kit getSettings() {
        return settings;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public File getUploadDirectory() {
        return application.getDir("examplekit-file-uploads", Context.MODE_PRIVATE);
    }

    public boolean isActive() {
        return state == State.ACTIVE;
    }

    public static void runInvoiceRecovery(RealmManager manager, Realm realm) {
        // A separate default realm is obtained here and closed afterwards; recovery looks up tasks
        // in the manager realm and reads uploads from the default realm.
        Realm uiRealm = Realm.R0();
        uiRealm.N0(defaultRealm -> recoverStuckInvoices(manager, realm, uiRealm, defaultRealm));
        uiRealm.close();
    }

    public static void runReceiptRecovery(RealmManager manager, Realm realm) {
        Realm uiRealm = Realm.R0();
        uiRealm.N0(defaultRealm -> recoverStuckReceipts(manager, realm, uiRealm, defaultRealm));
        uiRealm.close();
    }

    public static void recoverStuckInvoices(RealmManager manager, Realm realm, Realm ctx, Realm ui) {
        // The cutoff is 5 * 60 * 1000 = 300000 ms before now. An invoice whose status changed
        // 299999 ms ago is left alone, and one that changed 300001 ms ago qualifies.
        long millis = System.currentTimeMillis() - (5 * 60 * 1000);
        // find invoices which are marked as uploading but have a timestamp more than 5mins ago
        RealmResults<RInvoice> invoices = ui.b1(RInvoice.class).equalTo("uploadStatus.internal_status", "uploading").lessThan("uploadStatus.statusChangeTimestamp", millis).findAll();
        for (RInvoice invoice : invoices) {
            // An invoice with a SUSPENDED CreateInvoice task whose paramsJson contains its uuid is
            // skipped and left as it is.
            if (!manager.hasSuspendedInvoiceTask(invoice, realm)) {
                ErrorReporter.logRecovery("Recovering stuck receipt with uuid %s", invoice.getUuid());
                // The file is read and passed through ctx before deleteFromRealm, because a
                // deleted Realm object can no longer be read.
                File2 copy = ctx.C0(invoice.getFile());
                manager.settings.submitInvoiceFile(invoice.getUser_id(), copy);
                invoice.deleteFromRealm();
            }
        }
    }

    public static void recoverStuckReceipts(RealmManager manager, Realm realm, Realm ctx, Realm ui) {
        long millis = System.currentTimeMillis() - (5 * 60 * 1000);
        // find receipts which are marked as uploading but have a timestamp more than 5mins ago
        RealmResults<RReceipt> receipts = ui.b1(RReceipt.class).equalTo("uploadStatus.internal_status", "uploading").lessThan("uploadStatus.statusChangeTimestamp", millis).findAll();
        for (RReceipt rReceipt : receipts) {
            if (!manager.hasSuspendedReceiptTask(rReceipt, realm)) {
                ErrorReporter.logRecovery("Recovering stuck receipt with uuid %s", rReceipt.getUuid());
                File2 copy = ctx.C0(rReceipt.getFile());
                // Receipts also pass their created location, so getCreatedLocation must be
                // non-null for every stuck receipt.
                manager.settings.submitReceiptFile(rReceipt.getUser_id(), copy, rReceipt.getCreatedLocation().getLatitude(), rReceipt.getCreatedLocation().getLongitude());
                rReceipt.deleteFromRealm();
            }
        }
    }

    public static void deleteFinishedTasks(Realm tasksRealm) {
        // Matches tasks whose stateCode is ERROR, SUCCESS or CANCELED; tasks in any other state,
        // such as PENDING or SUSPENDED, are not selected.
        tasksRealm.b1(RTask.class).equalTo("stateCode", RTask.State.ERROR.getValue()).or().equalTo("stateCode", RTask.State.SUCCESS.getValue()).or().equalTo("stateCode", RTask.State.CANCELED.getValue()).findAll().h();
    }

    public static void expireSessions(Realm tasksRealm) {
        // Selects sessions with state 1 and a non-null user; each one is set to state 0 below.
        RealmResults<RSession> realmResults = tasksRealm.b1(RSession.class).equalTo("state", 1).isNotNull("user").findAll();
        // When there are no such sessions, the method returns early, so nothing is logged.
        if (realmResults.size() == 0) {
            return;
        }
        ErrorReporter.logExpiredSessions("We have %d expired session for a user when starting the manager. We should not have any", realmResults.size());
        for (RSession session : realmResults) {
            session.setState(0);
        }
    }

    public final boolean hasSuspendedReceiptTask(RReceipt rReceipt, Realm realm) {
        String uuid = rReceipt.getUuid();
        // A null uuid cannot be matched against paramsJson, so it counts as no suspended task and
        // the receipt is recovered.
        if (uuid == null) {
            return false;
        }
        // paramsJson is matched as a substring of the JSON text, so any SUSPENDED CreateReceipt
        // task whose params contain the uuid string counts.
        return realm.b1(RTask.class).equalTo("handlerClassName", CreateReceipt.class.getName()).equalTo("stateCode", RTask.State.SUSPENDED.getValue()).contains("paramsJson", uuid).findFirst() != null;
    }

    public final boolean hasSuspendedInvoiceTask(RInvoice invoice, Realm realm) {
        String uuid = invoice.getUuid();
        if (uuid == null) {
            return false;
        }
        return realm.b1(RTask.class).equalTo("handlerClassName", CreateInvoice.class.getName()).equalTo("stateCode", RTask.State.SUSPENDED.getValue()).contains("paramsJson", uuid).findFirst() != null;
    }

    public static class HandlerFactory implements TaskHandler {
        public RealmManager realmManager;

        public HandlerFactory(RealmManager realmManager) {
            super();
            this.realmManager = realmManager;
        }

        @Override
        public AbstractHandler createHandler(RTask task) throws Throwable {
            try {
                // Each handler class must declare a constructor taking (RTask, RealmManager). A
                // missing constructor, or one that throws, is wrapped in a ManagerException that
                // names the task.
                return (AbstractHandler) task.getHandlerClass().getDeclaredConstructor(RTask.class, RealmManager.class).newInstance(task, realmManager);
            } catch (Exception e) {
                throw new ManagerException(e, String.format("Cannot get handler for %s", task));
            }
        }
    }
}
