/*
 * Turns a TextView's text edits into an Rx stream of TextViewTextChangeEvent values. Each
 * subscriber gets its own Listener, a TextWatcher that forwards onTextChanged arguments as events
 * until it is disposed. Each subscriber also gets a starting event built from the current text.
 */
package widget.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;

public final class TextViewTextChangeEventObservable extends com.jakewharton.rxbinding2.InitialValueObservable<TextViewTextChangeEvent> {
    public final TextView view;

    public TextViewTextChangeEventObservable(TextView view) {
        this.view = view;
    }

    // Initial value handed to a new subscriber
    @Override
    public TextViewTextChangeEvent getInitialValue() {
        // Start, before and count are all zero because no edit has happened yet.
        return TextViewTextChangeEvent.create(view, view.getText(), 0, 0, 0);
    }

    // Attaches a text watcher for each subscriber
    @Override
    public void subscribeListener(Observer<? super TextViewTextChangeEvent> observer) {
        Listener listener = new Listener(view, observer);
        // onSubscribe runs before the watcher is added, so the observer holds the disposable
        // before any event arrives.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread, where the watcher can be removed
     * from the view.
     */
    public static final class Listener extends io.reactivex.android.MainThreadDisposable implements TextWatcher {
        public final TextView view;
        public final Observer<? super TextViewTextChangeEvent> observer;

        public Listener(TextView view, Observer<? super TextViewTextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edits that land after disposal, but before the watcher is removed, are dropped here.
            if (!isDisposed()) {
                observer.onNext(TextViewTextChangeEvent.create(view, s, start, before, count));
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
