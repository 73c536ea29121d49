/*
 * Adapts a runner and task factory pair to Runnable, so the pair can be posted to any executor and
 * is handed to OneTapKit.TaskRunner.executeOnRealm only when run() fires, on that thread.
 */
package app.realm.tasks;

/**
 * Defers OneTapKit.TaskRunner.executeOnRealm(runner, factory) until run() is called; both references
 * are captured at construction.
 */
public final class BindingRunnable implements Runnable {
    public final OneTapKit.TaskRunner runner;
    public final OneTapKit.TaskFactory factory;

    public BindingRunnable(OneTapKit.TaskRunner runner, OneTapKit.TaskFactory factory) {
        this.runner = runner;
        this.factory = factory;
    }

    public static Runnable create(OneTapKit.TaskRunner runner, OneTapKit.TaskFactory factory) {
        return new BindingRunnable(runner, factory);
    }

    @Override
    public void run() {
        OneTapKit.TaskRunner.executeOnRealm(runner, factory);
    }
}
