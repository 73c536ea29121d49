package presenters;

import app.contract.ModelBinder;
import app.contract.SubscriptionStreams;
import app.invoice.SectionContract;
import app.navigation.Route;
import app.navigation.Transition;
import app.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the main screen: the tab it shows and the camera results it receives go to the section
 * use cases, and the Transitions they emit are folded into the Route the screen renders, starting
 * from the home route.
 */
public class MainPresenter extends BasePresenter<Route, SubscriptionStreams> {
    public SectionContract<Transition> useCases;

    public MainPresenter(SectionContract<Transition> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        List<io.reactivex.Observable<Transition>> intentsList = new ArrayList<>();

        // loadState and reset (the recent items' counts) come from the use cases, not the view.
        intentsList.add(useCases.loadState());
        intentsList.add(useCases.reset());

        intentsList.add(intentOf(SubscriptionStreams::textEvents)
                .flatMap(useCases::loadSection));

        intentsList.add(intentOf(SubscriptionStreams::streamPlans)
                .flatMap(useCases::loadRecent));

        io.reactivex.Observable<Route> state = io.reactivex.Observable.merge(intentsList)
                .scan(Route.createHome(), MainPresenter::applyTransition);

        consumeViewState(state, ModelBinder::bind);
    }

    public static Route applyTransition(Route route, Transition transition) throws Exception {
        return transition.apply(route);
    }
}
