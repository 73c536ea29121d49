package errors;

/**
 * Stand-in for the Branch SDK's BranchError, under the name its caller (OnboardingActivity) uses:
 * the error a Branch session start reports. The Branch stand-in never fails, so nothing makes one
 * yet; the caller reads its message.
 */
public class ErrorInfo {

    private final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
