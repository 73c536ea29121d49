/*
 * Binds a SettingsConfig and exposes error-display streams; on the wildcard streams only an item's
 * arrival is usable.
 */
package app.contract;

import app.dialog.SettingsConfig;
import io.reactivex.Observable;

public interface ErrorStreams extends ModelBinder<SettingsConfig> {
  Observable<?> dismissError();

  Observable<String> streamErrorMessage();

  Observable<Integer> streamRetryCount();

  Observable<Integer> streamErrorCode();

  Observable<?> streamErrorVisible();
}
