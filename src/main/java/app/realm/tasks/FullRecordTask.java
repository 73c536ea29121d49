package app.realm.tasks;

import app.receipts.File2;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

import java.util.Date;

/**
 * Captures every argument for createInvoiceManuallyTask, including the OneTapKit instance, which the
 * static call takes first. Order matters: title, path, code and note are all Strings, so a swapped
 * argument still compiles.
 */
public final class FullRecordTask implements OneTapKit.TaskFactory {
    public final OneTapKit kit;
    public final String title;
    public final String path;
    public final Date timestamp;
    public final String code;
    public final String note;
    public final File2 file;
    public final long ref;

    public FullRecordTask(OneTapKit kit, String title, String path, Date timestamp, String code, String note, File2 file, long ref) {
        this.kit = kit;
        this.title = title;
        this.path = path;
        this.timestamp = timestamp;
        this.code = code;
        this.note = note;
        this.file = file;
        this.ref = ref;
    }

    public static OneTapKit.TaskFactory create(OneTapKit kit, String title, String path, Date timestamp, String code, String note, File2 file, long ref) {
        return new FullRecordTask(kit, title, path, timestamp, code, note, file, ref);
    }

    @Override
    public RTask run(Realm user, Realm context) throws Throwable {
        return OneTapKit.createInvoiceManuallyTask(kit, title, path, timestamp, code, note, file, ref, user, context);
    }
}
