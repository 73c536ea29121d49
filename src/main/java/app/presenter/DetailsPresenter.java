/*
 * Builds one screen's state by merging use-case streams and view intents into a single stream of
 * StateAction, folding each action into AppSettings with scan from AppSettings.defaults(), and
 * passing every new state to useCases.setConfig before BasePresenter renders it through
 * ModelBinder::bind. bindIntents runs only on the first bindView, while each intentOf call
 * registers a PublishSubject that BasePresenter reconnects to the view on every bindView, so the
 * merged chain outlives detach and reattach. Most intents reach one use-case call through a
 * flatMap, and a few private helpers pick the call or its argument. unbind disposes the state
 * subscription and then drops the use cases.
 */
package app.presenter;

import app.contract.ModelBinder;
import app.contract.ReportStreams;
import app.invoice.SignInContract;
import app.tax.state.Account;
import app.tax.state.AccountRequest;
import app.tax.state.AppSettings;
import app.tax.state.ExportResult;
import app.tax.state.StateAction;
import app.ui.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsPresenter extends BasePresenter<AppSettings, ReportStreams> {
    /**
     * Method references written as useCases::name bind this object when bindIntents runs, while
     * the this:: helpers read this field on every emission.
     */
    public SignInContract<StateAction> useCases;

    public DetailsPresenter(SignInContract<StateAction> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Reset the state
        useCases.clear();

        // Every element is one source of StateAction; the order of adding sets no priority,
        // because merge forwards emissions as they arrive from any source.
        List<io.reactivex.Observable<StateAction>> intentsList = new ArrayList<>();

        // loadProfile, loadOnboardingState, loadSubscriptionState and verifyPlaceholder come from the use cases, not
        // from the view, so they are not reconnected on rebind.
        intentsList.add(
                useCases.loadProfile());

        intentsList.add(useCases.loadOnboardingState());

        intentsList.add(useCases.loadSubscriptionState());

        intentsList.add(useCases.verifyPlaceholder());

        // loadPrimary ignores the emitted value, so each emission subscribes observeEntry(2) anew;
        // flatMap keeps earlier inner streams running beside the new one.
        intentsList.add(
                intentOf(ReportStreams::streamSort)
                        .flatMap(this::loadPrimary));

        // The AccountRequest decides between sign-up and sign-in inside loadDetail.
        intentsList.add(
                intentOf(ReportStreams::streamHistory)
                        .flatMap(this::loadDetail));

        intentsList.add(
                intentOf(ReportStreams::streamLink)
                        .flatMap(useCases::isAvailable));

        intentsList.add(intentOf(ReportStreams::streamFooter)
                .flatMap(useCases::handleWebCallback));

        intentsList.add(intentOf(ReportStreams::streamFailure)
                .flatMap(useCases::resolveOffline));

        // Each emission's value is passed straight to submitRequest as its argument.
        intentsList.add(intentOf(ReportStreams::streamSubtitle)
                .flatMap(useCases::submitRequest));

        // hasAccount is given to filter. It is false for an account whose token is null, and it throws
        // on a null account.
        intentsList.add(
                intentOf(ReportStreams::streamAttachments)
                        .filter(DetailsPresenter::hasAccount)
                        .map(Account::getToken)
                        .flatMap(this::loadByKey));

        // Retry animates back to syncing (state 7); the account page signals collapse once it
        // shows the syncing text, and that starts the cross-app sign-in.
        intentsList.add(intentOf(ReportStreams::streamForms)
                .flatMap(this::loadPage7));

        intentsList.add(intentOf(ReportStreams::streamRows)
                .flatMap(this::loadPage4));

        intentsList.add(intentOf(ReportStreams::streamIcon)
                .flatMap(this::loadPage6));

        // loadFeed ignores the value and starts signInWithCrossAppToken on each emission.
        intentsList.add(intentOf(ReportStreams::streamColumns)
                .flatMap(this::loadFeed));

        // buildDetailStream receives the view itself and already returns use-case results, so no
        // flatMap follows here.
        intentsList.add(intentOf(this::buildDetailStream));

        intentsList.add(intentOf(ReportStreams::streamTotals)
                .flatMap(this::loadSecondary));

        intentsList.add(intentOf(ReportStreams::streamFilter)
                .flatMap(useCases::setAccessToken));

        intentsList.add(intentOf(ReportStreams::streamPages)
                .flatMap(this::loadTertiary));

        intentsList.add(intentOf(ReportStreams::streamTaxYear)
                .flatMap(useCases::updateSetting));

        intentsList.add(intentOf(ReportStreams::streamWebSignIn)
                .flatMap(useCases::signInWithWebToken));

        intentsList.add(intentOf(ReportStreams::streamProfessionConfirm)
                .flatMap(this::loadByRange));

        intentsList.add(intentOf(ReportStreams::streamGroups)
                .flatMap(this::loadSummary));

        intentsList.add(intentOf(ReportStreams::streamPayload)
                .flatMap(useCases::applyProfileJson));

        intentsList.add(intentOf(ReportStreams::streamCancel)
                .flatMap(useCases::lookup));

        intentsList.add(intentOf(ReportStreams::streamResult)
                .flatMap(this::loadHeader));

        // Only the value 4 passes; for example 3 is dropped, while 4 calls fetchTaxSetup, which
        // ignores the tab.
        intentsList.add(intentOf(ReportStreams::streamCounts)
                .filter(DetailsPresenter::isFourthTab)
                .flatMap(this::loadTab));

        intentsList.add(intentOf(ReportStreams::streamTag)
                .flatMap(this::loadByName));

        intentsList.add(intentOf(ReportStreams::streamBusinessTypeConfirm)
                .flatMap(this::loadByQuery));

        // scan emits its seed first, so the view receives AppSettings.defaults() before any action
        // arrives; each later state is the previous one passed through the action's apply.
        // doOnNext hands every state, the seed included, to setConfig before it reaches
        // BasePresenter's subject.
        io.reactivex.Observable<AppSettings> state = io.reactivex.Observable.merge(intentsList)
                .scan(AppSettings.defaults(), DetailsPresenter::applyDetailUseCase)
                .doOnNext(useCases::setConfig);

        // Only the first consumeViewState call takes effect, and bindView throws if none was made,
        // so this must stay the last step of bindIntents.
        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        // Disposing first ends the merged chain, so no helper reads the field after it is cleared.
        super.unbind();
        useCases = null;
    }

    /**
     * loadPrimary, loadTertiary and loadPage2 all go to page 2; loadSecondary goes to page
     * 3.
     */
    private io.reactivex.ObservableSource loadPrimary(Object o) throws Exception {
        return useCases.observeEntry(2);
    }

    private io.reactivex.ObservableSource loadSecondary(Object o) throws Exception {
        return useCases.observeEntry(3);
    }

    private io.reactivex.ObservableSource loadTertiary(Object o) throws Exception {
        return useCases.observeEntry(2);
    }

    /**
     * requestTokens receives the profession first and where it was picked (the field's hint)
     * second.
     */
    private io.reactivex.ObservableSource loadByRange(ExportResult range) throws Exception {
        // For example, an ExportResult holding a profession and a hint calls
        // requestTokens(profession, hint) in that order.
        return useCases.requestTokens(range.getProfession(), range.getHint());
    }

    private io.reactivex.ObservableSource loadSummary(Object o) throws Exception {
        return useCases.observeProfile();
    }

    private io.reactivex.ObservableSource loadHeader(Object o) throws Exception {
        return useCases.fetchUserEntries();
    }

    public static boolean isFourthTab(Integer tab) throws Exception {
        // The Integer is unboxed to compare with 4, so a null value throws instead of returning
        // false.
        return tab == 4;
    }

    private io.reactivex.ObservableSource loadTab(Integer tab) throws Exception {
        // Only the value 4 reaches here, and it is not used.
        return useCases.fetchTaxSetup();
    }

    private io.reactivex.ObservableSource loadByName(String name) throws Exception {
        return useCases.loadConfig(name);
    }

    private io.reactivex.ObservableSource loadByQuery(String query) throws Exception {
        return useCases.setBusinessType(query);
    }

    /**
     * The action alone decides the next state; the fold only supplies the previous state, starting
     * from the seed.
     */
    public static AppSettings applyDetailUseCase(AppSettings viewState, StateAction result) throws Exception {
        return result.apply(viewState);
    }

    private io.reactivex.ObservableSource loadByKey(String token) throws Exception {
        return useCases.setName(token);
    }

    public static boolean hasAccount(Account account) throws Exception {
        return account.getToken() != null;
    }

    private io.reactivex.Observable buildDetailStream(ReportStreams view) {
        // An emission from either view stream calls loadPage2, which ignores the value and
        // subscribes observeEntry(2).
        return io.reactivex.Observable.merge(view.streamHeaders(), view.streamBadge())
                .flatMap(this::loadPage2);
    }

    private io.reactivex.ObservableSource loadFeed(Object o) throws Exception {
        return useCases.signInWithCrossAppToken();
    }

    private io.reactivex.ObservableSource loadPage4(Object o) throws Exception {
        return useCases.setState(4);
    }

    private io.reactivex.ObservableSource loadPage6(Object o) throws Exception {
        return useCases.setState(6);
    }

    private io.reactivex.ObservableSource loadPage7(Object o) throws Exception {
        return useCases.setState(7);
    }

    private io.reactivex.ObservableSource loadPage2(Object o) throws Exception {
        return useCases.observeEntry(2);
    }

    /**
     * An e-mail without a password signs up; with one it signs in.
     */
    private io.reactivex.ObservableSource loadDetail(AccountRequest request) throws Exception {
        // isNullOrEmpty treats null and "" alike: code "" calls signUpWithEmail(id), and code
        // "1234" calls signInWithEmail(id, "1234").
        if (FormatUtils.isNullOrEmpty(request.getCode())) {
            return useCases.signUpWithEmail(request.getId());
        }
        return useCases.signInWithEmail(request.getId(), request.getCode());
    }
}
