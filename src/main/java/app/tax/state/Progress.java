package app.tax.state;

import app.camera.options.LinkData;

import lombok.Builder;
import lombok.Value;

/** The lost-password page: whether the request runs, its success message or its error. */
@Value
@Builder(toBuilder = true)
public class Progress {
    boolean flag;
    /** The success message, set once the reset e-mail is on its way. */
    String title;
    LinkData error;

    public static ProgressBuilder toBuilder(Progress progress) {
        return progress.toBuilder().title(null).error(null);
    }

    public static Progress empty() {
        return builder().build();
    }

    public boolean isLoading() {
        return flag;
    }

    public String getSuccessMessage() {
        return title;
    }
}
