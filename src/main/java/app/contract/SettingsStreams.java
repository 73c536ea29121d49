package app.contract;

import app.dialog.PageLocation;
import app.rx.EventStream;

/**
 * Receives PageLocation states through bind, plus typed streams for the view.
 */
public interface SettingsStreams extends ModelBinder<PageLocation> {
  EventStream<Integer> streamHeight();

  EventStream<Boolean> streamEnabled();

  EventStream<Integer> streamOffset();

  EventStream<String> streamTheme();

  EventStream<Integer> streamLimit();
}
