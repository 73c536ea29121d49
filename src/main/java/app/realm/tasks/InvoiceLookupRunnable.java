/*
 * Captures a TaskOnSubscribe, a task name and a subscriber so that subscribeToTask runs later, on
 * whatever thread executes this Runnable, not when the object is built.
 */
package app.realm.tasks;

import rx.Subscriber;

public final class InvoiceLookupRunnable implements Runnable {
    public final OneTapKit.TaskRunner.TaskOnSubscribe onSubscribe;
    public final String taskName;
    public final Subscriber subscriber;

    public InvoiceLookupRunnable(OneTapKit.TaskRunner.TaskOnSubscribe onSubscribe, String taskName, Subscriber subscriber) {
        this.onSubscribe = onSubscribe;
        this.taskName = taskName;
        this.subscriber = subscriber;
    }

    public static Runnable create(OneTapKit.TaskRunner.TaskOnSubscribe onSubscribe, String taskName, Subscriber subscriber) {
        return new InvoiceLookupRunnable(onSubscribe, taskName, subscriber);
    }

    @Override
    public void run() {
        // Arguments keep the constructor's order: source, name, then subscriber.
        OneTapKit.TaskRunner.TaskOnSubscribe.subscribeToTask(onSubscribe, taskName, subscriber);
    }
}
