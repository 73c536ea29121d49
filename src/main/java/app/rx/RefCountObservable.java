package app.rx;

import io.reactivex.internal.operators.observable.ObservableRefCount;

import ke.a_2;
import sd.c;
import wd.b_2;
import yd.d_2;

public abstract class RefCountObservable<T> extends c<T> {

    public abstract void subscribeActual(d_2<? super b_2> observer);

    /**
     * Wraps this source in an {@link ObservableRefCount}.
     *
     * @return the wrapping observable
     */
    public c<T> refCount() {
        // Each call builds a new wrapper, so callers wanting one shared wrapper must keep the
        // result.
        return a_2.k(new ObservableRefCount<T>(this));
    }
}
