package rx.internal.observers;

import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * Queue view that can only be polled, because offer always throws UnsupportedOperationException.
 */
public abstract class BasicQueueObserver<T> implements QueueDisposable<T> {


    /**
     * Throws UnsupportedOperationException to disallow normal offering
     * of values.
     */
    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
