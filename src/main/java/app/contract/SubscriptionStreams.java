/*
 * Binds a Route; textEvents returns a PublishSubject, so callers may both push and observe
 * strings.
 */
package app.contract;

import app.navigation.Route;
import io.reactivex.Observable;
import app.ui.ReceiptUploadHelper;

import io.reactivex.subjects.PublishSubject;

public interface SubscriptionStreams extends ModelBinder<Route> {
  PublishSubject<String> textEvents();

  Observable<ReceiptUploadHelper.CameraResult> streamPlans();
}
