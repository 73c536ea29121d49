/*
 * Declares list filter actions whose results arrive as Observables of VS. bind takes an
 * app.state.ViewState, a different type from the ViewState bounding VS.
 */
package app.invoice;

import app.camera.options.ViewState;

import io.reactivex.Observable;

public interface FilterContract<VS extends ViewState> {

    void bind(app.state.ViewState selectState);

    Observable<VS> removeAt(int position);

    Observable<VS> clear();

    Observable<VS> saveEntry(String name, String entryId, String entryName);

    Observable<VS> findByName(String name);

}
