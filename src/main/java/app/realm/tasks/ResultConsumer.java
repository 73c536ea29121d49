package app.realm.tasks;

import functions.Consumer;
import io.onetap.kit.realm.RTask;
import streams.Subscriber;

/**
 * Consumer that casts each value to RTask, throwing ClassCastException for anything else, and
 * binds it to the captured subscriber.
 */
public final class ResultConsumer implements Consumer {
    public final Subscriber subscriber;

    public ResultConsumer(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Consumer create(Subscriber subscriber) {
        return new ResultConsumer(subscriber);
    }

    @Override
    public void accept(Object value) {
        TaskKit.TaskRunner.TaskOnSubscribe.bindTaskSubscription(subscriber, (RTask) value);
    }
}
