package app.injection;

import io.onetap.app.tax.activity.ShareAccountActivity;

/**
 * Fills ShareAccountActivity's fields; its presenter is made lazily.
 */
public interface ShareAccountComponent {
  void inject(ShareAccountActivity shareAccountActivity);
}
