package app.invoice;

import app.camera.options.ViewState;
import app.dialog.ScreenState;

/**
 * Only signOut and handleNotice return no stream of view states.
 */
public interface AuthPresenter<VS extends ViewState> {

    io.reactivex.Observable<VS> login(String phone, String code);

    io.reactivex.Observable<VS> requestCode(String phone);

    io.reactivex.Observable<VS> observeSession();

    io.reactivex.Observable<VS> observeAuth();

    void signOut();


    void handleNotice(ScreenState notice);
}
