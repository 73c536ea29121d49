/*
 * Declares tab actions that return Observables of VS states; onDestroy returns nothing.
 */
package app.invoice;

import app.camera.options.ViewState;

import io.reactivex.Observable;

public interface TabContract<VS extends ViewState> {

    Observable<VS> selectTab(String selectedTab);

    Observable<VS> setPosition(int position);

    void onDestroy();

    Observable<VS> setEnabled(boolean enabled);
}
