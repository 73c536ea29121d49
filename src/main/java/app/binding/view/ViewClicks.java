package app.binding.view;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;

public final class ViewClicks {

  /**
   * Create an observable of click events on {@code view}.
   * <p>
   * <em>Warning:</em> The created observable keeps a strong reference to {@code view}. Unsubscribe
   * to free this reference.
   */
  public static Observable<Object> clicks(View view) {
    // Rejecting null here fails at creation, before any subscriber attaches.
    Preconditions.checkNotNull(view, "view == null");
    return new ViewClickObservable(view);
  }
}
