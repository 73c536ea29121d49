package app.realm.tasks;

import app.receipts.File2;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

/**
 * Keeps the OneTapKit instance alongside the file and count, because createInvoiceFromFileTask is
 * static and takes the kit as its first argument.
 */
public final class OwnerCountTask implements OneTapKit.TaskFactory {
    public final OneTapKit kit;
    public final File2 file;
    public final long count;

    public OwnerCountTask(OneTapKit kit, File2 file, long count) {
        this.kit = kit;
        this.file = file;
        this.count = count;
    }

    public static OneTapKit.TaskFactory create(OneTapKit kit, File2 file, long count) {
        return new OwnerCountTask(kit, file, count);
    }

    @Override
    public RTask run(Realm user, Realm context) throws Throwable {
        return OneTapKit.createInvoiceFromFileTask(kit, file, count, user, context);
    }
}
