/*
 * Holds one text change as an immutable value of view, text, start, before and count. The
 * constructor rejects a null view or text, so equals, hashCode and toString can use both without
 * null checks.
 */
package widget.textwatch;

import android.widget.TextView;

/**
 * The value class AutoValue would generate for TextViewTextChangeEvent; written out because the
 * build runs no annotation processor but Lombok.
 */
final class AutoValue_TextViewTextChangeEvent extends TextViewTextChangeEvent {
    private final TextView view;
    private final CharSequence text;
    private final int start;
    private final int before;
    private final int count;

    /**
     * Each null check comes before its assignment, so a null argument fails before any field is
     * set.
     */
    AutoValue_TextViewTextChangeEvent(TextView view, CharSequence text, int start, int before, int count) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
        this.start = start;
        this.before = before;
        this.count = count;
    }

    @Override
    public TextView getView() {
        return view;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getBefore() {
        return before;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "TextViewTextChangeEvent{view=" + view + ", text=" + text + ", start=" + start
                + ", before=" + before + ", count=" + count + "}";
    }

    /**
     * Reads the other side through its getters, so an instance of any other
     * TextViewTextChangeEvent subclass with the same five values is also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextViewTextChangeEvent)) {
            return false;
        }
        TextViewTextChangeEvent that = (TextViewTextChangeEvent) o;
        return view.equals(that.getView()) && text.equals(that.getText()) && start == that.getStart()
                && before == that.getBefore() && count == that.getCount();
    }

    /**
     * Folds each field in turn by multiplying the running value by 1000003 and XORing the field
     * in; overflow wraps silently. The order counts, so swapping the start and before values
     * usually changes the hash.
     */
    @Override
    public int hashCode() {
        int h = 1000003;
        h = (h * 1000003) ^ view.hashCode();
        h = (h * 1000003) ^ text.hashCode();
        h = (h * 1000003) ^ start;
        h = (h * 1000003) ^ before;
        h = (h * 1000003) ^ count;
        return h;
    }
}
