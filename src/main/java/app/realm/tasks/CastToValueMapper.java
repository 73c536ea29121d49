package app.realm.tasks;

import functions.Function;
import io.realm.y2_2;

/**
 * Stateless shared instance. apply casts its input to y2_2, so any other type throws
 * ClassCastException.
 */
public final class CastToValueMapper implements Function {
    public static final CastToValueMapper INSTANCE = new CastToValueMapper();

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return TaskKit.TaskRunner.TaskOnSubscribe.hasSingleTask((y2_2) value);
    }
}
