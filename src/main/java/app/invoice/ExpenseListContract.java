package app.invoice;

import app.camera.options.ViewState;
import app.expenses.update.HomeViewState;

import io.reactivex.Observable;

/**
 * Actions of the expense list screen. Each returns a stream of view states of type VS.
 */
public interface ExpenseListContract<VS extends ViewState> {

    Observable<VS> dispose();

    Observable<VS> setCount(int count);

    Observable<VS> loadSettings();

    Observable<VS> retry();

    Observable<VS> loadFirst();

    Observable<VS> loadSecond();

    Observable<VS> loadSixth();

    Observable<VS> loadThird();

    Observable<VS> loadFourth();

    Observable<VS> loadFifth();

    Observable<VS> loadSeventh();

    Observable<VS> loadAll();

    Observable<VS> selectPosition(int position);

    Observable<VS> selectType(boolean expense);

    Observable<VS> loadMore();

    /**
     * Supplies the home view state to the presenter instead of returning a new state.
     */
    void bindUser(HomeViewState homeViewState);

    Observable<VS> reload();

    Observable<VS> search(String query);

    Observable<VS> rename(final String newTitle);

    Observable<VS> deleteAt(int position);

    Observable<VS> clearCache();

    Observable<VS> cancel();

    Observable<VS> submit();

    /**
     * Answered synchronously, not as a stream of states.
     */
    boolean isConnected();

    Observable<VS> refresh();

    Observable<VS> loadPage(int position);

    void onStart();

}
