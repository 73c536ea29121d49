package app.realm;

import app.data.query.QueryResults;
import app.data.query.StoreQuery;
import app.data.query.StoredModel;
import io.onetap.kit.data.store.Operation;
import io.onetap.kit.data.store.OperationException;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import rx.Observable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A StoreQuery over a Realm query. Each where adds its condition to the query at once, through
 * the RealmQuery method the operation names (QueryMethods), and conditions are joined with AND.
 * The sort and the limit are applied when the results are observed.
 *
 * @param <R> stored model type
 */
public class StoreQueryProxy<R extends StoredModel> implements StoreQuery<R> {

    public final Class elementClass;

    public final RealmQuery<R> query;

    public String sortField;

    public Sort sortOrder;

    /**
     * Zero means no cap, as in ManagedRealmList.
     */
    public int limit;

    public StoreQueryProxy(Class elementClass, RealmQuery<R> query) {
        this.elementClass = elementClass;
        this.query = query;
    }

    @Override
    public StoreQuery<R> where(String field, Operation operation, Object... args) {
        Method method = QueryMethods.resolveQueryMethod(args, operation);
        Object[] parameters = new Object[args.length + 1];
        parameters[0] = field;
        System.arraycopy(args, 0, parameters, 1, args.length);
        try {
            method.invoke(query, parameters);
        } catch (IllegalAccessException e) {
            throw new OperationException(e.getMessage());
        } catch (InvocationTargetException e) {
            // e.g. a field name the model does not have
            throw new OperationException(String.format("%s %s failed: %s", field, operation, e.getCause()));
        }
        return this;
    }

    @Override
    public StoreQuery<R> sort(String field, Sort order) {
        this.sortField = field;
        this.sortOrder = order;
        return this;
    }

    @Override
    public StoreQuery<R> limit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public Observable<QueryResults<R>> observeAll() {
        RealmResults<R> results = sortField == null
                ? query.findAllAsync()
                : query.findAllSortedAsync(sortField, sortOrder);
        ManagedRealmList<R> list = new ManagedRealmList<>(results, results, elementClass);
        list.setLimit(limit);
        return list.observe();
    }

    /**
     * Emits the first result each time the results change and are not empty.
     */
    @Override
    public Observable<R> observeFirst() {
        return observeAll()
                .filter(results -> !results.isEmpty())
                .map(results -> results.get(0));
    }
}
