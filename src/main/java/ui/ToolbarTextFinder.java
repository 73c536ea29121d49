package ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Finds the TextView children of a Toolbar by comparing their text with the toolbar's title or
 * subtitle.
 */
public class ToolbarTextFinder {

    /**
     * Return the text view whose content matches the provided text exactly, searching within the
     * given toolbar.
     *
     * @param toolbar the toolbar to search.
     * @param text    the text to match.
     */
    public static TextView findTextView(Toolbar toolbar, CharSequence text) {
        // Only direct children are checked. The first match wins, so if the title and subtitle
        // hold the same text, both lookups return the same view.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // TextUtils.equals compares characters, so a Spanned title still matches a view
                // whose text has the same characters.
                if (TextUtils.equals(textView.getText(), text)) {
                    return textView;
                }
            }
        }
        // Null when no direct TextView child shows exactly this text.
        return null;
    }

    /**
     * Retrieve the TextView widget that displays the subtitle, or {@code null} if none exists.
     *
     * @param toolbar toolbar to search.
     * @return the {@link TextView} that displays the subtitle.
     */
    public static TextView findSubtitleView(Toolbar toolbar) {
        return findTextView(toolbar, toolbar.getSubtitle());
    }

    /**
     * Retrieve the TextView widget that displays the title, or {@code null} if none exists.
     *
     * @param toolbar toolbar to search.
     * @return the {@link TextView} that displays the title.
     */
    public static TextView findTitleView(Toolbar toolbar) {
        return findTextView(toolbar, toolbar.getTitle());
    }

}
