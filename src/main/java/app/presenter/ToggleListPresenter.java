/*
 * Builds PageLocation state by merging five view intents, each mapped to Transform results by the
 * use cases, and folding them with scan from PageLocation.blank(); ModelBinder::bind renders each
 * state. useCases.onDestroy() runs once at the start of the first bindView, before the intents are
 * registered. No stream here runs without the view, and the state is not passed back to the use
 * cases.
 */
package app.presenter;

import app.contract.ModelBinder;
import app.contract.SettingsStreams;
import app.invoice.TabContract;
import app.dialog.PageLocation;
import app.dialog.Transform;

import java.util.ArrayList;
import java.util.List;

public class ToggleListPresenter extends BasePresenter<PageLocation, SettingsStreams> {
    /**
     * The this:: helpers read this field on each emission, so it must stay set while the chain is
     * subscribed.
     */
    public TabContract<Transform> useCases;

    public ToggleListPresenter(TabContract<Transform> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Called once per presenter, on the first bind only, since later binds skip bindIntents.
        useCases.onDestroy();

        List<io.reactivex.Observable<Transform>> intentsList = new ArrayList<>();

        // Offset, height and limit all reach setPosition; for example an offset of 3 and a height
        // of 3 both call setPosition(3).
        intentsList.add(
                intentOf(SettingsStreams::streamOffset)
                        .flatMap(this::applyOffset));

        intentsList.add(
                intentOf(SettingsStreams::streamHeight)
                        .flatMap(this::applyHeight));

        intentsList.add(
                intentOf(SettingsStreams::streamLimit)
                        .flatMap(this::applyLimit));

        // The Boolean goes unchanged to setEnabled.
        intentsList.add(
                intentOf(SettingsStreams::streamEnabled)
                        .flatMap(this::loadByFlag));

        // The String goes unchanged to selectTab.
        intentsList.add(
                intentOf(SettingsStreams::streamTheme)
                        .flatMap(this::loadByName));

        // The seed is emitted first, so the view starts from PageLocation.blank() before any
        // transform.
        io.reactivex.Observable<PageLocation> state = io.reactivex.Observable.merge(intentsList)
                .scan(PageLocation.blank(), ToggleListPresenter::applyToggleUseCase);

        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        // Disposing first ends the chain before the field is cleared, so no helper runs with a
        // null useCases.
        super.unbind();
        useCases = null;
    }

    public static PageLocation applyToggleUseCase(PageLocation s, Transform sp) throws Exception {
        // The transform computes the next location from the previous one.
        return sp.apply(s);
    }

    private io.reactivex.ObservableSource loadByFlag(Boolean f) throws Exception {
        return useCases.setEnabled(f);
    }

    private io.reactivex.ObservableSource loadByName(String s) throws Exception {
        return useCases.selectTab(s);
    }

    private io.reactivex.ObservableSource applyOffset(Integer count) throws Exception {
        // The count is forwarded unchanged; applyHeight and applyLimit make the same call.
        return useCases.setPosition(count);
    }

    private io.reactivex.ObservableSource applyHeight(Integer count) throws Exception {
        return useCases.setPosition(count);
    }

    private io.reactivex.ObservableSource applyLimit(Integer count) throws Exception {
        return useCases.setPosition(count);
    }
}
