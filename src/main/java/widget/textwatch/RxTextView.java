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
    public static g8.a_2<TextViewTextChangeEvent> textChangeEvents(TextView view) {
        h8.a_2.b(view, "view == null");
        // Each call returns a new observable; every subscriber adds its own watcher to the view.
        return new TextViewTextChangeEventObservable(view);
    }

    /**
     * Create an observable of character sequences for text changes on a text view
     *
     * @param view The text view instance to observe
     * @return An Observable of the text content of a text view
     */
    public static g8.a_2<CharSequence> textChanges(TextView view) {
        h8.a_2.b(view, "view == null");
        // Emits only the text, without the position and counts that textChangeEvents carries.
        return new TextViewTextObservable(view);
    }

}
