package errors;

/**
 * Stand-in for the Branch SDK's BranchError, under the name its caller (OnboardingActivity) uses:
 * the error a Branch session start reports. The Branch stand-in never fails, so nothing makes one;
 * the caller reads its message.
 */
public abstract class ErrorInfo {

    public abstract String getMessage();
}
