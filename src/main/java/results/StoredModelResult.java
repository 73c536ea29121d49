package results;

import converter.Converter;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * The result of a handler that leaves one stored object: the task keeps the object's unique key,
 * and its subscriber receives the object as stored in the default Realm of the subscriber's
 * thread. OneTapKit also stores a key itself (withResultProvider(uuid, ...)) for tasks whose
 * object exists before the handler runs.
 *
 * @param <M> the model interface the subscriber reads
 */
public abstract class StoredModelResult<M> implements Converter<M>, ResultProvider<M> {

    public final Class<? extends RealmModel> modelClass;
    public final String key;
    /**
     * True for a Long key such as a user's or a tag's id; a uuid, slug or code is text.
     */
    public final boolean numericKey;

    protected StoredModelResult(Class<? extends RealmModel> modelClass, String key, boolean numericKey) {
        this.modelClass = modelClass;
        this.key = key;
        this.numericKey = numericKey;
    }

    public abstract Object keyOf(M model);

    @Override
    public String convert(M model) {
        Object value = model == null ? null : keyOf(model);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Null when the object is gone. The Realm instance is not closed: the object stays live for
     * the subscriber, and Realm keeps one instance per thread.
     */
    @Override
    @SuppressWarnings("unchecked")
    public M provide(String source) {
        if (source == null) {
            return null;
        }
        RealmQuery<? extends RealmModel> query = Realm.getDefaultInstance().where(modelClass);
        query = numericKey ? query.equalTo(key, Long.valueOf(source)) : query.equalTo(key, source);
        return (M) query.findFirst();
    }
}
