/*
 * Holds a subscriber and one value so that delivering the value can be posted to a Handler. run
 * passes the value to that subscriber's onNext through ErrorHandlingSubscriber.next.
 */
package app.realm;

import rx.Subscriber;

public final class NextRunnable implements Runnable {
  public final Subscriber subscriber;

  public final Object value;

  public NextRunnable(Subscriber subscriber, Object value) {
    this.subscriber = subscriber;
    this.value = value;
  }

  public static Runnable create(Subscriber subscriber, Object value) {
    return new NextRunnable(subscriber, value);
  }

  @Override public void run() {
    UserSyncService.MainThreadOperator.ErrorHandlingSubscriber.next(
        this.subscriber,
        this.value
    );
  }
}
