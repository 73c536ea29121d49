package widget.textwatch;

import android.widget.TextView;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the subclass, with equals, hashCode and toString over all five properties.
 */
@AutoValue
public abstract class TextViewTextChangeEvent {

    /**
     * start, before and count are stored as given; the value handed to a new subscriber uses zero
     * for all three.
     */
    public static TextViewTextChangeEvent create(TextView view, CharSequence text, int start, int before, int count) {
        return new AutoValue_TextViewTextChangeEvent(view, text, start, before, count);
    }

    /**
     * Get the text view
     *
     * @return The text view
     */
    public abstract TextView getView();

    /**
     * Get the current text on the text view
     *
     * @return The text
     */
    public abstract CharSequence getText();

    /**
     * <p>Get the position where text has changed</p>
     * <p>See {@link android.text.TextWatcher#onTextChanged(CharSequence, int, int, int)}</p>
     *
     * @return The position where text has changed
     */
    public abstract int getStart();

    /**
     * <p>Get the count of characters before change</p>
     * <p>See {@link android.text.TextWatcher#onTextChanged(CharSequence, int, int, int)}</p>
     *
     * @return The count of characters before change
     */
    public abstract int getBefore();

    /**
     * <p> get the count of characters</p>
     * <p>See {@link android.text.TextWatcher#onTextChanged(CharSequence, int, int, int)}</p>
     *
     * @return The count of characters
     */
    public abstract int getCount();
}
