/*
 * Wraps a Subscription in an RxJava Action0 so teardown can be scheduled as a callback; call()
 * passes it to unsubscribeIfActive rather than unsubscribing directly.
 */
package app.realm.tasks;

import rx.functions.Action0;
import rx.Subscription;

public final class CloseAction implements Action0 {
    public final Subscription subscription;

    public CloseAction(Subscription subscription) {
        this.subscription = subscription;
    }

    public static Action0 create(Subscription subscription) {
        return new CloseAction(subscription);
    }

    @Override
    public void call() {
        OneTapKit.TaskRunner.TaskOnSubscribe.unsubscribeIfActive(subscription);
    }
}
