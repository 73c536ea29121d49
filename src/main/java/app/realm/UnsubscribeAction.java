/*
 * rx Action0 that unsubscribes the Subscription captured at construction each time call runs; that
 * Subscription's own unsubscribe decides what repeat calls do.
 */
package app.realm;

import rx.functions.Action0;
import rx.Subscription;

public final class UnsubscribeAction implements Action0 {
    public final Subscription subscription;

    public UnsubscribeAction(Subscription subscription) {
        this.subscription = subscription;
    }

    public static Action0 create(Subscription subscription) {
        return new UnsubscribeAction(subscription);
    }

    @Override
    public void call() {
        subscription.unsubscribe();
    }
}
