/*
 * Callback run for each change emission of a list's Realm results. It casts the emitted value to
 * RealmResults and forwards it, with the stored list and subscriber, to
 * ManagedRealmList.notifyIfValid, which decides whether the subscriber receives the list, an
 * error, or nothing.
 */
package app.realm;

import rx.functions.Action1;
import io.realm.RealmResults;
import rx.Subscriber;

public final class ListValidityCheck implements Action1
{
    public final ManagedRealmList list;

    public final Subscriber subscriber;

    public ListValidityCheck(ManagedRealmList list, Subscriber subscriber)
    {
        this.list = list;
        this.subscriber = subscriber;
    }

    public static Action1 create(ManagedRealmList list, Subscriber subscriber)
    {
        return new ListValidityCheck(list, subscriber);
    }

    @Override
    public void call(Object arg)
    {
        ManagedRealmList.notifyIfValid(list, subscriber, (RealmResults) arg);
    }
}
