/*
 * Callback for a confirmation, called by MessageDialogFragment when its OK button is pressed.
 */
package app.util2;

public interface OnConfirmListener {
  public void onConfirm();
}
