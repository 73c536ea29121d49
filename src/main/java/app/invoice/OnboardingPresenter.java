package app.invoice;

import app.camera.options.ViewState;

/**
 * Every method except start returns a stream of VS view states.
 */
public interface OnboardingPresenter<VS extends ViewState> {

    sd.c<VS> observeSteps();

    sd.c<VS> observeProgress();

    sd.c<VS> previous();

    sd.c<VS> selectAnswer(String answer);

    sd.c<VS> submitAnswer(String slug);

    sd.c<VS> skip();

    sd.c<VS> finish();

    void start();

    sd.c<VS> dismissError();

    sd.c<VS> setCompleted(boolean isCompleted);
}
