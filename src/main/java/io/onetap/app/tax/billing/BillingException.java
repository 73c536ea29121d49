/*
 * Checked exception that keeps an integer code alongside its message, readable through code or
 * getCode.
 */
package io.onetap.app.tax.billing;

public class BillingException extends Exception {

    public final int code;

    public BillingException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
