/*
 * Adapts a ManagedRealmList into the subscribe action of an RxJava Observable. Each new subscriber
 * arrives as a raw argument, is cast, and is handed to ManagedRealmList.subscribe, which ties it
 * to changes in the list's Realm results.
 */
package app.realm;

import rx.Observable;
import rx.Subscriber;

public final class ListObservableSubscriber implements Observable.OnSubscribe
{
    public final ManagedRealmList list;

    public ListObservableSubscriber(ManagedRealmList list)
    {
        this.list = list;
    }

    public static Observable.OnSubscribe create(ManagedRealmList list)
    {
        return new ListObservableSubscriber(list);
    }

    @Override
    public void call(Object arg)
    {
        ManagedRealmList.subscribe(list, (Subscriber) arg);
    }
}
