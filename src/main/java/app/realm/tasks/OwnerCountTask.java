package app.realm.tasks;

import files.InvoiceFile;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

/**
 * Keeps the TaskKit instance alongside the file and count, because createInvoiceFromFileTask is
 * static and takes the kit as its first argument.
 */
public final class OwnerCountTask implements TaskKit.TaskFactory {
    public final TaskKit kit;
    public final InvoiceFile file;
    public final long count;

    public OwnerCountTask(TaskKit kit, InvoiceFile file, long count) {
        this.kit = kit;
        this.file = file;
        this.count = count;
    }

    public static TaskKit.TaskFactory create(TaskKit kit, InvoiceFile file, long count) {
        return new OwnerCountTask(kit, file, count);
    }

    @Override
    public RTask run(Realm user, Realm context) throws Throwable {
        return TaskKit.createInvoiceFromFileTask(kit, file, count, user, context);
    }
}
