package app.presenter;

import app.contract.AccountStreams;
import app.contract.ModelBinder;
import app.tax.viewstate.ViewState;
import app.tax.viewstate.ViewStateTransform;
import app.invoice.OnboardingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * This ViewState is the app.tax.viewstate type; it must extend the ViewState bound in
 * BasePresenter for this to compile.
 */
public class SubscriptionPresenter extends BasePresenter<ViewState, AccountStreams> {
    public OnboardingPresenter<ViewStateTransform> useCases;

    public SubscriptionPresenter(OnboardingPresenter<ViewStateTransform> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Reset the state
        useCases.syncUser();

        List<io.reactivex.Observable<ViewStateTransform>> intentList = new ArrayList<>();

        // observeLimits and observeRoles come from the use cases and are not tied to the view: the
        // items in processing and the recent entries, both observed.
        intentList.add(useCases.loadReceiptsPage());

        intentList.add(useCases.loadAllItems());

        // The header's show/hide toggles the items in processing, as they are at the tap.
        intentList.add(
                intentOf(AccountStreams::streamAccountLimits)
                        .flatMap(this::loadExpired));

        // An emission from streamAccountId only dismisses the error; its value is not used.
        intentList.add(
                intentOf(AccountStreams::streamAccountId)
                        .flatMap(this::dismissError));

        intentList.add(
                intentOf(AccountStreams::streamAccountEmail)
                        .flatMap(this::loadByToken));

        intentList.add(
                intentOf(AccountStreams::streamAccountName)
                        .flatMap(this::loadById));

        intentList.add(
                intentOf(AccountStreams::streamAccountRole)
                        .flatMap(this::loadActive));

        intentList.add(
                intentOf(AccountStreams::streamAccountActive)
                        .flatMap(this::loadByFlag));

        intentList.add(
                intentOf(AccountStreams::streamAccountStatus)
                        .flatMap(this::loadDefault));

        io.reactivex.Observable<ViewState> state = io.reactivex.Observable.merge(intentList)
                .scan(ViewState.empty(), SubscriptionPresenter::applySubscriptionUseCase);

        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        super.unbind();
        // Loaders that go through this:: read this field on every call and fail once it is null.
        useCases = null;
    }

    /**
     * The ViewStateTransform comes from the Observables and we just apply our logic here
     */
    public static ViewState applySubscriptionUseCase(ViewState viewstate, ViewStateTransform vspatch) throws Exception {
        return vspatch.transform(viewstate);
    }

    private io.reactivex.ObservableSource loadExpired(Object o) throws Exception {
        return useCases.loadInvoicesPage();
    }

    private io.reactivex.ObservableSource dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }

    private io.reactivex.ObservableSource loadActive(Object o) throws Exception {
        return useCases.loadPlaceholder();
    }

    /** The camera opened for the highlight: the highlight is cleared, so it opens once. */
    private io.reactivex.ObservableSource loadDefault(Object o) throws Exception {
        return useCases.loadPlaceholder();
    }

    /**
     * loadByToken and loadById both take a String and pass it to different lookups.
     */
    private io.reactivex.ObservableSource loadByToken(String s) throws Exception {
        return useCases.searchInvoices(s);
    }

    private io.reactivex.ObservableSource loadById(String s) throws Exception {
        return useCases.searchReceipts(s);
    }

    /**
     * The Boolean is passed unchanged to setCompleted.
     */
    private io.reactivex.ObservableSource loadByFlag(Boolean b) throws Exception {
        return useCases.setCompleted(b);
    }
}
