package app.contract;

import app.dialog.SettingsConfig;
import app.rx.EventStream;

/**
 * Receives SettingsConfig through bind. On dismissError and streamErrorVisible only arrival is
 * usable.
 */
public interface ErrorStreams extends ModelBinder<SettingsConfig> {
  EventStream<?> dismissError();

  EventStream<String> streamErrorMessage();

  EventStream<Integer> streamRetryCount();

  EventStream<Integer> streamErrorCode();

  EventStream<?> streamErrorVisible();
}
