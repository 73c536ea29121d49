package app.load;

/**
 * A load that app.request.RequestManager begins, pauses, clears and recycles.
 */
public interface Request {

    void begin();

    void pause();

    void clear();

    void recycle();

    boolean isRunning();

    boolean isComplete();

    boolean isCancelled();
}
