/*
 * Wraps an Observer in a DisposableObserver that forwards every event unchanged, so the wrapped
 * observer can be subscribed as a disposable. Equality and hash code follow the wrapped observer,
 * so two adapters around the same observer compare equal.
 */
package app.ui;

import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

public class ObserverAdapter<S> extends DisposableObserver<S> {

	public final Observer<S> observer;

	public ObserverAdapter(Observer<S> observer) {
		this.observer = observer;
	}

	@Override
	public void onComplete() {
		observer.onComplete();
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
		ObserverAdapter<?> that = (ObserverAdapter<?>) o;
		return Objects.equals(observer, that.observer);
	}

	@Override
	public int hashCode() {
		return Objects.hash(observer);
	}
}
