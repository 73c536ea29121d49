package results;

import io.onetap.kit.json.JsonArray;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list the server answered, as a list handler leaves it and a list task's
 * subscriber receives it (also named Response, PagedResult and nd/app.api/app.network Response2).
 * It holds only the key field and the key values of the stored objects, in the server's order, so
 * it crosses threads and the task's stored text (see ListResult); the objects themselves are read
 * from the default Realm of the thread that first reads the list.
 *
 * @param <T> the model interface the subscriber reads (Receipt, Tag, ...)
 */
public class Response2<T> extends AbstractList<T> {

    public final String key;
    public final Class<? extends T> modelClass;
    public final JsonArray ids;
    /**
     * The page size the handler asked for; 0 when the list is not paged.
     */
    public final int page;

    private List<T> items;

    public Response2(String key, Class<? extends T> modelClass, JsonArray ids, int page) {
        this.key = key;
        this.modelClass = modelClass;
        this.ids = ids;
        this.page = page;
    }

    @Override
    public T get(int index) {
        return items().get(index);
    }

    @Override
    public int size() {
        return items().size();
    }

    /**
     * An object deleted since the handler ran is left out. The objects are copied out of the Realm
     * instance, which is then closed, so the subscriber keeps them after it is closed.
     */
    @SuppressWarnings("unchecked")
    private List<T> items() {
        if (items == null) {
            List<T> found = new ArrayList<>();
            Realm realm = Realm.getDefaultInstance();
            try {
                for (int i = 0; i < ids.length(); i++) {
                    Object id = ids.opt(i);
                    RealmQuery query = realm.where((Class<? extends RealmModel>) modelClass);
                    // Ids come back from the stored text as Integer or Long, uuids and slugs as text.
                    query = id instanceof Number ? query.equalTo(key, ((Number) id).longValue()) : query.equalTo(key, String.valueOf(id));
                    T item = (T) query.findFirst();
                    if (item != null) {
                        found.add((T) realm.copyFromRealm((RealmModel) item));
                    }
                }
            } finally {
                realm.close();
            }
            items = found;
        }
        return items;
    }
}
