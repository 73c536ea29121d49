/*
 * Declares a large operation set over a ViewState subtype VS, with every result except two
 * delivered as an RxJava 2 Observable. clear and handleNotice return nothing. Inputs range from a
 * JSONObject, key and value strings and int indexes or pages, to Throwables passed to showError
 * and handleError.
 */
package app.invoice;

import app.camera.options.ViewState;
import app.tax.state.AppSettings;

import org.json.JSONObject;

public interface TaxPresenter3<VS extends ViewState> {

    io.reactivex.Observable<VS> load();

    io.reactivex.Observable<VS> retry();

    io.reactivex.Observable<VS> back();

    io.reactivex.Observable<VS> submit();

    io.reactivex.Observable<VS> observeState();

    void clear();

    /**
     * The only method that takes an AppSettings value; like clear, it gives the caller no stream
     * to subscribe to.
     */
    void handleNotice(AppSettings notice);

    io.reactivex.Observable<VS> loadFromJson(JSONObject json);

    io.reactivex.Observable<VS> observe2();

    io.reactivex.Observable<VS> observeAll();

    io.reactivex.Observable<VS> reset();

    /**
     * Takes both a key and a value, while updateValue below takes only a key.
     */
    io.reactivex.Observable<VS> updateField(String key, String value);

    io.reactivex.Observable<VS> updateValue(String key);

    io.reactivex.Observable<VS> select(int index);

    io.reactivex.Observable<VS> showError(Throwable key);

    io.reactivex.Observable<VS> handleError(Throwable error);

    io.reactivex.Observable<VS> applyFilter(String key, String value);

    io.reactivex.Observable<VS> setPage(int page);

    io.reactivex.Observable<VS> setAmount(String toString);

    io.reactivex.Observable<VS> setCategory(String country);

    io.reactivex.Observable<VS> selectOption(String toString);

    io.reactivex.Observable<VS> setLabel(String method);

    io.reactivex.Observable<VS> setPeriod(String slug);

    io.reactivex.Observable<VS> setRegion(String country);

    io.reactivex.Observable<VS> selectYear(String country);

    io.reactivex.Observable<VS> setQuery(String value);
}
