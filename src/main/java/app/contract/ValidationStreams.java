/*
 * Binds a HomeViewState and exposes streams for validating address and contact input. Length,
 * hint, label and validity carry typed values, while on the wildcard streams only an item's
 * arrival is usable.
 */
package app.contract;

import app.expenses.update.HomeViewState;
import io.reactivex.Observable;

public interface ValidationStreams extends ModelBinder<HomeViewState> {
  Observable<Integer> streamLength();

  Observable<String> streamHint();

  Observable<String> streamLabel();

  Observable<?> streamAddress();

  Observable<?> streamPhone();

  Observable<?> streamCity();

  Observable<Boolean> streamValid();

  Observable<?> streamChecks();

  Observable<?> streamEmail();

  Observable<?> streamPostcode();

  Observable<?> streamFlags();

  Observable<?> streamCountry();

  Observable<?> streamRegion();
}
