/*
 * Declares two injection hooks: one fills an EditEntryImageView, the other an EditActivity.
 */
package app.injection;

import io.onetap.app.tax.activity.EditActivity;
import io.onetap.app.tax.view.EditEntryImageView;

public interface EditInjector {
  void injectEditEntryImageView(EditEntryImageView editEntryImageView);

  void injectEditActivity(EditActivity editActivity);
}
