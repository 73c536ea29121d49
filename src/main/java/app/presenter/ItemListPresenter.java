package app.presenter;

import app.contract.ModelBinder;
import app.contract.ProfileStreams;
import app.invoice.FilterContract;
import app.state.ProfileViewState;
import app.state.StateReducer;
import app.state.StringTriple;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each ProfileStreams intent to StateReducer results, folded into ProfileViewState starting
 * from ProfileViewState.empty().
 */
public class ItemListPresenter extends BasePresenter<ProfileViewState, ProfileStreams> {
    public FilterContract<StateReducer> useCases;

    public ItemListPresenter(FilterContract<StateReducer> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        List<sd.c<StateReducer>> intentsList = new ArrayList<>();

        intentsList.add(intentOf(ProfileStreams::streamAvatar)
                .I(this::loadItem));

        intentsList.add(intentOf(ProfileStreams::streamRevision)
                .I(useCases::removeAt));

        intentsList.add(intentOf(ProfileStreams::streamName)
                .I(useCases::findByName));

        intentsList.add(intentOf(ProfileStreams::streamProfile)
                .I(this::loadItemPage));

        sd.c<ProfileViewState> state = sd.c.T(intentsList)
                .b0(ProfileViewState.empty(), ItemListPresenter::applyItemUseCase)
                .D(useCases::bind);

        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        super.unbind();
        // useCases::removeAt and useCases::findByName captured the instance when bindIntents ran.
        // this::loadItem and this::loadItemPage read this field on every call, so only those fail
        // after this point.
        useCases = null;
    }

    /**
     * The emitted value is ignored; any emission clears.
     */
    private sd.f_2 loadItemPage(Object o) throws Exception {
        return useCases.clear();
    }

    private sd.f_2 loadItem(StringTriple stringTriple) throws Exception {
        return useCases.saveEntry(stringTriple.getPrimary(), stringTriple.getSecondary(), stringTriple.getTertiary());
    }

    /**
     * Each StateReducer computes the next state from the previous one.
     */
    public static ProfileViewState applyItemUseCase(ProfileViewState viewState, StateReducer result) throws Exception {
        return result.reduce(viewState);
    }
}
