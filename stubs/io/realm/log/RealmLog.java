/*
 * Warnings go to java.util.logging rather than to Realm's own loggers.
 */
package io.realm.log;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Stand-in for io.realm.log.RealmLog; a(...) = warn(...). Goes to java.util.logging.
 */
public final class RealmLog {

    private static final Logger LOG = Logger.getLogger("io.realm");

    private RealmLog() {
    }

    public static void warn(String message, Object... args) {
        LOG.warning(args == null || args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public static void a(String message, Object... args) {
        warn(message, args);
    }
}
