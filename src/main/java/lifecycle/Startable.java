package lifecycle;

/**
 * A component that does nothing until the app starts it (the task engine).
 */
public interface Startable {
    void start();
}
