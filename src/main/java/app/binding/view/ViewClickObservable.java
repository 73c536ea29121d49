/*
 * Turns clicks on one view into an Observable that emits the same marker object for each click.
 * Each subscription puts its own click listener on the view, and that listener is also the
 * subscription's disposable. A view keeps only one click listener, so a later subscription
 * replaces an earlier one's listener, and disposing removes the view's listener.
 */
package app.binding.view;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.MainThreadDisposable;

public final class ViewClickObservable extends Observable<Object> {
  public final View view;

  public ViewClickObservable(View view) {
    this.view = view;
  }

  @Override public void subscribeActual(Observer<? super Object> observer) {
    // When this is called off the main thread, the check fails and the method returns without
    // touching the view.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    ClickListener listener = new ClickListener(view, observer);
    // onSubscribe runs before the listener is installed, so the observer already holds the
    // disposable when the first click can arrive.
    observer.onSubscribe(listener);
    view.setOnClickListener(listener);
  }

  public static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
    public final View view;
    public final Observer<? super Object> observer;

    public ClickListener(View view, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onClick(View v) {
      // A click that arrives after disposal is dropped and never reaches the observer.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override public void onDispose() {
      // MainThreadDisposable runs this on the main thread; clearing the listener means the view no
      // longer holds this observer.
      view.setOnClickListener(null);
    }
  }
}
