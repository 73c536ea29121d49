/*
 * Task factory capturing two strings and a long for OneTapKit.registerPushTokenTask; run forwards
 * start, end and position, then the user and context realms, returning that RTask.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class StringRangeTask implements OneTapKit.TaskFactory {
    public final String start;
    public final String end;
    public final long position;

    /**
     * Both leading parameters are Strings, so the compiler cannot catch them swapped.
     */
    public StringRangeTask(String start, String end, long position) {
        this.start = start;
        this.end = end;
        this.position = position;
    }

    public static OneTapKit.TaskFactory create(String start, String end, long position) {
        return new StringRangeTask(start, end, position);
    }

    @Override
    public RTask run(Realm user, Realm context) throws Throwable {
        return OneTapKit.registerPushTokenTask(start, end, position, user, context);
    }
}
