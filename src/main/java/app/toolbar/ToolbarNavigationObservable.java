/*
 * Turns toolbar navigation clicks into an RxJava stream. Each subscription installs a listener
 * that forwards a constant Notification per click and removes itself from the toolbar when
 * disposed.
 */
package app.toolbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import binding.Checks;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ToolbarNavigationObservable extends Observable<Object> {

    public final Toolbar toolbar;

    public ToolbarNavigationObservable(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override public void subscribeActual(Observer<? super Object> observer) {
        if (!Checks.checkMainThread(observer)) {
            return;
        }
        NavigationClickListener listener = new NavigationClickListener(toolbar, observer);
        // onSubscribe comes before the listener is installed, so the observer holds the disposable
        // before any click arrives. A toolbar keeps only one navigation listener, so a later
        // subscription replaces an earlier one.
        observer.onSubscribe(listener);
        toolbar.setNavigationOnClickListener(listener);
    }

    public static final class NavigationClickListener extends MainThreadDisposable implements View.OnClickListener {
        public final Toolbar toolbar;
        public final Observer<? super Object> observer;

        public NavigationClickListener(Toolbar toolbar, Observer<? super Object> observer) {
            this.toolbar = toolbar;
            this.observer = observer;
        }

        @Override public void onClick(View v) {
            if (!isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
        }

        @Override public void onDispose() {
            // MainThreadDisposable runs this on the main thread.
            toolbar.setNavigationOnClickListener(null);
        }
    }
}
