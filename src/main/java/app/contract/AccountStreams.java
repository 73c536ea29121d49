package app.contract;

import io.reactivex.Observable;
import app.tax.viewstate.ViewState;

/**
 * Receives ViewState through bind. On the wildcard streams only the arrival of an item is
 * usable.
 */
public interface AccountStreams extends ModelBinder<ViewState> {
  Observable<Boolean> streamAccountActive();

  Observable<?> streamAccountId();

  Observable<?> streamAccountRole();

  Observable<String> streamAccountEmail();

  Observable<String> streamAccountName();

  Observable<?> streamAccountLimits();

  Observable<?> streamAccountStatus();
}
