/*
 * Task factory capturing one long id; run forwards it first, then the current and target realms
 * unchanged, to OneTapKit.listSubscriptionsTask, returning its RTask and letting any Throwable
 * propagate.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class LongKeyQueryTask implements OneTapKit.TaskFactory {
    public final long secondaryId;

    public LongKeyQueryTask(long secondaryId) {
        this.secondaryId = secondaryId;
    }

    public static OneTapKit.TaskFactory create(long secondaryId) {
        return new LongKeyQueryTask(secondaryId);
    }

    @Override
    public RTask run(Realm currentRealm, Realm targetRealm) throws Throwable {
        return OneTapKit.listSubscriptionsTask(secondaryId, currentRealm, targetRealm);
    }
}
