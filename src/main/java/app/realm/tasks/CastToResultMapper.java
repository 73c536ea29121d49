package app.realm.tasks;

import functions.Function;
import io.realm.y2_2;

/**
 * Stateless shared instance. apply casts its input to y2_2 and returns firstTask of it.
 */
public final class CastToResultMapper implements Function {
    public static final CastToResultMapper INSTANCE = new CastToResultMapper();

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return TaskKit.TaskRunner.TaskOnSubscribe.firstTask((y2_2) value);
    }
}
