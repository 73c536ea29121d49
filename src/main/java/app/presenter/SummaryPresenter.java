package app.presenter;

import app.contract.ModelBinder;
import app.contract.NavigationStreams;
import app.dialog.ResourceItem;
import app.dialog.ViewUpdate;
import app.invoice.DashboardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Folds ViewUpdate results into ResourceItem, starting from ResourceItem.createDefault(). The
 * state stream gets no extra step before consumeViewState.
 */
public class SummaryPresenter extends BasePresenter<ResourceItem, NavigationStreams> {
    public DashboardPresenter<ViewUpdate> useCases;

    public SummaryPresenter(DashboardPresenter<ViewUpdate> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Reset the state
        useCases.reset();

        List<sd.c<ViewUpdate>> intentsList = new ArrayList<>();

        // These four streams come from the use cases and are not tied to the view.
        intentsList.add(useCases.observeSummary());

        intentsList.add(useCases.observeTitle());


        intentsList.add(useCases.observeDetails());

        intentsList.add(useCases.next());

        intentsList.add(intentOf(NavigationStreams::streamNext)
                .I(this::loadNext));

        intentsList.add(intentOf(NavigationStreams::streamFocus)
                .I(this::loadFocused));

        intentsList.add(intentOf(NavigationStreams::streamBack)
                .I(this::loadPrevious));

        intentsList.add(intentOf(NavigationStreams::streamTab)
                .I(this::loadTab));

        intentsList.add(
                intentOf(NavigationStreams::streamScroll)
                        .I(this::dismissError));

        intentsList.add(
                intentOf(NavigationStreams::streamRefresh)
                        .I(this::loadFooter));

        sd.c<ResourceItem> state = sd.c.T(intentsList)
                .b0(ResourceItem.createDefault(), SummaryPresenter::applySummaryUseCase);

        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        super.unbind();
        useCases = null;
    }

    /**
     * None of the view-triggered loaders here use their argument; any emission triggers the call.
     */
    private sd.f_2 loadNext(Object o) throws Exception {
        return useCases.loadNext();
    }

    private sd.f_2 loadFocused(Object o) throws Exception {
        return useCases.loadFocused();
    }

    private sd.f_2 loadPrevious(Object o) throws Exception {
        return useCases.loadPrevious();
    }

    private sd.f_2 loadTab(Object o) throws Exception {
        return useCases.loadTab();
    }

    /**
     * Each ViewUpdate produces the next ResourceItem from the previous one.
     */
    public static ResourceItem applySummaryUseCase(ResourceItem viewState, ViewUpdate result) throws Exception {
        return result.apply(viewState);
    }

    private sd.f_2 dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }

    private sd.f_2 loadFooter(Object o) throws Exception {
        return useCases.loadFooter();
    }
}
