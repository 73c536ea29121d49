package app.subscribe;

import rx.Subscriber;

public final class ForwardingSubscriber {

    /**
     * Returns a subscriber that forwards all of its messages to the given
     * {@code subscriber}.
     */
    public static <T> Subscriber<T> forward(final Subscriber<? super T> subscriber) {
        // The given subscriber is also handed to the superclass constructor. Each callback passes
        // its argument on unchanged and filters nothing.
        return new Subscriber<T>(subscriber) {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                subscriber.onError(throwable);
            }

            @Override
            public void onNext(T value) {
                subscriber.onNext(value);
            }
        };
    }
}
