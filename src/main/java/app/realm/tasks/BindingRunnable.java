package app.realm.tasks;

/**
 * Defers TaskKit.TaskRunner.executeOnRealm(runner, factory) until run() is called; both references
 * are captured at construction.
 */
public final class BindingRunnable implements Runnable {
    public final TaskKit.TaskRunner runner;
    public final TaskKit.TaskFactory factory;

    public BindingRunnable(TaskKit.TaskRunner runner, TaskKit.TaskFactory factory) {
        this.runner = runner;
        this.factory = factory;
    }

    public static Runnable create(TaskKit.TaskRunner runner, TaskKit.TaskFactory factory) {
        return new BindingRunnable(runner, factory);
    }

    @Override
    public void run() {
        TaskKit.TaskRunner.executeOnRealm(runner, factory);
    }
}
