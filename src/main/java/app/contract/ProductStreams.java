package app.contract;

import app.billing.ProductViewState;
import app.rx.EventStream;

import com.android.billingclient.api.SkuDetails;

/**
 * Receives ProductViewState through bind. SkuDetails items come from the Play Billing library.
 */
public interface ProductStreams extends ModelBinder<ProductViewState> {
  EventStream<Integer> streamProductCount();

  EventStream<String> streamProductName();

  EventStream<SkuDetails> streamSkuDetails();

  EventStream<?> streamProductImage();
}
