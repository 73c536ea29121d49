package app.presenter;

import app.contract.ModelBinder;
import app.contract.ValidationStreams;
import app.expenses.update.HomeViewState;
import app.expenses.update.StateUpdate;
import app.invoice.ExpenseListContract;
import app.ui.SelectionIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Folds StateUpdate results into HomeViewState, starting from HomeViewState.initial().
 */
public class SettingsPresenter extends BasePresenter<HomeViewState, ValidationStreams> {
    public ExpenseListContract<StateUpdate> useCases;

    public SettingsPresenter(ExpenseListContract<StateUpdate> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Runs only on the first bindView; the return value is discarded.
        useCases.reset();

        List<sd.c<StateUpdate>> intentList = new ArrayList<>();

        // These eleven streams, from loadSixth to refresh, come from the use cases and have no
        // view source.
        intentList.add(useCases.loadSixth());

        intentList.add(useCases.loadFirst());

        intentList.add(useCases.loadSecond());

        intentList.add(useCases.loadFourth());

        intentList.add(useCases.loadFifth());

        intentList.add(useCases.clearCache());

        intentList.add(useCases.loadSettings());

        intentList.add(useCases.loadSeventh());

        intentList.add(
                useCases.retry());

        intentList.add(
                useCases.loadMore());

        intentList.add(
                useCases.refresh());

        // Postcode, email and country select index 0, 1 and 2 through loadIndexed.
        intentList.add(
                intentOf(ValidationStreams::streamPostcode)
                        .I(this::loadIndex0));

        intentList.add(
                intentOf(ValidationStreams::streamEmail)
                        .I(this::loadIndex1));

        intentList.add(
                intentOf(ValidationStreams::streamCountry)
                        .I(this::loadIndex2));

        intentList.add(
                intentOf(ValidationStreams::streamHint)
                        .I(useCases::rename));

        intentList.add(
                intentOf(ValidationStreams::streamLabel)
                        .I(useCases::search));

        intentList.add(
                intentOf(ValidationStreams::streamLength)
                        .I(useCases::loadPage));

        intentList.add(
                intentOf(ValidationStreams::streamValid)
                        .I(this::loadByFlag));

        intentList.add(
                intentOf(ValidationStreams::streamChecks)
                        .I(this::loadDefault));

        // isEnabled is given to H. It ignores the emitted value and returns isConnected() at the
        // time of each emission.
        intentList.add(
                intentOf(ValidationStreams::streamPhone)
                        .H(this::isEnabled)
                        .I(this::cancelItems));

        intentList.add(
                intentOf(ValidationStreams::streamCity)
                        .I(this::reloadItems));

        intentList.add(
                intentOf(ValidationStreams::streamAddress)
                        .I(this::disposeItems));

        intentList.add(
                intentOf(ValidationStreams::streamRegion)
                        .I(this::submitItems));

        intentList.add(
                intentOf(ValidationStreams::streamFlags)
                        .I(this::loadThirdItems));

        sd.c<HomeViewState> state = sd.c.T(intentList)
                .b0(HomeViewState.initial(), SettingsPresenter::applySettingsUseCase)
                .D(useCases::bindUser);

        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        super.unbind();
        // loadIndexed and the other this:: loaders read this field on every call and fail once it
        // is null.
        useCases = null;
    }

    private sd.f_2 reloadItems(Object o) throws Exception {
        return useCases.reload();
    }

    private sd.f_2 loadIndex0(Object o) throws Exception {
        return loadIndexed(0);
    }

    private sd.f_2 disposeItems(Object o) throws Exception {
        return useCases.dispose();
    }

    private sd.f_2 loadIndex1(Object o) throws Exception {
        return loadIndexed(1);
    }

    private sd.f_2 loadIndex2(Object o) throws Exception {
        return loadIndexed(2);
    }

    private boolean isEnabled(Object o) throws Exception {
        return useCases.isConnected();
    }

    private sd.f_2 cancelItems(Object o) throws Exception {
        return useCases.cancel();
    }

    private sd.f_2 loadDefault(Object o) throws Exception {
        return useCases.loadAll();
    }

    private sd.f_2 submitItems(Object o) throws Exception {
        return useCases.submit();
    }

    private sd.f_2 loadThirdItems(Object o) throws Exception {
        return useCases.loadThird();
    }

    private sd.f_2 loadByFlag(Boolean b) throws Exception {
        return useCases.selectType(b);
    }

    /**
     * Joins a SelectionUpdate carrying SelectionIndex.of(index) with the setCount, deleteAt and
     * selectPosition streams for the same index. For example, index 1 sends 1 to all three calls.
     */
    public final sd.c<StateUpdate> loadIndexed(int index) {
        return sd.c
                .p(sd.c.Q(
                        new StateUpdate.SelectionUpdate.SelectionUpdateBuilder(
                        ).setSelectedIndex(
                                SelectionIndex.of(index)
                        ).build()
                ), sd.c.V(
                        useCases.setCount(index),
                        useCases.deleteAt(index),
                        useCases.selectPosition(index)
                ));
    }

    /**
     * Each StateUpdate produces the next HomeViewState from the previous one.
     */
    public static HomeViewState applySettingsUseCase(HomeViewState viewState, StateUpdate result) throws Exception {
        return result.apply(viewState);
    }
}
