/*
 * Base for RxJava observers that relay an upstream to a downstream and can join queue fusion.
 * onSubscribe keeps the upstream, also as a queue when it supports fusion, then hands this object
 * to the downstream as its Disposable and queue. The done flag makes terminal events one-shot.
 */
package rx.internal.observers;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

    /** The downstream subscriber. */
    public final Observer<? super R> downstream;

    /** The upstream's disposable. */
    public Disposable upstream;

    /** The upstream's queue if not null. */
    public QueueDisposable<T> queue;

    /** Flag indicating no further onXXX event should be accepted. */
    public boolean done;

    /** Holds the established fusion mode of the upstream. */
    public int sourceMode;

    /**
     * Construct a BasicFuseableObserver by wrapping the given subscriber.
     *
     * @param downstream the subscriber
     */
    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSubscribe(Disposable d) {
        // validate refuses a null or second Disposable, so only the first subscription is stored.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>) d;
            }

            // If a subclass returns false here, the downstream is never subscribed and
            // afterDownstream is skipped.
            if (beforeDownstream()) {
                downstream.onSubscribe(this);

                afterDownstream();
            }
        }
    }

    public void afterDownstream() {
        // default is no-op
    }

    public boolean beforeDownstream() {
        return true;
    }

    /**
     * Fatal errors are rethrown at once; otherwise upstream is disposed first, so no more events
     * arrive, and the error then passes the done check in onError.
     */
    public final void fail(Throwable t) {
        Exceptions.throwIfFatal(t);
        upstream.dispose();
        onError(t);
    }

    public final int transitiveBoundaryFusion(int mode) {
        QueueFuseable<T> q = queue;
        // A request carrying BOUNDARY, or having no upstream queue, yields NONE without asking
        // upstream; otherwise upstream's answer is returned and kept in sourceMode unless it is
        // NONE.
        if (q != null && (mode & BOUNDARY) == 0) {
            int m = q.requestFusion(mode);
            if (m != NONE) {
                sourceMode = m;
            }
            return m;
        }
        return NONE;
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // Errors after termination cannot reach the downstream, so they go to the global
            // handler.
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    /**
     * Throws UnsupportedOperationException to disallow normal offering
     * of values.
     */
    @Override
    public final boolean offer(R e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
