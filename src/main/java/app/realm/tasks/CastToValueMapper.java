package app.realm.tasks;

import rx.functions.Func1;
import io.realm.RealmResults;

/**
 * Stateless shared instance. call casts its input to RealmResults, so any other type throws
 * ClassCastException.
 */
public final class CastToValueMapper implements Func1 {
    public static final CastToValueMapper INSTANCE = new CastToValueMapper();

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return OneTapKit.TaskRunner.TaskOnSubscribe.hasSingleTask((RealmResults) value);
    }
}
