/*
 * Action that unsubscribes its stored Subscription when called. ManagedRealmList.subscribe
 * attaches it to a subscriber, so the subscription to the Realm results ends when that subscriber
 * unsubscribes.
 */
package app.realm;

import rx.functions.Action0;
import rx.Subscription;

public final class SubscriptionCloser implements Action0
{
    public final Subscription subscription;

    public SubscriptionCloser(Subscription subscription)
    {
        this.subscription = subscription;
    }

    public static Action0 create(Subscription subscription)
    {
        return new SubscriptionCloser(subscription);
    }

    @Override
    public void call()
    {
        subscription.unsubscribe();
    }
}
