/*
 * A single action run when the user accepts a confirmation dialog.
 */
package app.permission;

public interface ConfirmCallback {
    void onConfirm();
}
