package app.contract;

import app.prime.PrimeViewState;
import io.reactivex.Observable;

import com.android.billingclient.api.SkuDetails;

/**
 * Receives PrimeViewState through bind. SkuDetails items come from the Play Billing library.
 */
public interface ProductStreams extends ModelBinder<PrimeViewState> {
  Observable<Integer> streamProductCount();

  Observable<String> streamProductName();

  Observable<SkuDetails> streamSkuDetails();

  Observable<?> streamProductImage();
}
