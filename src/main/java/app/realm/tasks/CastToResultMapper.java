package app.realm.tasks;

import rx.functions.Func1;
import io.realm.RealmResults;

/**
 * Stateless shared instance. call casts its input to RealmResults and returns firstTask of it.
 */
public final class CastToResultMapper implements Func1 {
    public static final CastToResultMapper INSTANCE = new CastToResultMapper();

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return OneTapKit.TaskRunner.TaskOnSubscribe.firstTask((RealmResults) value);
    }
}
