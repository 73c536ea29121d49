package app.invoice;

import app.camera.options.ViewState;
import app.dialog.ScreenState;

/**
 * Only syncUser and handleNotice return no stream of view states.
 */
public interface AuthPresenter<VS extends ViewState> {

    io.reactivex.Observable<VS> saveProfession(String profession, String source);

    io.reactivex.Observable<VS> searchProfession(String text);

    io.reactivex.Observable<VS> loadSettings();

    io.reactivex.Observable<VS> loadProfessions();

    void syncUser();


    void handleNotice(ScreenState notice);
}
