package app.util2;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastHelper {
  public static Toast currentToast;

  /**
   * Shows a toast message which will replace the last one if it is currently being displayed
   */
  public static void showToast(WeakReference<Context> context, String message, int duration) {
    // Cancelling the previous toast first keeps at most one toast from this helper on screen.
    if (currentToast != null) {
      currentToast.cancel();
    }
    currentToast = Toast.makeText(context.get(), message, duration);
    currentToast.setGravity(Gravity.CENTER, 0, 0);
    currentToast.show();
  }
}
