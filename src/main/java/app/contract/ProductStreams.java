package app.contract;

import app.billing.ProductViewState;
import io.reactivex.Observable;

import com.android.billingclient.api.SkuDetails;

/**
 * Receives ProductViewState through bind. SkuDetails items come from the Play Billing library.
 */
public interface ProductStreams extends ModelBinder<ProductViewState> {
  Observable<Integer> streamProductCount();

  Observable<String> streamProductName();

  Observable<SkuDetails> streamSkuDetails();

  Observable<?> streamProductImage();
}
