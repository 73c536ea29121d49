package app.realm.tasks;

import rx.functions.Action1;
import io.onetap.kit.realm.RTask;
import rx.Subscriber;

/**
 * Action that casts each value to RTask, throwing ClassCastException for anything else, and
 * binds it to the captured subscriber.
 */
public final class ResultConsumer implements Action1 {
    public final Subscriber subscriber;

    public ResultConsumer(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ResultConsumer(subscriber);
    }

    @Override
    public void call(Object value) {
        OneTapKit.TaskRunner.TaskOnSubscribe.bindTaskSubscription(subscriber, (RTask) value);
    }
}
