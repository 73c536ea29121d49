package app.contract;

import app.rx.EventStream;
import app.tax.viewstate.AccountViewState;

/**
 * Receives AccountViewState through bind. On the wildcard streams only the arrival of an item is
 * usable.
 */
public interface AccountStreams extends ModelBinder<AccountViewState> {
  EventStream<Boolean> streamAccountActive();

  EventStream<?> streamAccountId();

  EventStream<?> streamAccountRole();

  EventStream<String> streamAccountEmail();

  EventStream<String> streamAccountName();

  EventStream<?> streamAccountLimits();

  EventStream<?> streamAccountStatus();
}
