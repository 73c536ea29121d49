package io.onetap.app.tax.util;

/**
 * The app's own failures. The use cases emit them and the error mappers (DialogErrorMapper)
 * turn each kind into its message, so they carry no text of their own.
 */
public final class Exceptions {

    private Exceptions() {
    }

    /** No signed-in user in the store. */
    public static class UserNullException extends RuntimeException {
    }

    public static class ReceiptSupplierEmptyException extends RuntimeException {
    }

    public static class InvoiceClientEmptyException extends RuntimeException {
    }

    public static class UsernameEmptyException extends RuntimeException {
    }

    public static class UsernameInvalidEmailException extends RuntimeException {
    }

    public static class PasswordEmptyException extends RuntimeException {
    }

    public static class AccountantNotFoundException extends RuntimeException {
    }

    public static class AccountantCodeTooShortException extends RuntimeException {
    }

    public static class NoSharableImageFoundException extends RuntimeException {
    }

    /** A failure that is reported but shown to the user as no error. */
    public static class SilentException extends RuntimeException {
        public SilentException(Throwable cause) {
            super(cause);
        }
    }
}
