/*
 * Task factory capturing one long identifier; run passes it, then the current and target realms as
 * received, to OneTapKit.getReceiptsHomeBundleTask and returns that call's RTask or its exception.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class LongIdTask implements OneTapKit.TaskFactory {
    public final long identifier;

    public LongIdTask(long identifier) {
        this.identifier = identifier;
    }

    public static OneTapKit.TaskFactory create(long identifier) {
        return new LongIdTask(identifier);
    }

    @Override
    public RTask run(Realm currentRealm, Realm targetRealm) throws Throwable {
        return OneTapKit.getReceiptsHomeBundleTask(identifier, currentRealm, targetRealm);
    }
}
