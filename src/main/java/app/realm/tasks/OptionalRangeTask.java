/*
 * Task factory capturing a label and two boxed Long bounds for OneTapKit.trashReceiptTask, passed
 * with the user and context realms in that order; because the bounds are Long fields, a null start
 * or end is stored by the constructor without error.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class OptionalRangeTask implements OneTapKit.TaskFactory {
    public final String label;
    public final Long start;
    public final Long end;

    public OptionalRangeTask(String label, Long start, Long end) {
        this.label = label;
        this.start = start;
        this.end = end;
    }

    public static OneTapKit.TaskFactory create(String label, Long start, Long end) {
        return new OptionalRangeTask(label, start, end);
    }

    @Override
    public RTask run(Realm user, Realm context) throws Throwable {
        return OneTapKit.trashReceiptTask(label, start, end, user, context);
    }
}
