/*
 * Task factory that holds an invoice ordering and a limit and, when run, forwards them with the
 * two realms it receives, in the same order, to OneTapKit.getInvoicesTask, returning its RTask or
 * letting its exception propagate.
 */
package app.realm.tasks;

import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class InvoiceOrderTask implements OneTapKit.TaskFactory {
    public final InvoiceOrder ordering;
    public final long limit;

    public InvoiceOrderTask(InvoiceOrder ordering, long limit) {
        this.ordering = ordering;
        this.limit = limit;
    }

    public static OneTapKit.TaskFactory create(InvoiceOrder ordering, long limit) {
        return new InvoiceOrderTask(ordering, limit);
    }

    @Override
    public RTask run(Realm user, Realm context) throws Throwable {
        return OneTapKit.getInvoicesTask(ordering, limit, user, context);
    }
}
