package app.realm;

import io.realm.RealmObject;
import rx.Subscriber;

/**
 * Hands the object that a Realm operation produced to the subscriber waiting for it (see
 * TransactionSuccessCallback).
 */
public class SubscriptionOwner {

    /**
     * Emits the object and completes, unless the subscriber has unsubscribed meanwhile.
     */
    public static void handleSuccess(SubscriptionOwner owner, Subscriber subscriber, RealmObject object) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        subscriber.onNext(object);
        subscriber.onCompleted();
    }
}
