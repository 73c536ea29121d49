/*
 * Presents Realm query results as a read-only List with an optional size cap. It can also derive
 * further queries and offers an RxJava Observable that re-emits the list each time the underlying
 * results change. size and get read the list field, while query and observe use the results field.
 */
package app.realm;

import io.realm.RealmResults;
import app.data.query.QueryResults;
import app.data.query.StoreQuery;
import app.data.query.StoredModel;
import rx.subscriptions.Subscriptions;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.AbstractList;
import java.util.List;

/**
 * Query results backed by Realm results, optionally capped at a limit.
 *
 * @param <R> stored model type
 */
public class ManagedRealmList<R extends StoredModel>
        extends AbstractList<R> implements QueryResults<R>
{
    public final RealmResults<R> results;

    public final Class elementClass;

    public List<R> list;

    /**
     * Zero or a negative value means no cap; any positive value caps both size and get.
     */
    public int limit;

    /**
     * Constructor.
     */
    public ManagedRealmList(List<R> list, RealmResults<R> results, Class elementClass)
    {
        this.list = list;
        this.results = results;
        this.elementClass = elementClass;
    }

    @Override
    public int size()
    {
        // Example: limit 5 over 12 items gives size 5, and limit 5 over 3 items gives 3.
        if (limit > 0)
        {
            return Math.min(limit, list.size());
        }

        return list.size();
    }

    @Override
    public R get(int index)
    {
        // Only indexes at or past the cap are rejected here. With limit 5 over 3 items, index 4
        // passes this check and the backing list's own bounds check rejects it instead.
        if (limit > 0 && index >= limit)
        {
            throw new IndexOutOfBoundsException(String.format("Location %s is outside bounds of limit %s", index, limit));
        }
        return list.get(index);
    }

    @Override
    public StoreQuery<R> query()
    {
        return new StoreQueryProxy<>(elementClass, results.where());
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    @Override
    public Observable<QueryResults<R>> observe()
    {
        return Observable.create(ListObservableSubscriber.create(this));
    }

    public static void notifyIfValid(ManagedRealmList managedList, Subscriber subscriber, RealmResults results)
    {
        // Sends something only when y() is true. Then q() true passes the list itself to onNext,
        // and q() false ends the stream with an error.
        if (results.y())
        {
            if (results.q())
            {
                subscriber.onNext(managedList);
            }
            else
            {
                subscriber.onError(new Exception("List is no longer valid"));
            }
        }
    }

    public static void subscribe(ManagedRealmList managedList, Subscriber subscriber)
    {
        // Adding a SubscriptionCloser to the outer subscriber ends this inner subscription to the
        // Realm results when that subscriber unsubscribes.
        Subscription subscription = managedList.results.asObservable()
                .doOnNext(ListValidityCheck.create(managedList, subscriber))
                .subscribe();

        subscriber.add(Subscriptions.create(SubscriptionCloser.create(subscription)));
    }
}
