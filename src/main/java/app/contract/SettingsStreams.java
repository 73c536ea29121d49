/*
 * Binds a PageLocation and exposes settings streams of integer sizes, an enabled flag and a theme
 * string.
 */
package app.contract;

import app.dialog.PageLocation;
import io.reactivex.Observable;

public interface SettingsStreams extends ModelBinder<PageLocation> {
  Observable<Integer> streamHeight();

  Observable<Boolean> streamEnabled();

  Observable<Integer> streamOffset();

  Observable<String> streamTheme();

  Observable<Integer> streamLimit();
}
