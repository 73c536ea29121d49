package widget.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import sd.h_2;

public final class TextViewTextObservable extends g8.a_2<CharSequence> {
    public final TextView view;

    public TextViewTextObservable(TextView view) {
        this.view = view;
    }

    // Initial value handed to a new subscriber
    @Override
    public CharSequence s0() {
        // The seed is whatever getText returns at subscription time.
        return view.getText();
    }

    // Attaches a text watcher for each subscriber
    @Override
    public void t0(h_2<? super CharSequence> observer) {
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
        public final h_2<? super CharSequence> observer;

        public Listener(TextView view, h_2<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!c()) {
                // Emits the CharSequence given to onTextChanged; start, before and count are
                // dropped.
                observer.onNext(s);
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
