/*
 * Merges four view intents, each mapped by the use cases to StateReducer results, and folds them
 * with reduce into the ViewState rendered through ModelBinder::bind. bindIntents makes no use-case
 * call before registering intents and adds no stream that runs without the view.
 */
package app.presenter;

import app.contract.ModelBinder;
import app.contract.ProfileStreams;
import app.invoice.FilterContract;
import app.state.ViewState;
import app.state.StateReducer;
import app.state.StringTriple;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each ProfileStreams intent to StateReducer results, folded into ViewState starting
 * from ViewState.empty().
 */
public class ItemListPresenter extends BasePresenter<ViewState, ProfileStreams> {
    public FilterContract<StateReducer> useCases;

    public ItemListPresenter(FilterContract<StateReducer> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        List<io.reactivex.Observable<StateReducer>> intentsList = new ArrayList<>();

        intentsList.add(intentOf(ProfileStreams::streamAvatar)
                .flatMap(this::loadItem));

        intentsList.add(intentOf(ProfileStreams::streamRevision)
                .flatMap(useCases::removeAt));

        intentsList.add(intentOf(ProfileStreams::streamName)
                .flatMap(useCases::findByName));

        // The emitted value is ignored; any emission calls clear.
        intentsList.add(intentOf(ProfileStreams::streamProfile)
                .flatMap(this::loadItemPage));

        // doOnNext passes every state, the ViewState.empty() seed included, to useCases.bind
        // before BasePresenter renders it.
        io.reactivex.Observable<ViewState> state = io.reactivex.Observable.merge(intentsList)
                .scan(ViewState.empty(), ItemListPresenter::applyItemUseCase)
                .doOnNext(useCases::bind);

        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        // Disposing before clearing the field stops the chain, so loadItem and loadItemPage are
        // not called afterwards.
        super.unbind();
        useCases = null;
    }

    private io.reactivex.ObservableSource loadItemPage(Object o) throws Exception {
        return useCases.clear();
    }

    private io.reactivex.ObservableSource loadItem(StringTriple stringTriple) throws Exception {
        // The triple's three parts go to saveEntry in order: primary, secondary, tertiary.
        return useCases.saveEntry(stringTriple.getPrimary(), stringTriple.getSecondary(), stringTriple.getTertiary());
    }

    public static ViewState applyItemUseCase(ViewState viewState, StateReducer result) throws Exception {
        return result.reduce(viewState);
    }
}
