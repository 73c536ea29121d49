/*
 * Turns account screen actions into RxJava 2 streams of StateReducer values for a caller to apply
 * to view state. Most actions emit a starting reducer first (refreshing, loading or incomplete)
 * and then a result reducer. The save and period-fetch chains turn a stream error into an
 * ErrorReducer instead of failing the subscriber. bind stores a ViewState whose title removeAt
 * later passes as the period key; before bind is called, the title of ViewState.empty() is used.
 */
package app.invoice;

import app.realm.tasks.OneTapKit;
import app.state.StateReducer;
import app.state.StateReducer.CompleteReducer;
import app.state.StateReducer.ContentReducer;
import app.state.StateReducer.ErrorReducer;
import app.state.StateReducer.LoadingReducer;
import app.state.StateReducer.RefreshingReducer;
import app.state.ViewState;

import io.reactivex.Observable;

public class AccountPresenter implements FilterContract<StateReducer> {
    public OneTapKit session;
    /**
     * Replaced by bind; removeAt reads its title as the period to fetch.
     */
    public ViewState periodProvider = ViewState.empty();

    public AccountPresenter(OneTapKit session) {
        this.session = session;
    }

    @Override
    public Observable<StateReducer> findByName(String date) {
        // With no signed-in user, this returns Observable.empty() and builds no reducers.
        if (session.getCurrentUser() == null) {
            return Observable.empty();
        }
        // startWith prepends, so subscribers get refreshing=true and then refreshing=false, with
        // no work done in between.
        return Observable
                .<StateReducer>just(new RefreshingReducer.RefreshingReducerBuilder()
                        .setRefreshing(false)
                        .build())
                .startWith(new RefreshingReducer
                        .RefreshingReducerBuilder()
                        .setRefreshing(true)
                        .build());
    }

    @Override
    public Observable<StateReducer> saveEntry(String expectedTitle,
                                     String firstPeriodSubtitle,
                                     String secondPeriodSubtitle) {

        // Emission order is a loading reducer with empty subtitle and message and a null title,
        // then the filled reducer with loading=false; onErrorReturn maps any error to one
        // ErrorReducer and completes.
        return Observable
                .<StateReducer>just(new ContentReducer
                        .ContentReducerBuilder()
                        .setMessage(firstPeriodSubtitle)
                        .setSubtitle(expectedTitle)
                        .setTitle(secondPeriodSubtitle)
                        .setLoading(false)
                        .build())
                .startWith(new ContentReducer
                        .ContentReducerBuilder()
                        .setSubtitle("")
                        .setMessage("")
                        .setTitle(null)
                        .setLoading(true)
                        .build())
                .onErrorReturn(error -> new ErrorReducer
                        .ErrorReducerBuilder()
                        .setError(error)
                        .build());
    }

    @Override
    public Observable<StateReducer> removeAt(int index) {
        // Only index 0 fetches; any other index, such as 1 or -1, yields a single complete=false
        // reducer.
        if (index != 0) {
            return emptyState();
        }
        // This check keeps fetchPeriod from running without a user, because fetchPeriod calls
        // getCurrentUser().getId() unchecked.
        if (session.getCurrentUser() == null) {
            return emptyState();
        }
        return fetchPeriod(periodProvider.getTitle());
    }

    /**
     * Called directly with no signed-in user, this throws NullPointerException at call time rather
     * than through the stream. It emits complete=false, then complete=true for each summary item,
     * and drops the item's content.
     */
    public Observable<StateReducer> fetchPeriod(String period) {
        long id = session.getCurrentUser().getId();
        // The session returns an RxJava 1 Observable, which RxJavaInterop bridges to RxJava 2.
        return hu.akarnokd.rxjava.interop.RxJavaInterop
                .toV2Observable(session.getAccountantSummary(id, period))
                .<StateReducer>map(item -> new CompleteReducer.CompleteReducerBuilder()
                        .setComplete(true)
                        .build())
                .startWith(new CompleteReducer.CompleteReducerBuilder()
                        .setComplete(false)
                        .build())
                .onErrorReturn(error -> new ErrorReducer
                        .ErrorReducerBuilder()
                        .setError(error)
                        .build());

    }

    @Override
    public Observable<StateReducer> clear() {
        // Emits one loading=true reducer and completes.
        return Observable.just(new LoadingReducer
                .LoadingReducerBuilder()
                .setLoading(true)
                .build());
    }

    @Override
    public void bind(ViewState viewState) {
        this.periodProvider = viewState;
    }

    /**
     * The same reducer fetchPeriod starts with, used when no fetch happens.
     */
    public Observable<StateReducer> emptyState() {
        return Observable.just(new CompleteReducer
                .CompleteReducerBuilder()
                .setComplete(false)
                .build());
    }
}
