/*
 * Adapts a runner and task factory to Realm.Transaction: when Realm runs execute, the realm it
 * supplies goes with both captured references to OneTapKit.TaskRunner.buildTask, in the order
 * runner, factory, realm.
 */
package app.realm.tasks;

import io.realm.Realm;

public final class ExecuteCallback implements Realm.Transaction {
    public final OneTapKit.TaskRunner runner;
    public final OneTapKit.TaskFactory factory;

    public ExecuteCallback(OneTapKit.TaskRunner runner, OneTapKit.TaskFactory factory) {
        this.runner = runner;
        this.factory = factory;
    }

    public static Realm.Transaction create(OneTapKit.TaskRunner runner, OneTapKit.TaskFactory factory) {
        return new ExecuteCallback(runner, factory);
    }

    @Override
    public void execute(Realm realm) {
        OneTapKit.TaskRunner.buildTask(runner, factory, realm);
    }
}
