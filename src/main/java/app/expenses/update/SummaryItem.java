package app.expenses.update;

import lombok.Builder;
import lombok.Value;

/**
 * One line of the tax summary: its text and how the summary page lays it out (sizes and paddings
 * in pixels; a text size of 0 keeps the view's own).
 */
@Value
@Builder(builderClassName = "SummaryLineBuilder", setterPrefix = "set")
public class SummaryItem {
    CharSequence text;
    boolean bold;
    boolean divider;
    int paddingTop;
    int paddingBottom;
    int textSize;
    int textPaddingLeft;
    boolean warningVisible;
    boolean signatureVisible;

    public static final class SummaryLineBuilder {
        public SummaryLineBuilder() {
        }
    }
}
