package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils {

  /**
   * Adds a one-shot on-global-layout listener to {@code view}, which removes itself and executes
   * the given callback the next time a global layout is performed.
   * @param view the view listen to
   * @param listener the listener to be notified (once) about the global layout
   */
  public static void addOneShotLayoutListener(final View view,
      final ViewTreeObserver.OnGlobalLayoutListener listener) {
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // Removes itself before the callback runs, so the callback fires at most once even if it
        // triggers another layout.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener.onGlobalLayout();
      }
    });
  }

}
