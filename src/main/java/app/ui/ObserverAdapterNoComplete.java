/*
 * Wraps an Observer in a DisposableObserver that forwards items and errors but drops completion,
 * so the wrapped observer never sees onComplete from this stream. Equality follows the wrapped
 * observer; the exact class check keeps it unequal to an ObserverAdapter around the same observer.
 */
package app.ui;

import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

public class ObserverAdapterNoComplete<S> extends DisposableObserver<S> {

	public final Observer<S> observer;

	public ObserverAdapterNoComplete(Observer<S> observer) {
		this.observer = observer;
	}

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
