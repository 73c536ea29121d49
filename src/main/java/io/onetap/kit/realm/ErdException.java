package io.onetap.kit.realm;

/**
 * Failure while mapping JSON onto Realm objects (unique keys, defaults, providers). The message is
 * a String.format pattern with its arguments; extra arguments are ignored, as String.format does.
 */
public class ErdException extends Exception {

    public ErdException(String format, Object... args) {
        super(format(format, args));
    }

    public ErdException(Throwable cause, String format, Object... args) {
        super(format(format, args), cause);
    }

    /**
     * A pattern given without arguments is used as it is, so a stray '%' in it cannot throw.
     */
    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (java.util.IllegalFormatException e) {
            return format;
        }
    }
}
