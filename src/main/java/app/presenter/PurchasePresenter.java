package app.presenter;

import app.billing.PrimeModel;
import app.billing.PrimeViewState;
import app.contract.ModelBinder;
import app.contract.ProductStreams;
import app.invoice.PurchaseContract;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Folds PrimeModel results into PrimeViewState, starting from PrimeViewState.empty(). Unlike the
 * presenters that reset, nothing is reset here, and unbind is not overridden.
 */
public class PurchasePresenter extends BasePresenter<PrimeViewState, ProductStreams> {
    public PurchaseContract<PrimeModel> useCases;

    public PurchasePresenter(PurchaseContract<PrimeModel> useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bindIntents() {
        List<sd.c<PrimeModel>> intentList = new ArrayList<>();

        // observeProducts and getSubscriptions come from the use cases, not from the view.
        intentList.add(useCases.observeProducts());

        intentList.add(useCases.getSubscriptions());

        intentList.add(
                intentOf(ProductStreams::streamSkuDetails)
                        .I(this::loadPurchase));

        intentList.add(
                intentOf(ProductStreams::streamProductImage)
                        .I(this::dismissError));

        intentList.add(
                intentOf(ProductStreams::streamProductCount)
                        .I(this::loadByCode));

        intentList.add(
                intentOf(ProductStreams::streamProductName)
                        .I(this::loadBySku));

        sd.c<PrimeViewState> state = sd.c.T(intentList)
                .b0(PrimeViewState.empty(), PurchasePresenter::applyPurchaseUseCase);

        consumeViewState(state, ModelBinder::bind);
    }

    /**
     * The emitted value is ignored.
     */
    private sd.f_2 dismissError(Object o) throws Exception {
        return useCases.dismissError();
    }

    private sd.f_2 loadPurchase(SkuDetails skuDetails) throws Exception {
        return useCases.purchase(skuDetails);
    }

    private sd.f_2 loadBySku(String productId) throws Exception {
        return useCases.purchaseBySku(productId);
    }

    /**
     * The Integer is passed through as the purchase code.
     */
    private sd.f_2 loadByCode(Integer resId) throws Exception {
        return useCases.purchaseByCode(resId);
    }

    /**
     * Each PrimeModel produces the next PrimeViewState from the previous one.
     */
    public static PrimeViewState applyPurchaseUseCase(PrimeViewState viewState, PrimeModel result) throws Exception {
        return result.apply(viewState);
    }
}
