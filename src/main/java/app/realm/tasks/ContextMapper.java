package app.realm.tasks;

import rx.Observable;

/**
 * Transformer that casts its input to Observable and passes it to applySchedulers with the captured kit.
 */
public final class ContextMapper implements Observable.Transformer {
    public final TaskKit kit;

    public ContextMapper(TaskKit kit) {
        this.kit = kit;
    }

    public static Observable.Transformer create(TaskKit kit) {
        return new ContextMapper(kit);
    }

    @Override
    public Object call(Object value) {
        return TaskKit.applySchedulers(kit, (Observable) value);
    }
}
