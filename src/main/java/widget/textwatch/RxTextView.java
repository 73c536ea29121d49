package widget.textwatch;

import android.widget.TextView;

/**
 * Class for creating Observables from a TextView
 */
public final class RxTextView {

    /**
     * Create an observable of text change events for the specified text view
     *
     * @param view The text view instance to observe
     * @return An Observable of text change events for the text view
     */
    public static com.jakewharton.rxbinding2.InitialValueObservable<TextViewTextChangeEvent> textChangeEvents(TextView view) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        // Each call returns a new observable; every subscriber adds its own watcher to the view.
        return new TextViewTextChangeEventObservable(view);
    }

    /**
     * Create an observable of character sequences for text changes on a text view
     *
     * @param view The text view instance to observe
     * @return An Observable of the text content of a text view
     */
    public static com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> textChanges(TextView view) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        // Emits only the text, without the position and counts that textChangeEvents carries.
        return new TextViewTextObservable(view);
    }

}
