/*
 * Builds RxJava operators that turn incoming JsonObjects into User values. userOperator and
 * syncOperator each return a new MainThreadOperator that wraps SessionConverter, which delegates
 * to syncUser. The operator wraps every downstream subscriber in an ErrorHandlingSubscriber, which
 * maps each item with a Realm obtained per item on the upstream thread. Results and completion are
 * posted to a main-looper Handler through NextRunnable and CompleteRunnable, which call back into
 * the static next and complete helpers.
 */
package app.realm;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import app.model.User;
import app.service.OperatorFactory;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;
import rx.Observable;
import rx.Subscriber;

public final class UserSyncService implements OperatorFactory {

    public static OperatorFactory create() {
        return new UserSyncService();
    }

    /**
     * Takes the user out of the RSession parsed from the JSON and passes it, with 1, to the
     * realm's D0. It then creates a receipt application and a tax application from empty
     * JsonObjects, each given the returned user's id, and returns that RUser as the User. It
     * expects to run inside the mapping block of onNext.
     */
    public static User syncUser(JsonObject user, Realm realm, JsonRealmMapper jsonMapper) throws Throwable {
        realm.g0();
        final RUser sync = realm.D0(jsonMapper.createObject(user, RSession.class).getUser(), 1);
        jsonMapper.createObject(new JsonObject(), RReceiptApplication.class).setUser_id(sync.getId());
        jsonMapper.createObject(new JsonObject(), RTaxApplication.class).setUser_id(sync.getId());
        return sync;
    }

    /**
     * Each call makes a new operator, and each subscription to it creates its own Handler.
     */
    public final Observable.Operator<User, JsonObject> createOperator() {
        return mainThreadOperator(SessionConverter.getInstance());
    }

    @Override
    public Observable.Operator<User, JsonObject> userOperator() {
        return createOperator();
    }

    @Override
    public Observable.Operator<User, JsonObject> syncOperator() {
        return createOperator();
    }

    public final <R, T> Observable.Operator<R, T> mainThreadOperator(final UserMapper<R, T> userMapper) {
        return new MainThreadOperator<R, T>(userMapper);
    }

    public interface UserMapper<R, T> {
        R map(T object, Realm realm, JsonRealmMapper jsonMapper) throws Throwable;
    }

    public static class MainThreadOperator<R, T> implements Observable.Operator<R, T> {

        private final UserMapper<R, T> userMapper;

        public MainThreadOperator(UserMapper<R, T> userMapper) {
            this.userMapper = userMapper;
        }

        @Override
        public Subscriber<? super T> call(Subscriber<? super R> subscriber) {
            // The Handler is bound to the main looper, so posted results reach the downstream
            // subscriber there whatever thread emits upstream.
            return new ErrorHandlingSubscriber<R, T>(this, subscriber, new Handler(Looper.getMainLooper()));
        }

        public static class ErrorHandlingSubscriber<R, T> extends Subscriber<T> {

            private final MainThreadOperator<R, T> operator;
            /**
             * Raw-typed downstream subscriber. Values and completion reach it by posting; errors
             * reach it directly.
             */
            private final Subscriber subscriber;
            private final Handler handler;

            public static void complete(Subscriber subscriber) {
                subscriber.onCompleted();
            }

            public static void next(Subscriber subscriber, Object value) {
                subscriber.onNext(value);
            }

            public ErrorHandlingSubscriber(MainThreadOperator<R, T> operator, Subscriber subscriber, Handler handler) {
                this.operator = operator;
                this.subscriber = subscriber;
                this.handler = handler;
            }

            @Override
            public void onCompleted() {
                // Nothing happens once downstream has unsubscribed. Otherwise completion is queued
                // on the handler behind any NextRunnable this subscriber posted earlier, so it
                // runs after them.
                if (this.subscriber.isUnsubscribed()) return;
                this.handler.post(CompleteRunnable.create(this.subscriber));
            }

            @SuppressLint("OnOtkErrorImplementationMissing")
            @Override
            public void onError(Throwable throwable) {
                if (this.subscriber.isUnsubscribed()) return;
                // Unlike values and completion, errors are delivered synchronously on the calling
                // thread, not posted.
                this.subscriber.onError(throwable);
            }

            @Override
            public void onNext(T jsonObject) {
                if (this.subscriber.isUnsubscribed()) return;
                Realm realm = Realm.R0();
                JsonRealmMapper jsonMapper = new JsonRealmMapper(realm);
                // J is called before mapping and f0 after it succeeds, and only then is the result
                // posted, so a failing mapping posts nothing.
                try {
                    realm.J();
                    Object user = operator.userMapper.map(jsonObject, realm, jsonMapper);
                    realm.f0();
                    this.handler.post(NextRunnable.create(this.subscriber, user));
                } catch (Throwable e) {
                    // On any failure, Y is called on the realm and the cause is rethrown wrapped
                    // in ApiError out of onNext rather than passed to onError. The finally block
                    // closes the realm on both paths.
                    realm.Y();
                    throw new ApiError("Failed perform service operation", e);
                } finally {
                    realm.close();
                }
            }
        }
    }
}
