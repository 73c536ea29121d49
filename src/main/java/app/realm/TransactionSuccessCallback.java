/*
 * Adapts SubscriptionOwner.handleSuccess to the SuccessCallback interface. The owner and the rx
 * Subscriber are fixed at construction, and each onSuccess call passes them, along with the
 * delivered object, to that static handler.
 */
package app.realm;

import functions.SuccessCallback;
import io.realm.RealmObject;
import rx.Subscriber;

public final class TransactionSuccessCallback implements SuccessCallback {
    public final SubscriptionOwner owner;
    public final Subscriber subscriber;

    public TransactionSuccessCallback(SubscriptionOwner owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    public static SuccessCallback create(SubscriptionOwner owner, Subscriber subscriber) {
        return new TransactionSuccessCallback(owner, subscriber);
    }

    @Override
    public void onSuccess(Object manager) {
        // The argument is cast to RealmObject; any other type throws ClassCastException.
        SubscriptionOwner.handleSuccess(owner, subscriber, (RealmObject) manager);
    }
}
