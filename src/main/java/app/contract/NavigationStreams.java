/*
 * Binds a ResourceItem and exposes navigation streams whose wildcard types make only the arrival
 * of each item usable.
 */
package app.contract;

import app.dialog.ResourceItem;
import io.reactivex.Observable;

public interface NavigationStreams extends ModelBinder<ResourceItem> {
  Observable<?> streamFocus();

  Observable<?> streamTab();

  Observable<?> streamNext();

  Observable<?> streamBack();

  Observable<?> streamRefresh();

  Observable<?> streamScroll();
}
