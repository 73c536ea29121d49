package app.pool;

/**
 * Tracks whether a pooled object has been released and enforces that it is not used afterwards.
 */
public abstract class StateVerifier {

    public StateVerifier() {
    }

    /**
     * Callers get the volatile-flag implementation; a new verifier starts not recycled.
     */
    public static StateVerifier create() {
        return new SimpleStateVerifier();
    }

    /**
     * Updates the released state this object checks.
     */
    public abstract void setRecycled(boolean isRecycled);

    /**
     * Throws an {@link IllegalStateException} if the object has been released.
     */
    public abstract void throwIfRecycled();

    /**
     * Actual implementation for {@link StateVerifier}.
     */
    public static class SimpleStateVerifier extends StateVerifier {
        /**
         * Volatile so a release on one thread is seen by checks on another.
         */
        public volatile boolean isRecycled;

        public SimpleStateVerifier() {
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isRecycled = isRecycled;
        }

        @Override
        public void throwIfRecycled() {
            if (isRecycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
