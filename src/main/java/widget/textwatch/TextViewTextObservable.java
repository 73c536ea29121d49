/*
 * Turns a TextView's text into an Rx stream of CharSequence values. A subscriber starts with the
 * current text, then receives the text after each edit through its own TextWatcher Listener, which
 * stops forwarding once disposed.
 */
package widget.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;

public final class TextViewTextObservable extends com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> {
    public final TextView view;

    public TextViewTextObservable(TextView view) {
        this.view = view;
    }

    // Initial value handed to a new subscriber
    @Override
    public CharSequence getInitialValue() {
        // Returns the view's current text as the first value.
        return view.getText();
    }

    // Attaches a text watcher for each subscriber
    @Override
    public void subscribeListener(Observer<? super CharSequence> observer) {
        Listener listener = new Listener(view, observer);
        // The observer gets the disposable before the watcher is attached, so it can cancel before
        // any edit is forwarded.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    public static final class Listener extends io.reactivex.android.MainThreadDisposable implements TextWatcher {
        public final TextView view;
        public final Observer<? super CharSequence> observer;

        public Listener(TextView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                // Only the text is emitted; start, before and count are dropped, unlike in the
                // change-event variant.
                observer.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        // Removes the watcher once disposed
        @Override
        public void onDispose() {
            view.removeTextChangedListener(this);
        }
    }
}
