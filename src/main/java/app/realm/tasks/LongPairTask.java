/*
 * Task factory holding two long ids for OneTapKit.getReceiptTask; run passes firstId then
 * secondId, then both realms. Both ids share one type, so swapping them still compiles.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class LongPairTask implements OneTapKit.TaskFactory {
    public final long firstId;
    public final long secondId;

    public LongPairTask(long firstId, long secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }

    public static OneTapKit.TaskFactory create(long firstId, long secondId) {
        return new LongPairTask(firstId, secondId);
    }

    @Override
    public RTask run(Realm currentRealm, Realm targetRealm) throws Throwable {
        return OneTapKit.getReceiptTask(firstId, secondId, currentRealm, targetRealm);
    }
}
