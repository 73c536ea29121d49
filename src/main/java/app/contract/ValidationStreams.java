package app.contract;

import app.expenses.update.HomeViewState;
import app.rx.EventStream;

/**
 * Receives HomeViewState through bind. On wildcard streams only the arrival of an item is usable,
 * not its type.
 */
public interface ValidationStreams extends ModelBinder<HomeViewState> {
  EventStream<Integer> streamLength();

  EventStream<String> streamHint();

  EventStream<String> streamLabel();

  EventStream<?> streamAddress();

  EventStream<?> streamPhone();

  EventStream<?> streamCity();

  EventStream<Boolean> streamValid();

  EventStream<?> streamChecks();

  EventStream<?> streamEmail();

  EventStream<?> streamPostcode();

  EventStream<?> streamFlags();

  EventStream<?> streamCountry();

  EventStream<?> streamRegion();
}
