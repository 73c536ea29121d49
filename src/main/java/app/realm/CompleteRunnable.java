/*
 * Wraps one subscriber so its completion can be posted to a Handler. run calls onCompleted on it
 * through ErrorHandlingSubscriber.complete.
 */
package app.realm;

import rx.Subscriber;

public final class CompleteRunnable implements Runnable {
  public final Subscriber subscriber;

  public CompleteRunnable(Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static Runnable create(Subscriber subscriber) {
    return new CompleteRunnable(subscriber);
  }

  @Override public void run() {
    UserSyncService.MainThreadOperator.ErrorHandlingSubscriber.complete(this.subscriber);
  }
}
