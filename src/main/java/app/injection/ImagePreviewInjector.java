/*
 * Declares the hook that receives an ImagePreviewActivity for injection.
 */
package app.injection;

import io.onetap.app.tax.activity.ImagePreviewActivity;

public interface ImagePreviewInjector {
  void injectImagePreviewActivity(
      ImagePreviewActivity imagePreviewActivity);
}
