package app.tax.state;

import app.camera.options.LinkData;

import lombok.Builder;
import lombok.Value;

/**
 * The registration page: whether its progress shows, whether the password step was dismissed
 * (Reset dismisses it, which hides the password field), and its error.
 */
@Value
@Builder(toBuilder = true)
public class Dialog2 {
    boolean visible;
    boolean dismissed;
    LinkData error;

    public static Dialog2Builder toBuilder(Dialog2 dialog) {
        return dialog.toBuilder();
    }

    public static Dialog2 empty() {
        return builder().build();
    }

    public boolean isProgressDisplayed() {
        return visible;
    }

    public boolean isPasswordShown() {
        return !dismissed;
    }
}
