/*
 * Task factory holding one long key that run hands, ahead of the user and context realms, to
 * OneTapKit.getTaxRecentBundleTask, returning its RTask directly.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class LongKeyTask implements OneTapKit.TaskFactory {
    public final long numericKey;

    public LongKeyTask(long numericKey) {
        this.numericKey = numericKey;
    }

    public static OneTapKit.TaskFactory create(long numericKey) {
        return new LongKeyTask(numericKey);
    }

    @Override
    public RTask run(Realm user, Realm context) throws Throwable {
        return OneTapKit.getTaxRecentBundleTask(numericKey, user, context);
    }
}
