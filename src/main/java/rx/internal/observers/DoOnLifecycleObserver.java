/*
 * Observer wrapper that runs a callback when the upstream is subscribed and an action when the
 * downstream disposes, passing every other event through. If the subscribe callback fails,
 * upstream is disposed and the downstream gets an empty Disposable followed by the error instead
 * of a subscription.
 */
package rx.internal.observers;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnLifecycleObserver<T>
        implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;

    public final Consumer<? super Disposable> onSubscribe;

    public final Action onDispose;

    public Disposable upstream;

    public DoOnLifecycleObserver(Observer<? super T> actual,
                                 Consumer<? super Disposable> onSubscribe, Action onDispose) {
        this.downstream = actual;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            onSubscribe.accept(d);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            d.dispose();
            // Marking upstream DISPOSED makes later onError go to the plugin handler and later
            // onComplete be dropped, since the downstream has already been terminated.
            upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(ex, downstream);
            return;
        }

        // Reached only when the callback succeeded; validate still refuses a second or null
        // Disposable.
        if (DisposableHelper.validate(this.upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        // A non-fatal failure in onDispose is only reported, so upstream is still disposed
        // afterwards.
        try {
            onDispose.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        if (upstream != DisposableHelper.DISPOSED) {
            downstream.onError(t);
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper.DISPOSED) {
            downstream.onComplete();
        }
    }
}
