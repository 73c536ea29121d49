package app.realm;

import functions.Action;
import reactive.Subscription;

/**
 * Unsubscribes the captured subscription when the action is called.
 */
public final class UnsubscribeAction implements Action {
    public final Subscription subscription;

    public UnsubscribeAction(Subscription subscription) {
        this.subscription = subscription;
    }

    public static Action create(Subscription subscription) {
        return new UnsubscribeAction(subscription);
    }

    @Override
    public void call() {
        subscription.unsubscribe();
    }
}
