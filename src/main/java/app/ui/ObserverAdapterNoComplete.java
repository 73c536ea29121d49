package app.ui;

import java.util.Objects;

import listeners.StreamListener;
import subscribers.BaseSubscriber;

/**
 * Like ObserverAdapter but drops completion, so the listener sees only items and errors.
 */
public class ObserverAdapterNoComplete<S> extends BaseSubscriber<S> {

	public final StreamListener<S> observer;

	public ObserverAdapterNoComplete(StreamListener<S> observer) {
		this.observer = observer;
	}

	/**
	 * Completion never reaches the listener.
	 */
	@Override
	public void onComplete() {
	}

	@Override
	public void onError(Throwable e) {
		observer.onError(e);
	}

	@Override
	public void onNext(S s) {
		observer.onNext(s);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ObserverAdapterNoComplete<?> that = (ObserverAdapterNoComplete<?>) o;
		return Objects.equals(observer, that.observer);
	}

	@Override
	public int hashCode() {
		return Objects.hash(observer);
	}
}
