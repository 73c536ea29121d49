package io.onetap.kit.data.store;

/**
 * A query operation that cannot be applied to the given operands. Unchecked, because
 * QueryMethods.resolveQueryMethod throws it without declaring it.
 */
public class OperationException extends RuntimeException {
    public OperationException(String message) {
        super(message);
    }
}
