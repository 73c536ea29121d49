/*
 * Builds ResourceItem state by merging four use-case streams with six view intents, each mapped to
 * ViewUpdate results, and folding them with scan from ResourceItem.createDefault(); BasePresenter
 * renders each state with ModelBinder::bind. useCases.trackUser() runs once on the first bindView,
 * before the streams are built. The state is not passed back to the use cases. unbind disposes the
 * state subscription and then clears useCases.
 */
package app.presenter;

import app.contract.ModelBinder;
import app.contract.NavigationStreams;
import app.dialog.ResourceItem;
import app.dialog.ViewUpdate;
import app.invoice.DashboardPresenter;

import java.util.ArrayList;
import java.util.List;

public class SummaryPresenter extends BasePresenter<ResourceItem, NavigationStreams> {
    /**
     * useCases is read by the this:: helpers on every emission, so it must be set whenever an
     * intent fires.
     */
    public DashboardPresenter<ViewUpdate> useCases;

    public SummaryPresenter(DashboardPresenter<ViewUpdate> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Reset the state
        useCases.trackUser();

        // Emissions from all sources meet in one merge, so none has priority.
        List<io.reactivex.Observable<ViewUpdate>> intentsList = new ArrayList<>();

        // These four streams start with the merged chain on first bind and do not depend on any
        // view.
        intentsList.add(useCases.observeSummaryPeriods());

        intentsList.add(useCases.observeUser());


        intentsList.add(useCases.observeSubscription());

        intentsList.add(useCases.next());

        // Every view intent here uses a this:: helper rather than a direct use-case reference.
        intentsList.add(intentOf(NavigationStreams::streamNext)
                .flatMap(this::loadNext));

        intentsList.add(intentOf(NavigationStreams::streamFocus)
                .flatMap(this::loadFocused));

        intentsList.add(intentOf(NavigationStreams::streamBack)
                .flatMap(this::loadPrevious));

        intentsList.add(intentOf(NavigationStreams::streamTab)
                .flatMap(this::loadTab));

        intentsList.add(
                intentOf(NavigationStreams::streamScroll)
                        .flatMap(this::dismissError));

        intentsList.add(
                intentOf(NavigationStreams::streamRefresh)
                        .flatMap(this::loadFooter));

        // The default item is emitted first, so the view renders before any update arrives.
        io.reactivex.Observable<ResourceItem> state = io.reactivex.Observable.merge(intentsList)
                .scan(ResourceItem.createDefault(), SummaryPresenter::applySummaryUseCase);

        // Kept last so the finished chain is the one stored by consumeViewState.
        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        // Disposing first stops the chain, so no helper reads useCases after it becomes null.
        super.unbind();
        useCases = null;
    }

    /**
     * None of the view-triggered loaders here use their argument; any emission triggers the call.
     * Next is the log-out row: the session ends on the server and here.
     */
    private io.reactivex.ObservableSource loadNext(Object o) throws Exception {
        return useCases.observeSyncState();
    }

    /** The export sheet's current (focus), previous (back) and other (tab) tax year. */
    private io.reactivex.ObservableSource loadFocused(Object o) throws Exception {
        return useCases.observeCurrentPeriod();
    }

    private io.reactivex.ObservableSource loadPrevious(Object o) throws Exception {
        return useCases.observePreviousPeriod();
    }

    private io.reactivex.ObservableSource loadTab(Object o) throws Exception {
        // Any tab emission clears the use-case state.
        return useCases.clearState();
    }

    public static ResourceItem applySummaryUseCase(ResourceItem viewState, ViewUpdate result) throws Exception {
        // The update returns the next item from the previous one.
        return result.apply(viewState);
    }

    private io.reactivex.ObservableSource dismissError(Object o) throws Exception {
        // The emitted value is ignored; any scroll event calls dismissError.
        return useCases.dismissError();
    }

    /** The export-sent dialog was closed. */
    private io.reactivex.ObservableSource loadFooter(Object o) throws Exception {
        return useCases.freeState();
    }
}
