/*
 * Checked exception whose message is built by String.format from a pattern and its arguments.
 */
package io.onetap.kit;

public class OneTapKitException extends Exception {

    public OneTapKitException(String message, Object... args) {
        super(String.format(message, args));
    }

}
