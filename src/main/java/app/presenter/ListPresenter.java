package app.presenter;

import app.contract.ErrorStreams;
import app.contract.ModelBinder;
import app.dialog.ImageStateUpdate;
import app.dialog.SettingsConfig;
import app.invoice.TaxScreenContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Folds ImageStateUpdate results into SettingsConfig, starting from
 * SettingsConfig.createDefault(). unbind is not overridden, so useCases stays set after unbind.
 */
public class ListPresenter extends BasePresenter<SettingsConfig, ErrorStreams> {
    public TaxScreenContract<ImageStateUpdate> useCases;

    public ListPresenter(TaxScreenContract<ImageStateUpdate> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Runs only on the first bindView; the return value is discarded.
        useCases.refresh();

        List<sd.c<ImageStateUpdate>> intentList = new ArrayList<>();

        // observeCurrentPeriod and resetState come from the use cases, not from the view.
        intentList.add(useCases.observeCurrentPeriod());

        intentList.add(useCases.resetState());

        intentList.add(
                intentOf(ErrorStreams::streamErrorMessage)
                        .I(this::loadByName));

        intentList.add(
                intentOf(ErrorStreams::streamErrorCode)
                        .I(this::loadPage));

        intentList.add(
                intentOf(ErrorStreams::streamErrorVisible)
                        .I(this::loadAll));

        intentList.add(
                intentOf(ErrorStreams::streamRetryCount)
                        .I(this::loadById));

        intentList.add(
                intentOf(ErrorStreams::dismissError)
                        .I(this::dismissError));

        sd.c<SettingsConfig> state = sd.c.T(intentList)
                .b0(SettingsConfig.createDefault(), ListPresenter::applyListUseCase);

        consumeViewState(state, ModelBinder::bind);
    }

    /**
     * Each ImageStateUpdate produces the next SettingsConfig from the previous one.
     */
    public static SettingsConfig applyListUseCase(SettingsConfig viewState, ImageStateUpdate sp) throws Exception {
        return sp.apply(viewState);
    }

    private sd.f_2 loadByName(String s) throws Exception {
        return useCases.requestExport(s);
    }

    /**
     * The emitted value is ignored; each emission subscribes to observeSummary again.
     */
    private sd.f_2 loadAll(Object o) throws Exception {
        return useCases.observeSummary();
    }

    /**
     * The Integer from streamRetryCount is passed to openSupportLink; the one from streamErrorCode
     * goes to openLegalLink.
     */
    private sd.f_2 loadById(Integer id) throws Exception {
        return useCases.openSupportLink(id);
    }

    private sd.f_2 loadPage(Integer size) throws Exception {
        return useCases.openLegalLink(size);
    }

    private sd.f_2 dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }
}
