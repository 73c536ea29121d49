/*
 * Builds PrimeViewState by merging two use-case streams with four view intents, mapping each to
 * PrimeModel results and folding them with scan from PrimeViewState.empty(); BasePresenter renders
 * each state through ModelBinder::bind. bindIntents makes no reset call first, and unbind is not
 * overridden, so useCases keeps its reference after unbind. The folded state is not handed back to
 * the use cases.
 */
package app.presenter;

import app.prime.PrimeModel;
import app.prime.PrimeViewState;
import app.contract.ModelBinder;
import app.contract.ProductStreams;
import app.invoice.SubscriptionPresenter;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class PurchasePresenter extends BasePresenter<PrimeViewState, ProductStreams> {
    public SubscriptionPresenter<PrimeModel> useCases;

    public PurchasePresenter(SubscriptionPresenter<PrimeModel> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        // Sources are merged, so emissions from any of them reach scan in arrival order.
        List<io.reactivex.Observable<PrimeModel>> intentList = new ArrayList<>();

        // restorePurchases and getSubscriptions come from the use cases, not from the view.
        intentList.add(useCases.restorePurchases());

        intentList.add(useCases.getSubscriptions());

        // Each SkuDetails from the view starts its own purchase stream; flatMap keeps earlier ones
        // running.
        intentList.add(
                intentOf(ProductStreams::streamSkuDetails)
                        .flatMap(this::loadPurchase));

        // The emitted value is ignored; any emission calls dismissError.
        intentList.add(
                intentOf(ProductStreams::streamProductImage)
                        .flatMap(this::dismissError));

        // The Integer goes unchanged to selectPlan.
        intentList.add(
                intentOf(ProductStreams::streamProductCount)
                        .flatMap(this::loadByCode));

        intentList.add(
                intentOf(ProductStreams::streamProductName)
                        .flatMap(this::loadBySku));

        // scan emits the empty state first, so the view renders before any use-case result
        // arrives.
        io.reactivex.Observable<PrimeViewState> state = io.reactivex.Observable.merge(intentList)
                .scan(PrimeViewState.empty(), PurchasePresenter::applyPurchaseUseCase);

        // Kept last in bindIntents; later consumeViewState calls are ignored.
        consumeViewState(state, ModelBinder::bind);
    }

    private io.reactivex.ObservableSource dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }

    private io.reactivex.ObservableSource loadPurchase(SkuDetails skuDetails) throws Exception {
        return useCases.purchase(skuDetails);
    }

    private io.reactivex.ObservableSource loadBySku(String productId) throws Exception {
        return useCases.loadSubscriptionByName(productId);
    }

    private io.reactivex.ObservableSource loadByCode(Integer resId) throws Exception {
        return useCases.selectPlan(resId);
    }

    public static PrimeViewState applyPurchaseUseCase(PrimeViewState viewState, PrimeModel result) throws Exception {
        // The model computes the next state from the previous one.
        return result.apply(viewState);
    }
}
