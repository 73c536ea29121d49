package home;

import app.data.query.Observable;
import app.data.query.StoredModel;

import io.onetap.kit.realm.model.RSaving;

/**
 * Stored, observable figures for the home screen: the savings so far and the projected ones.
 */
public interface HomeSummary extends StoredModel, Observable<HomeSummary> {
    RSaving getCurrentSavings();

    RSaving getProjectedSavings();
}
