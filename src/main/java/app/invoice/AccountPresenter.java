package app.invoice;

import app.realm.tasks.OneTapKit;
import app.state.StateReducer;
import app.state.StateReducer.CompleteReducer;
import app.state.StateReducer.ContentReducer;
import app.state.StateReducer.ErrorReducer;
import app.state.StateReducer.LoadingReducer;
import app.state.StateReducer.RefreshingReducer;
import app.state.ViewState;

import sd.c;

/**
 * periodProvider starts as ViewState.empty() rather than null, so removeAt(0) before bind() still
 * has an object to read a period from.
 */
public class AccountPresenter implements FilterContract<StateReducer> {
    public OneTapKit session;
    public ViewState periodProvider = ViewState.empty();

    public AccountPresenter(OneTapKit session) {
        this.session = session;
    }

    @Override
    public c<StateReducer> findByName(String date) {
        // With no signed-in user, this returns c.E() and builds no reducers.
        if (session.getCurrentUser() == null) {
            return c.E();
        }
        return c
                .Q(new RefreshingReducer.RefreshingReducerBuilder()
                        .setRefreshing(false)
                        .build())
                .d0(new RefreshingReducer
                        .RefreshingReducerBuilder()
                        .setRefreshing(true)
                        .build());
    }

    @Override
    public c<StateReducer> saveEntry(String expectedTitle,
                                     String firstPeriodSubtitle,
                                     String secondPeriodSubtitle) {

        // The placeholder content sets message and subtitle to empty strings but title to null, so
        // consumers must accept a null title.
        return c
                .Q(new ContentReducer
                        .ContentReducerBuilder()
                        .setMessage(firstPeriodSubtitle)
                        .setSubtitle(expectedTitle)
                        .setTitle(secondPeriodSubtitle)
                        .setLoading(false)
                        .build())
                .d0(new ContentReducer
                        .ContentReducerBuilder()
                        .setSubtitle("")
                        .setMessage("")
                        .setTitle(null)
                        .setLoading(true)
                        .build())
                .Z(error -> new ErrorReducer
                        .ErrorReducerBuilder()
                        .setError(error)
                        .build());
    }

    @Override
    public c<StateReducer> removeAt(int index) {
        // Only index 0 loads the period summary. Any other index gets the not-complete reducer
        // from emptyState().
        if (index != 0) {
            return emptyState();
        }
        return fetchPeriod(periodProvider.getPeriod());
    }

    public c<StateReducer> fetchPeriod(String period) {
        // There is no null check here, unlike findByName. Callers must ensure a user is signed in,
        // or this throws NullPointerException.
        long id = session.getCurrentUser().getId();
        // The lambda ignores the summary item, so only its arrival becomes complete=true. A
        // failure is wrapped in an ErrorReducer.
        return da.b_2
                .a(session.getAccountantSummary(id, period))
                .S(item -> new CompleteReducer.CompleteReducerBuilder()
                        .setComplete(true)
                        .build())
                .d0(new CompleteReducer.CompleteReducerBuilder()
                        .setComplete(false)
                        .build())
                .Z(error -> new ErrorReducer
                        .ErrorReducerBuilder()
                        .setError(error)
                        .build());

    }

    @Override
    public c<StateReducer> clear() {
        // This only ever yields loading=true. Nothing here sets it back to false.
        return c.Q(new LoadingReducer
                .LoadingReducerBuilder()
                .setLoading(true)
                .build());
    }

    @Override
    public void bind(ViewState viewState) {
        this.periodProvider = viewState;
    }

    public c<StateReducer> emptyState() {
        return c.Q(new CompleteReducer
                .CompleteReducerBuilder()
                .setComplete(false)
                .build());
    }
}
