package app.invoice;

import app.camera.options.ViewState;

/**
 * Every method except start returns a stream of VS view states.
 */
public interface OnboardingPresenter<VS extends ViewState> {

    io.reactivex.Observable<VS> observeSteps();

    io.reactivex.Observable<VS> observeProgress();

    io.reactivex.Observable<VS> previous();

    io.reactivex.Observable<VS> selectAnswer(String answer);

    io.reactivex.Observable<VS> submitAnswer(String slug);

    io.reactivex.Observable<VS> skip();

    io.reactivex.Observable<VS> finish();

    void start();

    io.reactivex.Observable<VS> dismissError();

    io.reactivex.Observable<VS> setCompleted(boolean isCompleted);
}
