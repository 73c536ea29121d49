/*
 * A persisted task record stored as a Realm object, holding the handler class name, JSON
 * parameters, a state code with its change timestamp, a type code, a session token, a retry count,
 * a not-before date and a serialized API error. Typed getters and setters route through the
 * short-named accessor methods at the end of the class, which read and write the public fields.
 * TaskBuilder creates a task with a random UUID in NEW state, fills it fluently and stores it
 * through its Realm in build. TaskSubscriber pushes a task's outcome to an RxJava subscriber once
 * the task reaches a final state, and the State and Type enums map to the stored integer codes.
 */
package io.onetap.kit.realm;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.onetap.kit.realm.handler.AbstractHandler;
import io.onetap.kit.realm.model.RSession;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RTaskRealmProxyInterface;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import reporting.ErrorReporter;

import results.ResultProvider;

import io.realm.internal.RealmObjectProxy;

import conversion.ApiErrorSerialiser;

import rx.Subscriber;
import rx.Subscription;

import rx.functions.Action1;

public class RTask extends RealmObject implements RTaskRealmProxyInterface {

    /**
     * The task's identifier; equals, hashCode and toString all start with it, and TaskBuilder
     * overwrites the default with its own random UUID.
     */
    @Default(provider = UuidProvider.class)
    public String uuid;

    /**
     * Parameters as JSON text, read through getParamsObject and written through setParamsObject.
     */
    @Default("{}")
    public String paramsJson;

    public long userId;

    /**
     * Holds State.getValue() codes; getState passes it to fromValue(int), so it must be non-null
     * by then, and a code outside 0 to 6 yields a null State.
     */
    @Default("0")
    public Integer stateCode;

    /**
     * Stored form of the task's ApiError, filled by setApiError and decoded again by getApiError
     * when the apiError field is empty.
     */
    public byte[] apiErrorBytes;

    /**
     * Fully qualified handler class name, loaded reflectively by getHandlerClass.
     */
    public String handlerClassName;

    /**
     * Holds Type.getValue() codes: 0 for OFFLINE, 1 for ONLINE.
     */
    @Default("0")
    public int typeStore;

    /**
     * Matched against the "access_token" field of RSession in findSession; toString prints only
     * whether it is set.
     */
    public String sessionAccessToken;

    /**
     * Milliseconds since the epoch, refreshed by every setState call.
     */
    public long stateChangeTimestamp;

    /**
     * Argument handed to the result provider's provide method.
     */
    public String resultSource;

    /**
     * Class instantiated reflectively by provideResult; a non-null value is what hasResultProvider
     * checks.
     */
    public String resultProviderClassName;

    public int retryCount;

    /**
     * JSON text read back through getBackupJson.
     */
    public String backup;

    /**
     * Earliest run time checked by isReadyToRun; null means no delay.
     */
    public Date doNotRunBefore;

    /**
     * Object kept by setApiError and returned by getApiError before any bytes are decoded.
     */
    public ApiError apiError;

    public RTask() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    /**
     * The comparison is strict: with a not-before time of 1000 ms and a clock at 1000 ms the task
     * is not ready, while at 1001 ms it is.
     */
    public boolean isReadyToRun() {
        return getDoNotRunBefore() == null ||
                getDoNotRunBefore().getTime() < System.currentTimeMillis();
    }

    /**
     * The bytes are decoded on each call while the field is null; the decoded error is not stored
     * back into the field.
     */
    public ApiError getApiError() {
        if (apiError != null)
            return apiError;

        if (getApiErrorBytes() == null) {
            return null;
        }
        return ApiError.deserialize(getApiErrorBytes());
    }

    public Class<? extends AbstractHandler> getHandlerClass()
            throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException for an unknown name; the cast to a handler
        // subtype is unchecked at this point.
        return (Class<? extends AbstractHandler>)
                Class.forName(getHandlerClassName());
    }

    /**
     * This getter and the ones below it through setUuid delegate to the accessor methods at the
     * end of the class, which read or write the matching field.
     */
    public byte[] getApiErrorBytes() {
        return c();
    }

    public void setApiErrorBytes(byte[] apiErrorBytes) {
        g(apiErrorBytes);
    }

    public String getBackup() {
        return f();
    }

    public void setBackup(String backup) {
        s(backup);
    }

    public Date getDoNotRunBefore() {
        return o();
    }

    public void setDoNotRunBefore(Date doNotRunBefore) {
        b(doNotRunBefore);
    }

    public String getHandlerClassName() {
        return h();
    }

    public void setHandlerClassName(String handlerClassName) {
        m(handlerClassName);
    }

    public String getParamsJson() {
        return D();
    }

    public void setParamsJson(String paramsJson) {
        a(paramsJson);
    }

    public String getResultProviderClassName() {
        return z();
    }

    public void setResultProviderClassName(String resultProviderClassName) {
        t(resultProviderClassName);
    }

    public String getResultSource() {
        return A();
    }

    public void setResultSource(String resultSource) {
        i(resultSource);
    }

    public int getRetryCount() {
        return e();
    }

    public void setRetryCount(int retryCount)
    {
        j(retryCount);
    }

    public String getSessionAccessToken() {
        return B();
    }

    public void setSessionAccessToken(String sessionAccessToken) {
        p(sessionAccessToken);
    }

    public long getStateChangeTimestamp() {
        return C();
    }

    public void setStateChangeTimestamp(long stateChangeTimestamp) {
        r(stateChangeTimestamp);
    }

    public Integer getStateCode() {
        return x();
    }

    public void setStateCode(Integer stateCode) {
        l(stateCode);
    }

    public int getTypeStore() {
        return w();
    }

    public void setTypeStore(int typeStore) {
        v(typeStore);
    }

    public long getUserId() {
        return k();
    }

    public void setUserId(long userId) {
        d(userId);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * Decodes the stored code; see stateCode for the cases that give null or throw.
     */
    public State getState() {
        return State.fromValue(getStateCode());
    }

    /**
     * Codes other than 0 and 1 give null.
     */
    public Type getType() {
        return Type.fromValue(getTypeStore());
    }

    public boolean hasResultProvider() {
        return getResultProviderClassName() != null;
    }

    /**
     * Returns null both when no backup is stored and when the stored text is not valid JSON.
     */
    public JsonObject getBackupJson() {
        if (getBackup() == null) {
            return null;
        }
        try {
            return new JsonObject(getBackup());
        } catch (JsonException e) {
            return null;
        }
    }

    /**
     * Never returns null: a missing value and invalid JSON both fall back to a new empty
     * JsonObject.
     */
    public JsonObject getParamsObject() {
        if (getParamsJson() == null) {
            return new JsonObject();
        }
        try {
            return new JsonObject(getParamsJson());
        } catch (JsonException e) {
            return new JsonObject();
        }
    }

    public void setParamsObject(JsonObject paramsObject) {
        // A null object is stored as "{}", matching the field's default, so getParamsObject later
        // parses it to an empty object.
        if (paramsObject == null)
            setParamsJson("{}");
        else
            setParamsJson(paramsObject.toString());
    }

    /**
     * State and timestamp always change together; calling this again with the same state still
     * moves the timestamp forward. state must not be null.
     */
    public void setState(State state) {
        setStateCode(state.getValue());
        setStateChangeTimestamp(System.currentTimeMillis());
    }

    public void setType(Type type) {
        // A null type falls back to OFFLINE through one recursive call.
        if (type != null) {
            setTypeStore(type.getValue());
        } else {
            setType(Type.OFFLINE);
        }
    }

    /**
     * Updates three things at once: the in-memory error, its serialized bytes and the state, which
     * becomes ERROR with a fresh timestamp.
     */
    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
        setApiErrorBytes(ApiErrorSerialiser.serialize(apiError));
        setState(State.ERROR);

    }

    public <T extends AbstractHandler> void setHandlerClass(Class<T> handlerClass) {
        setHandlerClassName(handlerClass.getName());
    }

    /**
     * Returns null if no session holds this task's token.
     */
    public RSession findSession(Realm realm) {
        return realm.where(RSession.class)
                .equalTo("access_token", getSessionAccessToken())
                .findFirst();
    }

    public void setSession(RSession session) {
        // The session must be non-null; only its token is kept, so findSession looks the session
        // up again later.
        setSessionAccessToken(session.getAccess_token());
    }

    /**
     * The cast needs this instance to be an RealmObjectProxy. Otherwise it throws ClassCastException.
     */
    public Realm getOwnerRealm() {
        return (Realm) ((RealmObjectProxy) this).y().e();
    }

    /**
     * Returns null when no provider is set; otherwise a fresh provider instance is created through
     * its no-argument constructor on every call, and any failure propagates as a Throwable.
     */
    public Object provideResult() throws Throwable {
        String resultProviderClassName =
                getResultProviderClassName();
        if (resultProviderClassName == null)
            return null;

        Class clazz = Class.forName(resultProviderClassName);
        ResultProvider provider =
                (ResultProvider) clazz.newInstance();

        return (Object) provider.provide(getResultSource());
    }

    /**
     * equals asks the other task whether it accepts this one, so a subclass overriding this method
     * can keep comparisons symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof RTask;
    }

    /**
     * Compares every stored field one by one and returns false at the first difference; the error
     * is compared last through getApiError, which may decode it from the bytes.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RTask)) {
            return false;
        }
        RTask task = (RTask) other;
        if (!task.canEqual(this)) {
            return false;
        }
        String uuid = getUuid();
        String otherUuid = task.getUuid();
        if (uuid == null ? otherUuid != null : !uuid.equals(otherUuid)) {
            return false;
        }
        String params = getParamsJson();
        String otherParams = task.getParamsJson();
        if (params == null ? otherParams != null : !params.equals(otherParams)) {
            return false;
        }
        if (getUserId() != task.getUserId()) {
            return false;
        }
        Integer state = getStateCode();
        Integer otherState = task.getStateCode();
        if (state == null ? otherState != null : !state.equals(otherState)) {
            return false;
        }
        // Compares the byte contents rather than the array references; two null arrays count as
        // equal.
        if (!Arrays.equals(getApiErrorBytes(), task.getApiErrorBytes())) {
            return false;
        }
        String handler = getHandlerClassName();
        String otherHandler = task.getHandlerClassName();
        if (handler == null ? otherHandler != null : !handler.equals(otherHandler)) {
            return false;
        }
        if (getTypeStore() != task.getTypeStore()) {
            return false;
        }
        String token = getSessionAccessToken();
        String otherToken = task.getSessionAccessToken();
        if (token == null ? otherToken != null : !token.equals(otherToken)) {
            return false;
        }
        if (getStateChangeTimestamp() != task.getStateChangeTimestamp()) {
            return false;
        }
        String source = getResultSource();
        String otherSource = task.getResultSource();
        if (source == null ? otherSource != null : !source.equals(otherSource)) {
            return false;
        }
        String provider = getResultProviderClassName();
        String otherProvider = task.getResultProviderClassName();
        if (provider == null ? otherProvider != null : !provider.equals(otherProvider)) {
            return false;
        }
        if (getRetryCount() != task.getRetryCount()) {
            return false;
        }
        String backupJson = getBackup();
        String otherBackup = task.getBackup();
        if (backupJson == null ? otherBackup != null : !backupJson.equals(otherBackup)) {
            return false;
        }
        Date notBefore = getDoNotRunBefore();
        Date otherNotBefore = task.getDoNotRunBefore();
        if (notBefore == null ? otherNotBefore != null : !notBefore.equals(otherNotBefore)) {
            return false;
        }
        ApiError error = getApiError();
        ApiError otherError = task.getApiError();
        if (error == null ? otherError != null : !error.equals(otherError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields in the same order as equals: start at 1, multiply by 59 before
        // each field, and add 43 for a null value. With a null uuid the first step gives 1 * 59 +
        // 43 = 102.
        int result = 1;
        String uuid = getUuid();
        result = result * 59 + (uuid == null ? 43 : uuid.hashCode());
        String params = getParamsJson();
        result = result * 59 + (params == null ? 43 : params.hashCode());
        long user = getUserId();
        // The long is folded to an int by XORing its high 32 bits into its low 32 bits.
        result = result * 59 + (int) (user ^ user >>> 32);
        Integer state = getStateCode();
        result = result * 59 + (state == null ? 43 : state.hashCode());
        // Arrays.hashCode gives 0 for a null array.
        result = result * 59 + Arrays.hashCode(getApiErrorBytes());
        String handler = getHandlerClassName();
        result = result * 59 + (handler == null ? 43 : handler.hashCode());
        result = result * 59 + getTypeStore();
        String token = getSessionAccessToken();
        result = result * 59 + (token == null ? 43 : token.hashCode());
        long timestamp = getStateChangeTimestamp();
        result = result * 59 + (int) (timestamp ^ timestamp >>> 32);
        String source = getResultSource();
        result = result * 59 + (source == null ? 43 : source.hashCode());
        String provider = getResultProviderClassName();
        result = result * 59 + (provider == null ? 43 : provider.hashCode());
        result = result * 59 + getRetryCount();
        String backupJson = getBackup();
        result = result * 59 + (backupJson == null ? 43 : backupJson.hashCode());
        Date notBefore = getDoNotRunBefore();
        result = result * 59 + (notBefore == null ? 43 : notBefore.hashCode());
        ApiError error = getApiError();
        return result * 59 + (error != null ? error.hashCode() : 43);
    }

    @Override
    public String toString() {
        // The session token is replaced by "<hidden>" when set, so this string can go into error
        // messages such as the ones TaskSubscriber builds.
        return "RTask(uuid=" + getUuid() + ", paramsJson=" + getParamsJson() + ", userId=" + getUserId()
                + ", stateCode=" + getStateCode() + ", apiErrorBites=" + Arrays.toString(getApiErrorBytes())
                + ", handlerClassName=" + getHandlerClassName() + ", typeStore=" + getTypeStore()
                + ", sessionAccessToken=" + (getSessionAccessToken() == null ? "null" : "<hidden>") + ", stateChangeTimestamp="
                + getStateChangeTimestamp() + ", resultSource=" + getResultSource() + ", resultProviderClass="
                + getResultProviderClassName() + ", retryCount=" + getRetryCount() + ", backup=" + getBackup()
                + ", doNotRunBefore=" + getDoNotRunBefore() + ", apiError=" + getApiError() + ")";
    }

    /**
     * An RxJava callback that receives updated tasks and forwards the outcome to one subscriber:
     * results as onNext, success as onCompleted, and cancellation and errors as onError. The
     * completed flag and the stored subscription cover both orders in which the task can finish
     * and the subscription can be handed over.
     */
    public static class TaskSubscriber implements Action1 {

        public Subscriber<Object> subscriber;

        /**
         * Handle released once the task reaches a final state; it may arrive after that state has
         * already been delivered.
         */
        public Subscription subscription;

        /**
         * Set when a final state was delivered before a live subscription was known.
         */
        public boolean completed;

        public TaskSubscriber(Subscriber<Object> subscriber) {
            this.subscriber = subscriber;
        }

        public void deliver(RTask task) {
            // Nothing is delivered once the subscriber has gone away.
            if (subscriber.isUnsubscribed()) {
                return;
            }
            // Tasks that are not loaded or no longer valid in Realm are ignored until a later
            // call.
            if (!task.isLoaded() || !task.isValid()) {
                return;
            }
            // A result is emitted on every call where a provider is set, including calls for
            // states that are not final; a Throwable from the provider is swallowed so that state
            // handling still runs.
            if (task.hasResultProvider()) {
                try {
                    subscriber.onNext(task.provideResult());
                } catch (Throwable t) {
                }
            }
            State state = task.getState();
            // Non-final states return early and leave the subscription open for later updates.
            switch (state) {
                case NEW:
                case PENDING:
                case IN_PROGRESS:
                case SUSPENDED:
                    return;

                case CANCELED:
                    ApiError error = new ApiError(
                            String.format("Task has been cancelled: %s", task));
                    subscriber.onError(error);
                    break;

                case SUCCESS:
                    // If onCompleted throws, the subscriber instead gets an onError wrapping that
                    // Throwable.
                    try {
                        subscriber.onCompleted();
                    } catch (Throwable t) {
                        ApiError apiError = new ApiError(
                                String.format("Failed to get result for task %s", task),
                                t);
                        subscriber.onError(apiError);
                    }
                    break;

                case ERROR:
                    ApiError apiError = task.getApiError();
                    // Falls back to a generated error when the task is in ERROR without a stored
                    // one.
                    if (apiError == null) {
                        apiError = new ApiError(
                                String.format("Task completed with error state but no error object is found: %s",
                                        task)
                        );
                    }
                    // A subscriber that throws from onError is reported through ErrorReporter
                    // rather than letting the Throwable escape.
                    try {
                        subscriber.onError(apiError);
                    } catch (Throwable t) {
                        ErrorReporter.report(t,
                                String.format("Subscriber Failed to handle onError for task %s . Did you forget to add handle the error?",
                                        task.getHandlerClassName()));
                    }
                    break;

            }

            // After any final state the subscription is released; if none is held yet, or it is
            // already unsubscribed, completed is set so that setSubscription can release the next
            // one at once.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            } else {
                completed = true;
            }
        }

        public void setSubscription(Subscription subscription) {
            // The subscription must not be null. If the task finished first, the new subscription
            // is unsubscribed immediately instead of being stored.
            if (completed && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            } else {
                this.subscription = subscription;
            }
        }

        @Override
        public void call(Object task) {
            // Each emitted item must be an RTask, or the cast throws ClassCastException.
            deliver((RTask) task);
        }
    }

    /**
     * Fluent builder for a new task; T only links the result provider class to ResultProvider<T>,
     * and build stores the task through the given Realm.
     */
    public static class TaskBuilder<T> {

        public Realm realm;
        public RTask task;

        public TaskBuilder(Realm realm) {
            this.realm = realm;
            // Every built task starts with a random UUID and NEW state, which also sets the state
            // timestamp.
            task = new RTask();
            task.setUuid(UUID.randomUUID().toString());
            task.setState(State.NEW);
        }

        public TaskBuilder withParams(JsonObject params) {
            task.setParamsObject(params);
            return this;
        }

        public TaskBuilder withType(Type type) {
            task.setType(type);
            return this;
        }

        public TaskBuilder withHandler(Class<? extends AbstractHandler> handlerClass) {
            task.setHandlerClass(handlerClass);
            return this;
        }

        public TaskBuilder withState(State state) {
            task.setState(state);
            return this;
        }

        public TaskBuilder withApiError(ApiError error) {
            // Goes through setApiError, so the state becomes ERROR even if withState was called
            // earlier, while a later withState call changes it again.
            task.setApiError(error);
            return this;
        }

        public TaskBuilder withBackup(JsonObject json) {
            // json must be non-null; it is stored as its string form.
            task.setBackup(json.toString());
            return this;
        }

        public TaskBuilder withError(String error, Throwable cause) {
            // Also moves the state to ERROR through withApiError.
            return withApiError(new ApiError(error, cause));
        }

        public TaskBuilder withUserId(long userId) {
            task.setUserId(userId);
            return this;
        }

        public TaskBuilder withResultProvider(String apiId, Class<? extends ResultProvider<T>> resultClass) {
            // apiId becomes the argument later passed to provide, and the class is stored by name
            // for provideResult to instantiate.
            task.setResultSource(apiId);
            task.setResultProviderClassName(resultClass.getName());
            return this;
        }

        public RTask build() {
            // Calls three methods on the Realm in this order and returns the value from the middle
            // call, not the builder's own task field.
            realm.J();
            RTask managedTask = realm.F0(task);
            realm.f0();
            return managedTask;
        }
    }

    /**
     * Task mode, stored as typeStore.
     */
    public enum Type {
        OFFLINE(0),
        ONLINE(1);

        public int value;

        Type(int value) {
            this.value = value;
        }

        public static Type fromValue(int value) {
            // fromValue(1) gives ONLINE; any code other than 0 or 1, such as 2, gives null.
            Type type = null;
            switch (value) {
                case 0:
                    type = OFFLINE;
                    break;
                case 1:
                    type = ONLINE;
                    break;
            }
            return type;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Lifecycle state, stored as stateCode; the numbers are what gets saved, so changing them
     * would reinterpret tasks already stored. TaskSubscriber treats NEW, PENDING, IN_PROGRESS and
     * SUSPENDED as not final.
     */
    public enum State {
        NEW(0),
        PENDING(1),
        IN_PROGRESS(2),
        CANCELED(3),
        SUCCESS(4),
        ERROR(5),
        SUSPENDED(6);

        public int value;

        State(int value) {
            this.value = value;
        }

        public static State fromValue(int value) {
            // fromValue(4) gives SUCCESS; codes outside 0 to 6 give null.
            State state = null;
            switch (value) {
                case 0:
                    state = NEW;
                    break;

                case 1:
                    state = PENDING;
                    break;

                case 2:
                    state = IN_PROGRESS;
                    break;

                case 3:
                    state = CANCELED;
                    break;

                case 4:
                    state = SUCCESS;
                    break;

                case 5:
                    state = ERROR;
                    break;

                case 6:
                    state = SUSPENDED;
                    break;
            }
            return state;
        }

        public int getValue() {
            return value;
        }
    }

    // Realm field accessors

    @Override
    public String A() {
        // Each short-named method from here on implements RTaskRealmProxyInterface by reading or
        // writing one public field directly, and the typed getters and setters above call these.
        return resultSource;
    }

    @Override
    public String B() {
        return sessionAccessToken;
    }

    @Override
    public long C() {
        return stateChangeTimestamp;
    }

    @Override
    public String D() {
        return paramsJson;
    }

    @Override
    public void a(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    @Override
    public void b(Date doNotRunBefore) {
        this.doNotRunBefore = doNotRunBefore;
    }

    @Override
    public byte[] c() {
        return apiErrorBytes;
    }

    @Override
    public void d(long userId) {
        this.userId = userId;
    }

    @Override
    public int e() {
        return retryCount;
    }

    @Override
    public String f() {
        return backup;
    }

    @Override
    public void g(byte[] apiErrorBytes) {
        this.apiErrorBytes = apiErrorBytes;
    }

    @Override
    public String h() {
        return handlerClassName;
    }

    @Override
    public void i(String resultSource) {
        this.resultSource = resultSource;
    }

    @Override
    public void j(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public long k() {
        return userId;
    }

    @Override
    public void l(Integer stateCode) {
        this.stateCode = stateCode;
    }

    @Override
    public void m(String handlerClassName) {
        this.handlerClassName = handlerClassName;
    }

    @Override
    public Date o() {
        return doNotRunBefore;
    }

    @Override
    public void p(String sessionAccessToken) {
        this.sessionAccessToken = sessionAccessToken;
    }

    @Override
    public void r(long stateChangeTimestamp) {
        this.stateChangeTimestamp = stateChangeTimestamp;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void s(String backup) {
        this.backup = backup;
    }

    @Override
    public void t(String resultProviderClassName) {
        this.resultProviderClassName = resultProviderClassName;
    }

    @Override
    public void v(int typeStore) {
        this.typeStore = typeStore;
    }

    @Override
    public int w() {
        return typeStore;
    }

    @Override
    public Integer x() {
        // May return null, since stateCode is an Integer.
        return stateCode;
    }

    @Override
    public String z() {
        return resultProviderClassName;
    }
}
