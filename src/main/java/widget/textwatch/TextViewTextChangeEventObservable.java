package widget.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import sd.h_2;

public final class TextViewTextChangeEventObservable extends g8.a_2<TextViewTextChangeEvent> {
    public final TextView view;

    public TextViewTextChangeEventObservable(TextView view) {
        this.view = view;
    }

    // Initial value handed to a new subscriber
    @Override
    public TextViewTextChangeEvent s0() {
        // With zero start, before and count, this seed reports the current text without describing
        // an edit.
        return TextViewTextChangeEvent.create(view, view.getText(), 0, 0, 0);
    }

    // Attaches a text watcher for each subscriber
    @Override
    public void t0(h_2<? super TextViewTextChangeEvent> observer) {
        Listener listener = new Listener(view, observer);
        observer.c(listener);
        view.addTextChangedListener(listener);
    }

    /**
     * One instance per subscriber, serving as both the TextWatcher and the handle passed to the
     * observer.
     */
    public static final class Listener extends td.a_2 implements TextWatcher {
        public final TextView view;
        public final h_2<? super TextViewTextChangeEvent> observer;

        public Listener(TextView view, h_2<? super TextViewTextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!c()) {
                // Each edit emits one event; beforeTextChanged and afterTextChanged do nothing.
                observer.onNext(TextViewTextChangeEvent.create(view, s, start, before, count));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        // Removes the watcher once disposed
        @Override
        public void d() {
            // Without this, the view keeps the listener and its observer reachable after disposal.
            view.removeTextChangedListener(this);
        }
    }
}
