/*
 * Task factory that stores a category id, an int period, a receipt order and a long limit, then on
 * run forwards them in that order, followed by the current and target realms, to
 * OneTapKit.getReceiptsForPeriodTask.
 */
package app.realm.tasks;

import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class ReceiptIndexTask implements OneTapKit.TaskFactory {
    public final String categoryId;
    public final int period;
    public final ReceiptOrder order;
    public final long limit;

    public ReceiptIndexTask(String categoryId, int period, ReceiptOrder order, long limit) {
        this.categoryId = categoryId;
        this.period = period;
        this.order = order;
        this.limit = limit;
    }

    public static OneTapKit.TaskFactory create(String categoryId, int period, ReceiptOrder order, long limit) {
        return new ReceiptIndexTask(categoryId, period, order, limit);
    }

    @Override
    public RTask run(Realm currentRealm, Realm targetRealm) throws Throwable {
        // The resulting RTask and any thrown Throwable go straight back to the caller.
        return OneTapKit.getReceiptsForPeriodTask(categoryId, period, order, limit, currentRealm, targetRealm);
    }
}
