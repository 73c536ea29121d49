package reporting;

import timber.log.Timber;

/**
 * The one place the app and the kit report faults and leave breadcrumbs. Everything goes through
 * Timber, whose CrashReportingTree (planted by TaxApplication) hands INFO and above, with any
 * throwable, to the crash reporter; in tests and debug builds the planted trees print it.
 * Messages take String.format arguments.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /** A fault worth a crash report. */
    public static void report(Throwable error) {
        Timber.e(error);
    }

    public static void report(Throwable error, String message) {
        Timber.e(error, message);
    }

    /** A fault without an exception, e.g. a state that should not happen. */
    public static void report(String format, Object... args) {
        Timber.e(format, args);
    }

    public static void reportWithMessage(Throwable error, String message) {
        Timber.e(error, message);
    }

    /** A breadcrumb: it goes with the next crash report, but is not a fault of its own. */
    public static void log(String format, Object... args) {
        Timber.i(format, args);
    }

    /** A failure that was handled (the user sees an error or it is retried later). */
    public static void logError(Throwable error, String format, Object... args) {
        Timber.w(error, format, args);
    }

    public static void logException(Throwable error) {
        Timber.w(error);
    }

    /** The task engine's breadcrumbs: which task ran, what was recovered, what was reset. */
    public static void logTaskStart(String format, Object... args) {
        Timber.i(format, args);
    }

    public static void logRecovery(String format, Object... args) {
        Timber.w(format, args);
    }

    public static void logExpiredSessions(String format, Object... args) {
        Timber.w(format, args);
    }
}
