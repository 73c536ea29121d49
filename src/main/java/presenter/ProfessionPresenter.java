package presenter;

import app.contract.ExportStreams;
import app.contract.ModelBinder;
import app.dialog.Action;
import app.dialog.ScreenState;
import app.invoice.AuthPresenter;
import app.presenter.BasePresenter;
import app.tax.state.ExportResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the profession screen: what the user types is searched among the professions, and the
 * confirmed profession is saved. The Actions are folded into its ScreenState.
 */
public class ProfessionPresenter extends BasePresenter<ScreenState, ExportStreams> {
    public AuthPresenter<Action> useCases;

    public ProfessionPresenter(AuthPresenter<Action> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        useCases.syncUser();

        List<io.reactivex.Observable<Action>> intentsList = new ArrayList<>();

        // The settings and the profession list come from the use cases, not the view.
        intentsList.add(useCases.loadSettings());
        intentsList.add(useCases.loadProfessions());

        intentsList.add(intentOf(ExportStreams::streamExportPath)
                .flatMap(useCases::searchProfession));

        intentsList.add(intentOf(ExportStreams::streamExportResult)
                .flatMap(this::save));

        // The use cases keep the latest state, which searchProfession reads the list from.
        io.reactivex.Observable<ScreenState> state = io.reactivex.Observable.merge(intentsList)
                .scan(ScreenState.empty(), ProfessionPresenter::applyAction)
                .doOnNext(useCases::handleNotice);

        consumeViewState(state, ModelBinder::bind);
    }

    private io.reactivex.ObservableSource<Action> save(ExportResult request) throws Exception {
        return useCases.saveProfession(request.getProfession(), request.getHint());
    }

    public static ScreenState applyAction(ScreenState state, Action action) throws Exception {
        return action.apply(state);
    }
}
