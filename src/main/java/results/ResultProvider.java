package results;

/**
 * Reads a task's stored result text (RTask.resultSource) back into what the task's subscriber
 * receives. RTask.provideResult creates the provider by its class name through the no-argument
 * constructor, on the thread that observes the task.
 */
public interface ResultProvider<T> {
    T provide(String source) throws Exception;
}
