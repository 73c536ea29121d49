package app.realm;

import xf.Publisher;
import xf.Subscriber;

public final class ListObservableSubscriber implements Publisher.OnSubscribe
{
    public final ManagedRealmList list;

    public ListObservableSubscriber(ManagedRealmList list)
    {
        this.list = list;
    }

    public static Publisher.OnSubscribe create(ManagedRealmList list)
    {
        return new ListObservableSubscriber(list);
    }

    /**
     * Runs on each subscribe. The argument must be a Subscriber or the cast throws.
     */
    @Override
    public void call(Object arg)
    {
        ManagedRealmList.subscribe(list, (Subscriber) arg);
    }
}
