package io.onetap.kit.sync;

/**
 * A failure of the task engine itself, e.g. a task whose handler cannot be built.
 */
public class ManagerException extends Exception {

    public ManagerException(Throwable cause, String message) {
        super(message, cause);
    }
}
