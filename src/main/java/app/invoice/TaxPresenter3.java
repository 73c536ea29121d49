package app.invoice;

import app.camera.options.ViewState;
import app.tax.state.AppSettings;

import org.json.JSONObject;

/**
 * Every method except clear and handleNotice returns a stream of view states of type VS. Those two
 * return nothing.
 */
public interface TaxPresenter3<VS extends ViewState> {

    sd.c<VS> load();

    sd.c<VS> retry();

    sd.c<VS> back();

    sd.c<VS> submit();

    sd.c<VS> observeState();

    void clear();

    void handleNotice(AppSettings notice);

    sd.c<VS> loadFromJson(JSONObject json);

    sd.c<VS> observe2();

    sd.c<VS> observeAll();

    sd.c<VS> reset();

    sd.c<VS> updateField(String key, String value);

    sd.c<VS> updateValue(String key);

    sd.c<VS> select(int index);

    sd.c<VS> showError(Throwable key);

    sd.c<VS> handleError(Throwable error);

    sd.c<VS> applyFilter(String key, String value);

    sd.c<VS> setPage(int page);

    sd.c<VS> setAmount(String toString);

    sd.c<VS> setCategory(String country);

    sd.c<VS> selectOption(String toString);

    sd.c<VS> setLabel(String method);

    sd.c<VS> setPeriod(String slug);

    sd.c<VS> setRegion(String country);

    sd.c<VS> selectYear(String country);

    sd.c<VS> setQuery(String value);
}
