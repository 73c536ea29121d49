package app.realm.tasks;

import rx.Observable;

/**
 * Transformer that casts its input to Observable and passes it to applySchedulers with the captured kit.
 */
public final class ContextMapper implements Observable.Transformer {
    public final OneTapKit kit;

    public ContextMapper(OneTapKit kit) {
        this.kit = kit;
    }

    public static Observable.Transformer create(OneTapKit kit) {
        return new ContextMapper(kit);
    }

    @Override
    public Object call(Object value) {
        return OneTapKit.applySchedulers(kit, (Observable) value);
    }
}
