/*
 * Backs a profession picker that emits Action values. It shows the current profession, loads the
 * option list, checks typed text against the tags held in professions, and saves the choice
 * through userManager with analytics. professions starts as ScreenState.empty() and is replaced
 * only by handleNotice, so searchProfession can match nothing until handleNotice has supplied a
 * state with tags. Store failures become Failure actions through toErrorState or toErrorResult.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.dialog.Action;
import app.dialog.ScreenState;
import app.errors.ExceptionMapper;
import app.model.User;
import app.realm.tasks.OneTapKit;
import app.ui.ContactMapper;

import io.onetap.app.tax.util.Exceptions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class ProfessionPresenter implements AuthPresenter<Action> {

    /**
     * Written by handleNotice and read by searchProfession through getTags.
     */
    public ScreenState professions = ScreenState.empty();
    public OneTapKit userManager;
    public AnalyticsEvents analytics;
    public ExceptionMapper errorFormatter;

    public ProfessionPresenter(final OneTapKit userManager, final AnalyticsEvents analytics,
                               final ExceptionMapper errorFormatter) {
        this.userManager = userManager;
        this.analytics = analytics;
        this.errorFormatter = errorFormatter;
    }

    @Override
    public void syncUser() {
        if (userManager.getCurrentUser() == null) {
            return;
        }

        User user = userManager.getCurrentUser();
        analytics.identifyUser(user.getId(), ContactMapper.toRequest(user));
    }

    /**
     * Logs the Settings screen view when called, not when subscribed, then emits a SetText with
     * the stored profession.
     */
    @Override
    public Observable<Action> loadSettings() {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }
        // Track screen view
        analytics.viewedProfessionScreen("Settings");

        // Get data
        User user = userManager.getCurrentUser();

        // Notify result
        Action result = new Action.SetText.Builder()
                .setText(user.getProfession())
                .build();

        return Observable.just(result);
    }

    /**
     * The list comes from userManager.fetchSupportedCurrencies and is passed unchanged to a
     * SetList. Errors become a Failure that also carries an empty header list.
     */
    @Override
    public Observable<Action> loadProfessions() {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userManager.fetchSupportedCurrencies())
                .map(ProfessionPresenter::toProfessionResult)
                .onErrorReturn(this::toErrorResult);
    }

    public static Action toProfessionResult(List currencies1) throws Exception {
        return new Action.SetList.Builder()
                .setItems(currencies1)
                .build();
    }

    /**
     * onList needs an exact, case-sensitive match with a tag, while empty turns false when any tag
     * contains the text ignoring case; the loop stops once both are settled. With tags Nurse and
     * Teacher, text each gives a disabled action with the empty view hidden, and text Nurse
     * enables it. An empty tag list leaves it disabled with the empty view shown.
     */
    @Override
    public Observable<Action> searchProfession(String text) {
        boolean onList = false;
        boolean empty = true;

        // Search a matching profession
        for (String item : professions.getTags()) {
            if (text.equals(item)) {
                onList = true;
            }
            if (item.toLowerCase().contains(text.toLowerCase())) {
                empty = false;
            }
            if (onList && !empty) {
                break;
            }
        }

        // Show empty
        Action result = new Action.SetFlags.Builder()
                .setEnabled(onList)
                .setVisible(empty)
                .build();

        return Observable.just(result);
    }

    /**
     * The old profession is read before editing so trackProfessionChange can compare it.
     * selectedProfession is logged at call time, before the update is sent. SetFlag with enabled
     * true is emitted first, then Idle after updateUser succeeds; failures become a Failure
     * without headers.
     */
    @Override
    public Observable<Action> saveProfession(String currencyCode, final String currencyLabel) {
        if (userManager.getCurrentUser() == null) {
            return Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        String oldProfession = userManager.getCurrentUser().getProfession();
        User user = userManager.getCurrentUser()
                .edit();
        user.setProfession(currencyCode);
        analytics.selectedProfession(currencyCode, currencyLabel);

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userManager.updateUser(user))
                .doOnNext(user1 -> trackProfessionChange(user, currencyCode, oldProfession, user1))
                .map(ProfessionPresenter::toSavedResult)
                .startWith(new Action.SetFlag.Builder()
                        .setEnabled(true)
                        .build())
                .onErrorReturn(this::toErrorState);
    }

    /**
     * The saved user is ignored; every successful update ends in the same Idle action.
     */
    public static Action toSavedResult(User user1) throws Exception {
        return new Action.Idle();
    }

    @Override
    public void handleNotice(final ScreenState noticeState) {
        professions = noticeState;
    }

    /**
     * Differs from toErrorState only by attaching an empty header list; it serves the profession
     * list load.
     */
    private Action toErrorResult(Throwable throwable) throws Exception {
        return new Action.Failure.Builder()
                .setError(throwable)
                .setResponse(errorFormatter)
                .setHeaders(new ArrayList<>())
                .build();
    }

    public final Action toErrorState(final Throwable throwable) {
        return new Action.Failure.Builder()
                .setError(throwable)
                .setResponse(errorFormatter)
                .build();
    }

    /**
     * Identifies the user with the new profession on every successful save, but logs
     * editedUserSection only when it differs from the old value. A null old profession counts as a
     * change.
     */
    private void trackProfessionChange(User user, String currencyCode,
                                     String oldProfession, User user1) throws Exception {
        String newProfession = currencyCode;

        // Update user profile
        AnalyticsEvents.UserProfile profile = new AnalyticsEvents.UserProfile.UserProfileBuilder()
                .setProfession(newProfession)
                .build();
        analytics.identifyUser(user.getId(), profile);

        if (!newProfession.equals(oldProfession)) {
            analytics.editedUserSection("Profession");
        }
    }
}
