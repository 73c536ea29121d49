package app.invoice;

import app.camera.options.ViewState;
import app.dialog.ScreenState;

/**
 * Only signOut and handleNotice return no stream of view states.
 */
public interface AuthPresenter<VS extends ViewState> {

    sd.c<VS> login(String phone, String code);

    sd.c<VS> requestCode(String phone);

    sd.c<VS> observeSession();

    sd.c<VS> observeAuth();

    void signOut();


    void handleNotice(ScreenState notice);
}
