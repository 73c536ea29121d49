package app.tax.state;

import app.camera.options.LinkData;

import lombok.Builder;
import lombok.Value;

/**
 * The registration page: whether its progress shows, whether the e-mail-only step was dismissed
 * (Reset dismisses it when the e-mail is taken, which reveals the password field), and its error.
 */
@Value
@Builder(toBuilder = true)
public class Dialog2 {
    boolean visible;
    boolean dismissed;
    LinkData error;

    public static Dialog2Builder toBuilder(Dialog2 dialog) {
        return dialog.toBuilder().error(null);
    }

    public static Dialog2 empty() {
        return builder().build();
    }

    public boolean isProgressDisplayed() {
        return visible;
    }

    public boolean isPasswordShown() {
        return dismissed;
    }
}
