/*
 * Merges two use-case streams with five view intents, each mapped to ImageStateUpdate results, and
 * folds them with scan from SettingsConfig.createDefault() into the state rendered by
 * ModelBinder::bind. useCases.refresh() runs once, on the first bindView. Unlike most presenters
 * here, the state is not passed back to the use cases, and unbind is not overridden, so useCases
 * keeps its reference after unbind.
 */
package app.presenter;

import app.contract.ErrorStreams;
import app.contract.ModelBinder;
import app.dialog.ImageStateUpdate;
import app.dialog.SettingsConfig;
import app.invoice.TaxScreenContract;

import java.util.ArrayList;
import java.util.List;

public class ListPresenter extends BasePresenter<SettingsConfig, ErrorStreams> {
    public TaxScreenContract<ImageStateUpdate> useCases;

    public ListPresenter(TaxScreenContract<ImageStateUpdate> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Runs on the first bindView only, since bindIntents is skipped on later binds.
        useCases.refresh();

        List<io.reactivex.Observable<ImageStateUpdate>> intentList = new ArrayList<>();

        // These two streams start with the merged chain and do not depend on the view.
        intentList.add(useCases.observeCurrentPeriod());

        intentList.add(useCases.resetState());

        intentList.add(
                intentOf(ErrorStreams::streamErrorMessage)
                        .flatMap(this::loadByName));

        // The Integer from the view is passed unchanged to openLegalLink.
        intentList.add(
                intentOf(ErrorStreams::streamErrorCode)
                        .flatMap(this::loadPage));

        intentList.add(
                intentOf(ErrorStreams::streamErrorVisible)
                        .flatMap(this::loadAll));

        intentList.add(
                intentOf(ErrorStreams::streamRetryCount)
                        .flatMap(this::loadById));

        // The view stream and the helper share a name; the helper ignores the value.
        intentList.add(
                intentOf(ErrorStreams::dismissError)
                        .flatMap(this::dismissError));

        // The seed is emitted first, so the view gets the default config immediately; no doOnNext
        // follows, so the use cases never receive the folded state.
        io.reactivex.Observable<SettingsConfig> state = io.reactivex.Observable.merge(intentList)
                .scan(SettingsConfig.createDefault(), ListPresenter::applyListUseCase);

        consumeViewState(state, ModelBinder::bind);
    }

    public static SettingsConfig applyListUseCase(SettingsConfig viewState, ImageStateUpdate sp) throws Exception {
        return sp.apply(viewState);
    }

    private io.reactivex.ObservableSource loadByName(String s) throws Exception {
        return useCases.requestExport(s);
    }

    private io.reactivex.ObservableSource loadAll(Object o) throws Exception {
        return useCases.observeSummary();
    }

    private io.reactivex.ObservableSource loadById(Integer id) throws Exception {
        // The Integer is passed unchanged to openSupportLink.
        return useCases.openSupportLink(id);
    }

    private io.reactivex.ObservableSource loadPage(Integer size) throws Exception {
        return useCases.openLegalLink(size);
    }

    private io.reactivex.ObservableSource dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }
}
