package app.contract;

import app.dialog.ResourceItem;
import app.rx.EventStream;

/**
 * Receives ResourceItem through bind. Every stream here is a wildcard, so only the arrival of an
 * item matters.
 */
public interface NavigationStreams extends ModelBinder<ResourceItem> {
  EventStream<?> streamFocus();

  EventStream<?> streamTab();

  EventStream<?> streamNext();

  EventStream<?> streamBack();

  EventStream<?> streamRefresh();

  EventStream<?> streamScroll();
}
