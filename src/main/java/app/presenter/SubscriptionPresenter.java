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
        useCases.reset();

        List<sd.c<ViewStateTransform>> intentList = new ArrayList<>();

        // observeLimits and observeRoles come from the use cases and are not tied to the view.
        intentList.add(useCases.observeLimits());

        intentList.add(useCases.observeRoles());

        intentList.add(
                intentOf(AccountStreams::streamAccountLimits)
                        .I(this::loadExpired));

        // An emission from streamAccountId only dismisses the error; its value is not used.
        intentList.add(
                intentOf(AccountStreams::streamAccountId)
                        .I(this::dismissError));

        intentList.add(
                intentOf(AccountStreams::streamAccountEmail)
                        .I(this::loadByToken));

        intentList.add(
                intentOf(AccountStreams::streamAccountName)
                        .I(this::loadById));

        intentList.add(
                intentOf(AccountStreams::streamAccountRole)
                        .I(this::loadActive));

        intentList.add(
                intentOf(AccountStreams::streamAccountActive)
                        .I(this::loadByFlag));

        intentList.add(
                intentOf(AccountStreams::streamAccountStatus)
                        .I(this::loadDefault));

        sd.c<ViewState> state = sd.c.T(intentList)
                .b0(ViewState.empty(), SubscriptionPresenter::applySubscriptionUseCase);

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

    private sd.f_2 loadExpired(Object o) throws Exception {
        return useCases.loadExpiredSubscriptions();
    }

    private sd.f_2 dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }

    private sd.f_2 loadActive(Object o) throws Exception {
        return useCases.loadActiveSubscriptions();
    }

    private sd.f_2 loadDefault(Object o) throws Exception {
        return useCases.loadDefaultSubscription();
    }

    /**
     * loadByToken and loadById both take a String and pass it to different lookups.
     */
    private sd.f_2 loadByToken(String s) throws Exception {
        return useCases.findByToken(s);
    }

    private sd.f_2 loadById(String s) throws Exception {
        return useCases.findSubscriptionById(s);
    }

    /**
     * The Boolean is passed unchanged to setCompleted.
     */
    private sd.f_2 loadByFlag(Boolean b) throws Exception {
        return useCases.setCompleted(b);
    }
}
