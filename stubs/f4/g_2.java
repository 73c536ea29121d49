package f4;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' Task (com.google.android.gms.tasks.Task), under the short name its
 * callers use; e = addOnSuccessListener, which callers also call by its real name. The stand-ins
 * that return tasks know their answer at once, so a task here is made complete (forResult,
 * forException); as in Play services, listeners run later on the main thread.
 */
public class g_2<T> {

    private final T result;
    private final Exception exception;

    private g_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> g_2<T> forResult(T result) {
        return new g_2<>(result, null);
    }

    public static <T> g_2<T> forException(Exception exception) {
        return new g_2<>(null, exception);
    }

    public g_2<T> e(e_2<? super T> listener) {
        return addOnSuccessListener(listener);
    }

    public g_2<T> addOnSuccessListener(final e_2<? super T> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.b(result));
        }
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** As in Play services, asking a failed task for its result throws. */
    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
