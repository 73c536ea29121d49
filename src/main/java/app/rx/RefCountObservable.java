/*
 * Base for RxJava 2 connectable sources that leaves connecting to subclasses and builds its
 * refCount view through the global assembly hook.
 */
package app.rx;

import io.reactivex.internal.operators.observable.ObservableRefCount;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class RefCountObservable<T> extends io.reactivex.observables.ConnectableObservable<T> {

    public abstract void connect(Consumer<? super Disposable> observer);

    /**
     * Wraps this source in an {@link ObservableRefCount}.
     *
     * @return the wrapping observable
     */
    public Observable<T> refCount() {
        // onAssembly lets any hook registered with RxJavaPlugins wrap or replace the new operator
        // before it is returned.
        return RxJavaPlugins.onAssembly(new ObservableRefCount<T>(this));
    }
}
