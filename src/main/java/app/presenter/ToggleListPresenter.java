package app.presenter;

import app.contract.ModelBinder;
import app.contract.SettingsStreams;
import app.invoice.TabContract;
import app.dialog.PageLocation;
import app.dialog.Transform;

import java.util.ArrayList;
import java.util.List;

/**
 * Folds Transform results into PageLocation, starting from PageLocation.blank().
 */
public class ToggleListPresenter extends BasePresenter<PageLocation, SettingsStreams> {
    public TabContract<Transform> useCases;

    public ToggleListPresenter(TabContract<Transform> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Called before any intent is wired, and only on the first bindView; the return value is
        // discarded.
        useCases.onDestroy();

        List<sd.c<Transform>> intentsList = new ArrayList<>();

        intentsList.add(
                intentOf(SettingsStreams::streamOffset)
                        .I(this::applyOffset));

        intentsList.add(
                intentOf(SettingsStreams::streamHeight)
                        .I(this::applyHeight));

        intentsList.add(
                intentOf(SettingsStreams::streamLimit)
                        .I(this::applyLimit));

        intentsList.add(
                intentOf(SettingsStreams::streamEnabled)
                        .I(this::loadByFlag));

        intentsList.add(
                intentOf(SettingsStreams::streamTheme)
                        .I(this::loadByName));

        sd.c<PageLocation> state = sd.c.T(intentsList)
                .b0(PageLocation.blank(), ToggleListPresenter::applyToggleUseCase);

        consumeViewState(state, ModelBinder::bind);
    }

    @Override
    public void unbind() {
        super.unbind();
        useCases = null;
    }

    /**
     * Each Transform produces the next PageLocation from the previous one.
     */
    public static PageLocation applyToggleUseCase(PageLocation s, Transform sp) throws Exception {
        return sp.apply(s);
    }

    private sd.f_2 loadByFlag(Boolean f) throws Exception {
        return useCases.setEnabled(f);
    }

    private sd.f_2 loadByName(String s) throws Exception {
        return useCases.selectTab(s);
    }

    /**
     * Offset, height and limit all call setPosition with the emitted integer; only the source
     * stream differs.
     */
    private sd.f_2 applyOffset(Integer count) throws Exception {
        return useCases.setPosition(count);
    }

    private sd.f_2 applyHeight(Integer count) throws Exception {
        return useCases.setPosition(count);
    }

    private sd.f_2 applyLimit(Integer count) throws Exception {
        return useCases.setPosition(count);
    }
}
