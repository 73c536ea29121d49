package app.invoice;

import app.camera.options.ViewState;
import app.expenses.update.HomeViewState;

import sd.c;

/**
 * Actions of the expense list screen. Each returns a stream of view states of type VS.
 */
public interface ExpenseListContract<VS extends ViewState> {

    c<VS> dispose();

    c<VS> setCount(int count);

    c<VS> loadSettings();

    c<VS> retry();

    c<VS> loadFirst();

    c<VS> loadSecond();

    c<VS> loadSixth();

    c<VS> loadThird();

    c<VS> loadFourth();

    c<VS> loadFifth();

    c<VS> loadSeventh();

    c<VS> loadAll();

    c<VS> selectPosition(int position);

    c<VS> selectType(boolean expense);

    c<VS> loadMore();

    /**
     * Supplies the home view state to the presenter instead of returning a new state.
     */
    void bindUser(HomeViewState homeViewState);

    c<VS> reload();

    c<VS> search(String query);

    c<VS> rename(final String newTitle);

    c<VS> deleteAt(int position);

    c<VS> clearCache();

    c<VS> cancel();

    c<VS> submit();

    /**
     * Answered synchronously, not as a stream of states.
     */
    boolean isConnected();

    c<VS> refresh();

    c<VS> loadPage(int position);

    void onStart();

}
