package app.realm.tasks;

import functions.Action;
import streams.Subscription;

/**
 * Action that, when called, passes the captured subscription to unsubscribeIfActive.
 */
public final class CloseAction implements Action {
    public final Subscription subscription;

    public CloseAction(Subscription subscription) {
        this.subscription = subscription;
    }

    public static Action create(Subscription subscription) {
        return new CloseAction(subscription);
    }

    @Override
    public void call() {
        TaskKit.TaskRunner.TaskOnSubscribe.unsubscribeIfActive(subscription);
    }
}
