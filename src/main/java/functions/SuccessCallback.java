package functions;

/**
 * Called once with what an operation produced when it succeeded.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
