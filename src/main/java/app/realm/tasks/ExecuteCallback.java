package app.realm.tasks;

import io.realm.Realm;

/**
 * Realm transaction that hands the realm it receives to buildTask, together with the captured
 * runner and factory.
 */
public final class ExecuteCallback implements Realm.Transaction {
    public final TaskKit.TaskRunner runner;
    public final TaskKit.TaskFactory factory;

    public ExecuteCallback(TaskKit.TaskRunner runner, TaskKit.TaskFactory factory) {
        this.runner = runner;
        this.factory = factory;
    }

    public static Realm.Transaction create(TaskKit.TaskRunner runner, TaskKit.TaskFactory factory) {
        return new ExecuteCallback(runner, factory);
    }

    @Override
    public void execute(Realm realm) {
        TaskKit.TaskRunner.buildTask(runner, factory, realm);
    }
}
