package app.tax.state;

import app.camera.options.ViewState;
import app.dialog.ScreenState;

import lombok.Builder;
import lombok.Value;

/**
 * The onboarding screen's state, reduced by StateAction.apply. It holds the welcome texts, the
 * page shown (level), a sub-state per page, the link the app was opened with (config), and the
 * flags that send the user on to the home screen or the camera.
 */
@Value
@Builder(toBuilder = true)
public class AppSettings implements ViewState {
    String title;
    String description;
    /** The text of the create-account button. */
    String action;
    /** The page shown. */
    int level;
    /** Set once the signed-in user needs no more onboarding: the screen opens home. */
    boolean toast;
    /** The scans left and Prime flag the camera is opened with, and whether to open it. */
    int filterDateFrom;
    boolean filterUtc;
    boolean filterDateModified;
    StateBuilder stateBuilder;
    Progress progress;
    Dialog2 dialog;
    Status status;
    ScreenState screenState;
    /** A link still to act on, or null. */
    Config config;

    /**
     * The next state's builder. A page's error, and the lost-password page's success message, show
     * in the one render after the action that set them and are not carried on (as ScreenState's).
     */
    public static AppSettingsBuilder toBuilder(AppSettings settings) {
        return settings.toBuilder()
                .stateBuilder(StateBuilder.toBuilder(settings.stateBuilder).build())
                .progress(Progress.toBuilder(settings.progress).build())
                .dialog(Dialog2.toBuilder(settings.dialog).build())
                .status(Status.toBuilder(settings.status).build());
    }

    /** The first state: blank texts, page 0, empty pages. */
    public static AppSettings defaults() {
        return builder()
                .title("")
                .description("")
                .action("")
                .stateBuilder(StateBuilder.empty())
                .progress(Progress.empty())
                .dialog(Dialog2.empty())
                .status(Status.empty())
                .screenState(ScreenState.empty())
                .build();
    }

    public static AppSettings createDefault() {
        return defaults();
    }

    public String getSubtitle() {
        return description;
    }

    public String getCreateAccountText() {
        return action;
    }

    public int getPage() {
        return level;
    }

    public boolean shouldOpenHome() {
        return toast;
    }

    public boolean shouldOpenCamera() {
        return filterDateModified;
    }

    public int getCameraTarget() {
        return filterDateFrom;
    }

    public boolean getCameraExtra() {
        return filterUtc;
    }

    public Config getPendingAction() {
        return config;
    }

    public StateBuilder getAccountState() {
        return stateBuilder;
    }

    public Progress getLostPasswordState() {
        return progress;
    }

    public Dialog2 getRegistrationState() {
        return dialog;
    }

    public ScreenState getProfessionState() {
        return screenState;
    }

    /** The profession page, whose suggestions isAvailable checks a name against. */
    public ScreenState getOptions() {
        return screenState;
    }

    public Status getBusinessTypeState() {
        return status;
    }
}
