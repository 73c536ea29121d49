/*
 * Task factory that captures two strings, a receipt order and a page number and hands them, in
 * that order and then with the user and context realms, to
 * OneTapKit.getReceiptsForCategoryAndPeriodTask when run.
 */
package app.realm.tasks;

import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class ReceiptOrderTask implements OneTapKit.TaskFactory {
    public final String start;
    public final String end;
    public final ReceiptOrder order;
    public final long page;

    /**
     * start and end are both Strings, so a swapped pair still compiles.
     */
    public ReceiptOrderTask(String start, String end, ReceiptOrder order, long page) {
        this.start = start;
        this.end = end;
        this.order = order;
        this.page = page;
    }

    public static OneTapKit.TaskFactory create(String start, String end, ReceiptOrder order, long page) {
        return new ReceiptOrderTask(start, end, order, page);
    }

    @Override
    public RTask run(Realm user, Realm context) throws Throwable {
        return OneTapKit.getReceiptsForCategoryAndPeriodTask(start, end, order, page, user, context);
    }
}
