package app.presenter;

import app.camera.options.ViewState;
import app.contract.ModelBinder;
import app.ui.ObserverAdapter;
import app.ui.ObserverAdapterNoComplete;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for presenters. Subclasses build their chain in bindIntents, register view streams with
 * intentOf and hand the state stream to consumeViewState. bindView then wires all of it to a view.
 */
public abstract class BasePresenter<S extends ViewState, V extends ModelBinder> {
    public V view;
    public io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Set by the first bindView. After that, bindIntents and the state subscription are never
     * repeated, even when a new view is bound later.
     */
    public boolean bound = false;

    // Collection of intent.
    public List<IntentBinding<?, V>> bindings = new ArrayList<>(8);

    public io.reactivex.Observable<S> viewState;
    public ViewConsumer<S, V> viewConsumer;
    public io.reactivex.subjects.BehaviorSubject<S> viewStateSubject = io.reactivex.subjects.BehaviorSubject.create();
    public io.reactivex.disposables.Disposable viewStateDisposable;

    /**
     * Only the first consumeViewState call takes effect; later calls are ignored.
     */
    public boolean stateConsumed = false;

    public final boolean isViewAttached() {
        return view != null;
    }

    /**
     * This is the place where our Reactive chain is constructed
     */
    public abstract void bindIntents();

    /**
     * Create a binding between View and Presenter
     *
     * @param view - The ModelBinder's implementation
     */
    public void bindView(V view) {
        // A second bindView while a view is attached does nothing; call unbindView first to switch
        // views.
        if (isViewAttached())
            return;

        // A new container is created on every attach, because unbindView calls dispose() on the previous
        // one.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        this.view = view;

        if (!bound) {
            // Bind all intents.
            bindIntents();
        }

        // For all entries in our bindings list.
        for (IntentBinding<?, V> intentBinding : bindings) {
            // Each binding keeps its PublishSubject, so the chain built once in bindIntents
            // receives events from whichever view is currently attached.
            bindIntent(intentBinding, view);
        }

        // We apply the ViewState for the state change.
        addDisposable(viewStateSubject
                // Observe on the scheduler that performs the actual update
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> render(view, s)));

        // The render subscription on viewStateSubject is added before the state stream is
        // connected to it.
        if (!bound) {
            bound = true;
            // bound is already true when this throws, and view is set, so a repeated bindView
            // returns early instead of throwing again.
            if(viewState == null) {
                throw new IllegalStateException("You should call consumeViewState in your bindIntents method.");
            }
            // This subscription is kept outside disposables, so unbindView leaves it running; only
            // unbind ends it.
            viewStateDisposable = viewState.subscribeWith(new ObserverAdapterNoComplete<>(viewStateSubject));
        }
    }

    /**
     * Disposes the subscription that feeds the view state.
     */
    public void unbind() {
        // Null when the first bindView never reached the subscription.
        if(viewStateDisposable != null) {
            viewStateDisposable.dispose();
        }
    }

    /**
     * Requires an earlier bindView, because disposables is null until then.
     */
    public void unbindView() {
        disposables.dispose();
        view = null;
    }

    public final void consumeViewState(io.reactivex.Observable<S> viewState, ViewConsumer<S, V> viewConsumer) {
        if(stateConsumed) {
            return;
        }

        stateConsumed = true;
        this.viewState = viewState;
        this.viewConsumer = viewConsumer;
    }

    /**
     * Each call adds one binding. It is connected only by a later bindView, so call this from
     * bindIntents.
     */
    public final <I> PublishSubject<I> intentOf(IntentSource<I, V> intentSource) {
        PublishSubject<I> subject = PublishSubject.create();

        bindings.add(new IntentBinding<>(subject, intentSource));
        return subject;
    }

    public final <I> void bindIntent(IntentBinding<I, V> intent, V view) {
        io.reactivex.Observable<I> intentSourceStream = intent.intentSource.observe(view);
        io.reactivex.disposables.Disposable dis = intentSourceStream.subscribeWith(new ObserverAdapter<>(intent.subject));
        addDisposable(dis);
    }

    /**
     * Uses the viewConsumer stored by consumeViewState.
     */
    private void render(V view, S s) throws Exception {
        viewConsumer.accept(view, s);
    }

    public final void addDisposable(io.reactivex.disposables.Disposable dis) {
        disposables.add(dis);
    }

    public static class IntentBinding<I, V extends ModelBinder> {
        public final PublishSubject<I> subject;
        public final IntentSource<I, V> intentSource;

        public IntentBinding(PublishSubject<I> subject, IntentSource<I, V> intentSource) {
            this.subject = subject;
            this.intentSource = intentSource;
        }
    }

    /**
     * This is an interface for consuming the stream events
     */
    public interface ViewConsumer<S extends ViewState, V extends ModelBinder> {
        void accept(V view, S state);
    }

    public interface IntentSource<I, V extends ModelBinder> {
        io.reactivex.Observable<I> observe(V view);
    }
}
